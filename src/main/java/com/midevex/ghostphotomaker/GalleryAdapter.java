/*
 * Turns an array of image files into square, centre-cropped ImageViews whose side is given by the
 * caller. The two-argument constructor uses a quarter of the viewer's screen width. A recycled
 * convertView keeps its size and scaling, and only its picture is replaced.
 */
package com.midevex.ghostphotomaker;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;

/**
 * One square ImageView for each image file, for the gallery strip; GridAdapter reuses it for the
 * grid.
 */
class GalleryAdapter extends BaseAdapter {
	final Context context;
	final File[] imageFiles;
	/**
	 * Side of every cell in pixels. For example, a 720-pixel-wide screen gives 180 here and 240 in
	 * GridAdapter.
	 */
	final int size;

	GalleryAdapter(Context c, ViewfilesActivity viewfilesActivity) {
		this(c, viewfilesActivity.imageFiles, viewfilesActivity.screenWidth / 4);
	}

	GalleryAdapter(Context c, File[] files, int side) {
		context = c;
		imageFiles = files;
		size = side;
	}

	@Override
	public final int getCount() {
		return imageFiles.length;
	}

	@Override
	public final Object getItem(int position) {
		return imageFiles[position];
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// The cast expects any recycled view to be one of the ImageViews this method created.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			imageView = new ImageView(context);
			imageView.setLayoutParams(new Gallery.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		imageView.setImageURI(Uri.fromFile(imageFiles[position]));
		return imageView;
	}
}
