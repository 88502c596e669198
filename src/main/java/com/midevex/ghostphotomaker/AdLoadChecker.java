/*
 * Waits for the start screen's interstitial. If it has loaded, it shows the ad and stops the
 * polling timer. Once retryCount reaches 10, it stops polling and builds the start screen without
 * the ad.
 */
package com.midevex.ghostphotomaker;

final class AdLoadChecker implements Runnable {
	final AdTimerTask timerTask;

	AdLoadChecker(AdTimerTask adTimerTask) {
		timerTask = adTimerTask;
	}

	@Override
	public final void run() {
		if (timerTask.activity.interstitialAd.isLoaded()) {
			timerTask.activity.interstitialAd.show();
			if (timerTask.activity.timer != null) {
				timerTask.activity.timer.cancel();
				timerTask.activity.timer = null;
				timerTask.activity.loadingDialog.dismiss();
			}
		} else if (timerTask.activity.retryCount == 10) {

			timerTask.activity.timer.cancel();
			timerTask.activity.timer = null;
			timerTask.activity.loadingDialog.dismiss();
			// It calls setContentView and dismisses a dialog, so this must run on the main thread.
			timerTask.activity.setContentView(R.layout.start);

			timerTask.activity.initViews();

			// Resets the count so that a later polling round starts from zero.
			timerTask.activity.retryCount = 0;

		}
	}
}
