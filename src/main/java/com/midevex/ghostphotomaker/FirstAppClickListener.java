/*
 * Tapping the exit dialog's first app image opens catalog entry 0's URL through an ACTION_VIEW
 * intent. It does nothing while the list is null or empty.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FirstAppClickListener implements View.OnClickListener {
	final StartActivity startActivity;

	FirstAppClickListener(StartActivity start) {
		startActivity = start;
	}

	@Override
	public final void onClick(View v) {
		if (StartActivity.apps != null && StartActivity.apps.size() > 0) {
			startActivity.startActivity(new Intent(Intent.ACTION_VIEW,

			Uri.parse(StartActivity.apps.get(0).getAppUrl())));
		}
	}
}
