/*
 * Button handler on the saved-images grid. It starts the compose screen, MainActivity, with an
 * explicit intent built on the application context and does not finish the grid, which stays below
 * it.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.view.View;

/**
 * Camera button handler on the grid screen; opens MainActivity, as the start button does.
 */
final class CameraClickListener implements View.OnClickListener {
	final ViewfilesActivity1 activity;

	CameraClickListener(ViewfilesActivity1 viewfilesActivity1) {
		activity = viewfilesActivity1;
	}

	@Override
	public final void onClick(View v) {
		Intent mainIntent = new Intent(activity.getApplicationContext(),
				MainActivity.class);
		activity.startActivity(mainIntent);
	}
}
