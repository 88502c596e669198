/*
 * File filter for the viewer's listing. Lower-casing the name first lets a name such as IMG.JPG
 * pass, and everything else, text files included, is dropped.
 */
package com.midevex.ghostphotomaker;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps .jpg, .jpeg and .png files, whatever the case of the extension.
 */
final class ImageFileFilter implements FileFilter {
	final ViewfilesActivity activity;

	ImageFileFilter(ViewfilesActivity viewfilesActivity) {
		activity = viewfilesActivity;
	}

	@Override
	public final boolean accept(File file) {
		String name = file.getName().toLowerCase();
		return name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
	}
}
