/*
 * Runs as the start screen's repeating ad-wait tick. Each run raises the retryCount that
 * StartActivity holds and queues an AdLoadChecker on the activity's handler.
 */
package com.midevex.ghostphotomaker;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread; counts a retry and hands the check to the UI thread.
 */
final class AdTimerTask extends TimerTask {
	final StartActivity activity;

	AdTimerTask(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void run() {
		activity.retryCount++;
		activity.handler.post(new AdLoadChecker(this));
	}
}
