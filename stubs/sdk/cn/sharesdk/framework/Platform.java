// Stand-in for the ShareSDK share service (cn.sharesdk.framework), see README: no share leaves
// this machine; a share with a title and text is reported complete to the listener.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_SHARE = 9;

	/** What a share carries. */
	public static class ShareParams {
		private String title;
		private String text;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	private PlatformActionListener listener;

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		if (listener == null) {
			return;
		}
		if (params.title == null || params.text == null) {
			listener.onError(this, ACTION_SHARE, new IllegalArgumentException("title and text are required"));
		} else {
			listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
		}
	}
}
