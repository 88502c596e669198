/*
 * Reads the dialog from the activity's exitDialog field, so that field must already be set when
 * the click arrives.
 */
package com.midevex.ghostphotomaker;

import android.view.View;

/**
 * Closes the exit dialog and stays on the start screen.
 */
final class CancelClickListener implements View.OnClickListener {
	final StartActivity activity;

	CancelClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
