/*
 * Gallery tap handler in the viewer. It loads the tapped file into mainImage and stores the
 * position in pendingIndex, which ShareClickListener later reads to pick the file it sends.
 */
package com.midevex.ghostphotomaker;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped image large and remembers it for sharing.
 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
	final ViewfilesActivity activity;

	GalleryItemClickListener(ViewfilesActivity viewfilesActivity) {
		activity = viewfilesActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.mainImage.setImageURI(Uri.fromFile(activity.imageFiles[position]));
		activity.pendingIndex = position;
	}
}
