package com.midevex.ghostphotomaker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * One ImageView for each of the activity's image files, for the grid.
 */
final class GridAdapter extends BaseAdapter {
	final Context context;
	final ViewfilesActivity1 activity;

	GridAdapter(Context c, ViewfilesActivity1 viewfilesActivity1) {
		context = c;
		activity = viewfilesActivity1;
	}

	@Override
	public final int getCount() {
		return activity.imageFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return activity.imageFiles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new GridView.LayoutParams(activity.screenWidth / 3,
					activity.screenWidth / 3));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imageView.setImageURI(Uri.fromFile(activity.imageFiles[position]));
		return imageView;
	}
}
