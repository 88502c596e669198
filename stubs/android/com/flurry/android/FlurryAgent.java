// Stand-in for the Flurry analytics SDK: sessions are only written to the log.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

	/**
	 * Only logs and ignores apiKey, where Flurry would report the session.
	 */
	public static void onStartSession(Context context, String apiKey) {
		Log.i("FlurryAgent", "session started");
	}

	public static void onEndSession(Context context) {
		Log.i("FlurryAgent", "session ended");
	}
}
