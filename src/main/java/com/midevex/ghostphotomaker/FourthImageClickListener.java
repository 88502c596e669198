/*
 * Handler for the fourth promoted-app image. The size check makes index 3 valid, and the null
 * check covers the time before AppXmlParser publishes the list.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the fourth app's URL with ACTION_VIEW; needs at least 4 entries, otherwise a click does
 * nothing.
 */
final class FourthImageClickListener implements View.OnClickListener {
	final StartActivity startActivity;

	FourthImageClickListener(StartActivity start) {
		startActivity = start;
	}

	@Override
	public final void onClick(View v) {
		if (StartActivity.apps != null && StartActivity.apps.size() >= 4) {
			startActivity.startActivity(new Intent(Intent.ACTION_VIEW,

			Uri.parse(StartActivity.apps.get(3).getAppUrl())));
		}
	}
}
