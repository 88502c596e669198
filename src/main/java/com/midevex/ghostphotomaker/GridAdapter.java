/*
 * Wraps the grid activity's files with cells of screenWidth / 3, for example 240 pixels on a
 * 720-pixel-wide screen.
 */
package com.midevex.ghostphotomaker;

import android.content.Context;

/**
 * The grid's adapter: the saved images as squares a third of the screen wide.
 */
final class GridAdapter extends GalleryAdapter {

	GridAdapter(Context c, ViewfilesActivity1 viewfilesActivity1) {
		super(c, viewfilesActivity1.imageFiles, viewfilesActivity1.screenWidth / 3);
	}
}
