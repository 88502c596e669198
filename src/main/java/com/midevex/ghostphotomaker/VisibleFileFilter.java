/*
 * File filter for the grid's listing. On Unix-like systems a name that starts with a dot counts as
 * hidden, so a .nomedia file is left out.
 */
package com.midevex.ghostphotomaker;

import java.io.File;
import java.io.FileFilter;

/**
 * Keeps the files that are not hidden.
 */
final class VisibleFileFilter implements FileFilter {
	final ViewfilesActivity1 activity;

	VisibleFileFilter(ViewfilesActivity1 viewfilesActivity1) {
		activity = viewfilesActivity1;
	}

	@Override
	public final boolean accept(File file) {
		return !file.isHidden();
	}
}
