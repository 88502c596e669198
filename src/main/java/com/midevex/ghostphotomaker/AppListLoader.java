/*
 * Downloads and parses the app catalog off the main thread. Back on the main thread, it fills the
 * start screen's two promo slots from entries 4 and 5 of StartActivity.apps and, when online,
 * makes those slots clickable.
 */
package com.midevex.ghostphotomaker;

import android.os.AsyncTask;
import android.view.View;

final class AppListLoader extends AsyncTask<String, Void, Boolean> {
	final StartActivity activity;

	AppListLoader(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	protected final Boolean doInBackground(String... params) {
		
		// Any network or parse failure yields false. onPostExecute ignores the result and reads
		// StartActivity.apps directly.
		try {
			AppXmlParser appXmlParser = new AppXmlParser();
			appXmlParser.parseXmlData("http://catalog.example/catalog.xml");
		} catch (Exception e) {
			return false;
		}

		return true;
	}

	@Override
	protected final void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		if (activity.isOnline) {
			activity.adLayoutMain.setVisibility(View.VISIBLE);
		} else {
			activity.adLayoutMain.setVisibility(View.INVISIBLE);
		}
		// The slots need at least six entries (indices 4 and 5). With fewer, they keep their
		// layout defaults and get no listeners. Any exception here is swallowed.
		try {
			if (StartActivity.apps != null && StartActivity.apps.size() >= 6) {
				activity.appText1.setText(StartActivity.apps.get(4).getAppName());
				activity.appText2.setText(StartActivity.apps.get(5).getAppName());
			}

			if (StartActivity.apps != null && StartActivity.apps.size() >= 6) {
				activity.appImage1.setImageBitmap(StartActivity.apps.get(4).getImage());
				activity.appImage2.setImageBitmap(StartActivity.apps.get(5).getImage());
			}

			if (activity.isOnline) {
				if (StartActivity.apps != null && StartActivity.apps.size() >= 6) {
					activity.adLayout1.setOnClickListener(new FifthAppClickListener(
							this));
					activity.adLayout2
							.setOnClickListener(new AppSixthClickListener(this));
				}
			}
		} catch (Exception e) {

		}

	}
}
