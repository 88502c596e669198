/*
 * Grid tap handler. It starts the viewer with a bare explicit intent and puts neither the position
 * nor the file into it, so the viewer decides on its own what to show first.
 */
package com.midevex.ghostphotomaker;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Grid item handler; opens the image viewer, ViewfilesActivity.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final ViewfilesActivity1 activity;

	GridItemClickListener(ViewfilesActivity1 viewfilesActivity1) {
		activity = viewfilesActivity1;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.startActivity(new Intent(activity.getApplicationContext(),
				ViewfilesActivity.class));
	}
}
