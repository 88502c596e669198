/*
 * Opens MainActivity from the start button. The intent is built with the application context but
 * launched through the activity.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {
	final StartActivity activity;

	MainActivityClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent mainIntent = new Intent(activity.getApplicationContext(),
				MainActivity.class);
		activity.startActivity(mainIntent);
	}
}
