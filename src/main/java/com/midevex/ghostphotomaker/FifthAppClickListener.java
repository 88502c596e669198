/*
 * Tapping the first promo slot opens catalog entry 4's URL through an ACTION_VIEW intent. The
 * activity is reached through the AppListLoader that made this listener.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class FifthAppClickListener implements View.OnClickListener {
	final AppListLoader appListLoader;

	FifthAppClickListener(AppListLoader loader) {
		appListLoader = loader;
	}

	@Override
	public final void onClick(View v) {
		if (StartActivity.apps != null && StartActivity.apps.size() > 0) {
			appListLoader.activity.startActivity(new Intent(Intent.ACTION_VIEW,

			Uri.parse(StartActivity.apps.get(4).getAppUrl())));
		}
	}
}
