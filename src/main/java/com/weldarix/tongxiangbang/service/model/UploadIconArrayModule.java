/*
 * Holds a single largeAvatar string, carried inside UploadIconModule's data.
 */
package com.weldarix.tongxiangbang.service.model;

public class UploadIconArrayModule {
	
	private String largeAvatar;

	public String getLargeAvatar() {
		return largeAvatar;
	}

	public void setLargeAvatar(String largeAvatar) {
		this.largeAvatar = largeAvatar;
	}

	/**
	 * A null value prints as largeAvatar='null' because the quotes are added around it.
	 */
	@Override
	public String toString() {
		return "UploadIconArrayModule{" +
				"largeAvatar='" + largeAvatar + '\'' +
				'}';
	}
}
