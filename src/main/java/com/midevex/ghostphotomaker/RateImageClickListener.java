/*
 * Builds the market details URI from getPackageName at click time, so the link always names the
 * package the app is running under.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own page on the store.
 */
class RateImageClickListener implements View.OnClickListener {
	final StartActivity activity;

	RateImageClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getPackageName())));
	}
}
