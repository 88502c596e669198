/*
 * Read-only record of one promoted app: its display name, its link, and the icon already
 * downloaded by AppXmlParser for the start screen and the exit dialog to show.
 */
package com.midevex.ghostphotomaker;

import android.graphics.Bitmap;

/**
 * One entry of the promoted-apps catalog.
 */
public class AppInfo {

	private String appName;
	private String appUrl;
	private Bitmap image;

	AppInfo(String appName, String appUrl, Bitmap image) {
		this.appName = appName;
		this.appUrl = appUrl;
		this.image = image;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppUrl() {
		return appUrl;
	}

	public Bitmap getImage() {
		return image;
	}
}
