/*
 * Builds a market search URI for the publisher in publisherName and starts it as a view intent
 * from the start activity. Whatever installed app handles the market scheme opens it.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the publisher's page on the store.
 */
class MoreAppsImageClickListener implements View.OnClickListener {
	static final String publisherName = "YOUR_PUBLISHER_NAME";
	final StartActivity activity;

	MoreAppsImageClickListener(StartActivity startActivity) {
		activity = startActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://search?q=pub:" + publisherName)));
	}
}
