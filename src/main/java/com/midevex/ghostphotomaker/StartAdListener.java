/*
 * Interstitial callback for the start screen. After the ad closes it switches the content to the
 * start layout, then calls initViews, which must come after setContentView to find the new views.
 */
package com.midevex.ghostphotomaker;

import com.google.android.gms.ads.AdListener;

/**
 * Once the interstitial closes, the start layout appears.
 */
final class StartAdListener extends AdListener {
	final StartActivity activity;

	StartAdListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onAdClosed() {
		activity.setContentView(R.layout.start);
		activity.initViews();
	}
}
