/*
 * Opens ViewfilesActivity1, the saved-images grid, when the start screen's view-files button is
 * tapped, using the application context.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.view.View;

final class ViewFilesClickListener implements View.OnClickListener {
	final StartActivity activity;

	ViewFilesClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent viewIntent = new Intent(activity.getApplicationContext(),
				ViewfilesActivity1.class);
		activity.startActivity(viewIntent);
	}
}
