/*
 * Fetches the catalog XML and reads it with a pull parser. The latest name, url and image text are
 * kept across events, and they become an AppInfo each time an app element closes. Each image is
 * fetched synchronously inside the loop, so one call makes one request for the catalog plus one
 * per entry.
 */
package com.midevex.ghostphotomaker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the catalog, an apps element of app elements each holding name, url and image (the
 * image's URL), downloads every image and publishes the list as StartActivity.apps. Any failure
 * throws and leaves StartActivity.apps as it was.
 */
public class AppXmlParser {

	public void parseXmlData(String url) throws Exception {
		List<AppInfo> list = new ArrayList<AppInfo>();
		// These values carry over between app elements, so an entry that lacks a child tag takes
		// the previous entry's value, or null for the first entry.
		String name = null;
		String appUrl = null;
		String image = null;
		InputStream in = new URL(url).openStream();
		try {
			XmlPullParser parser = Xml.newPullParser();
			// A null encoding lets the parser work the encoding out from the document.
			parser.setInput(in, null);
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser
					.next()) {
				if (event == XmlPullParser.START_TAG) {
					if (parser.getName().equals("name")) {
						name = parser.nextText().trim();
					} else if (parser.getName().equals("url")) {
						appUrl = parser.nextText().trim();
					} else if (parser.getName().equals("image")) {
						image = parser.nextText().trim();
					}
				} else if (event == XmlPullParser.END_TAG && parser.getName().equals("app")) {
					list.add(new AppInfo(name, appUrl, loadImage(image)));
				}
			}
		} finally {
			in.close();
		}
		// Reached only after the whole parse and every image download have succeeded. The list is
		// published in a single assignment.
		StartActivity.apps = list;
	}

	private Bitmap loadImage(String imageUrl) throws IOException {
		InputStream in = new URL(imageUrl).openStream();
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
