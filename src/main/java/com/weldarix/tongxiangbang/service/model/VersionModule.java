/*
 * Holds release and url as private Strings; nothing here parses, compares or validates them, so
 * version checks happen in callers.
 */
package com.weldarix.tongxiangbang.service.model;

public class VersionModule {
	
	private String release;
	private String url;

	public String getRelease() {
		return release;
	}

	public String getUrl() {
		return url;
	}

	public void setRelease(String release) {
		this.release = release;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
