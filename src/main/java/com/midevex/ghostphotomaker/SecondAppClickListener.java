/*
 * Tapping the exit dialog's second app image opens catalog entry 1's URL through an ACTION_VIEW
 * intent. It only does so when the list has two or more entries.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SecondAppClickListener implements View.OnClickListener {
	final StartActivity startActivity;

	SecondAppClickListener(StartActivity start) {
		startActivity = start;
	}

	@Override
	public final void onClick(View v) {
		if (StartActivity.apps != null && StartActivity.apps.size() >=2) {
			startActivity.startActivity(new Intent(Intent.ACTION_VIEW,

			Uri.parse(StartActivity.apps.get(1).getAppUrl())));
		}
	}
}
