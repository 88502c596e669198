/*
 * The index must be a valid position in imageFiles, so this relies on pendingIndex holding a
 * gallery position. The chooser lets the user pick the target app on each share.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sends the image shown large, imageFiles[pendingIndex], through a share chooser.
 */
final class ShareClickListener implements View.OnClickListener {
	final ViewfilesActivity activity;

	ShareClickListener(ViewfilesActivity viewfilesActivity) {
		activity = viewfilesActivity;
	}

	@Override
	public final void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(activity.imageFiles[activity.pendingIndex]));
		activity.startActivity(Intent.createChooser(share, "Share image"));
	}
}
