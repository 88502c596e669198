/*
 * Dismisses the dialog before finish, so the dialog is not left on screen over a finishing
 * activity.
 */
package com.midevex.ghostphotomaker;

import android.view.View;

/**
 * Closes the exit dialog and finishes the start screen.
 */
final class ExitClickListener implements View.OnClickListener {
	final StartActivity activity;

	ExitClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.exitDialog.dismiss();
		activity.finish();
	}
}
