package com.midevex.ghostphotomaker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * One ImageView for each of the activity's image files, for the gallery strip.
 */
final class GalleryAdapter extends BaseAdapter {
	final Context context;
	final ViewfilesActivity activity;

	GalleryAdapter(Context c, ViewfilesActivity viewfilesActivity) {
		context = c;
		activity = viewfilesActivity;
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
			imageView.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth / 4,
					activity.screenWidth / 4));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imageView.setImageURI(Uri.fromFile(activity.imageFiles[position]));
		return imageView;
	}
}
