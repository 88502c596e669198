/*
 * Handler for the third promoted-app image. The size check makes index 2 valid, and the null check
 * covers the time before AppXmlParser publishes the list.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the third app's URL with ACTION_VIEW; needs at least 3 entries, otherwise a click does
 * nothing.
 */
final class ThirdImageClickListener implements View.OnClickListener {
	final StartActivity startActivity;

	ThirdImageClickListener(StartActivity start) {
		startActivity = start;
	}

	@Override
	public final void onClick(View v) {
		if (StartActivity.apps != null && StartActivity.apps.size() >= 3) {
			startActivity.startActivity(new Intent(Intent.ACTION_VIEW,

			Uri.parse(StartActivity.apps.get(2).getAppUrl())));
		}
	}
}
