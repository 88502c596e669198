/*
 * Covers the saved-images grid and the image viewer. Files are written into the app folder, and
 * the screens are opened through their real buttons or intents. The tests check that the grid
 * switches to the no-files layout when there is nothing to show, which image the viewer selects,
 * and the share intent it builds.
 */
package com.midevex.ghostphotomaker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ViewfilesTest {

	/**
	 * Writes square PNGs 10, 20 and 30 pixels wide, so each can be told by its size, and returns
	 * them in the screens' order, the listing reversed.
	 */
	static File[] writeThreeImages() throws Exception {
		File folder = MainActivityTest.appFolder();
		folder.mkdirs();
		for (int i = 1; i <= 3; i++) {
			FileOutputStream out = new FileOutputStream(new File(folder, "image" + i + ".png"));
			Bitmap.createBitmap(10 * i, 10 * i, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}
		File[] listed = folder.listFiles();
		File[] reversed = new File[listed.length];
		for (int i = 0; i < listed.length; i++) {
			reversed[i] = listed[listed.length - 1 - i];
		}
		return reversed;
	}

	static ViewfilesActivity1 openFromViewFilesButton() {
		StartActivity start = StartActivityTest.launchOffline();
		// Going through btnviewf also checks that the start screen launches the grid.
		start.findViewById(R.id.btnviewf).performClick();
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(ViewfilesActivity1.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(ViewfilesActivity1.class, intent).setup().get();
	}

	static void assertShows(ViewfilesActivity activity, File image) {
		// Compares the decoded file's width with the displayed drawable's intrinsic width. That
		// width is unique per file because the three sizes differ.
		assertEquals(BitmapFactory.decodeFile(image.getPath()).getWidth(),
				((ImageView) activity.findViewById(R.id.image1)).getDrawable().getIntrinsicWidth());
	}

	@Test
	public void gridListsSavedImages() throws Exception {
		writeThreeImages();
		// .nomedia starts with a dot, so VisibleFileFilter hides it and the grid still has three
		// children.
		new File(MainActivityTest.appFolder(), ".nomedia").createNewFile();
		ViewfilesActivity1 activity = openFromViewFilesButton();
		GridView grid = (GridView) activity.findViewById(R.id.grid);
		// testrl is the no-files layout. With files present it is gone and the grid is visible.
		assertEquals(View.GONE, activity.findViewById(R.id.testrl).getVisibility());
		assertEquals(View.VISIBLE, grid.getVisibility());
		assertEquals(3, grid.getChildCount());

		// btnstart1 must lead to MainActivity.
		activity.findViewById(R.id.btnstart1).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gridShowsNoFilesLayoutWhenFolderMissingEmptyOrUnreadable() throws Exception {
		// With no folder at all, the no-files layout replaces the grid.
		ViewfilesActivity1 activity = openFromViewFilesButton();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.testrl).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.grid).getVisibility());

		// An existing but empty folder must give the same result.
		MainActivityTest.appFolder().mkdirs();
		activity = Robolectric.buildActivity(ViewfilesActivity1.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.testrl).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.grid).getVisibility());

		// Tests run as root, who reads any folder: a plain file in its place lists as null too.
		MainActivityTest.appFolder().delete();
		MainActivityTest.appFolder().createNewFile();
		activity = Robolectric.buildActivity(ViewfilesActivity1.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.testrl).getVisibility());
	}

	@Test
	public void viewerShowsTappedImageAndSharesIt() throws Exception {
		File[] images = writeThreeImages();
		// notes.txt passes the grid's hidden-file filter but not the viewer's image filter, so the
		// gallery still counts three.
		new File(MainActivityTest.appFolder(), "notes.txt").createNewFile();
		ViewfilesActivity1 gridActivity = openFromViewFilesButton();
		GridView grid = (GridView) gridActivity.findViewById(R.id.grid);
		// Taps the first cell, then builds the viewer from the intent the grid started.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		Intent intent = shadowOf(gridActivity).getNextStartedActivity();
		assertEquals(ViewfilesActivity.class.getName(), intent.getComponent().getClassName());
		ViewfilesActivity activity = Robolectric.buildActivity(ViewfilesActivity.class, intent).setup().get();
		assertShows(activity, images[0]);
		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery1);
		assertEquals(3, gallery.getAdapter().getCount());

		// Selecting position 1 both swaps the large image and sets the index the share button
		// reads.
		gallery.performItemClick(gallery.getChildAt(1), 1, 1);
		assertShows(activity, images[1]);

		activity.findViewById(R.id.img2).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		// The shared stream must be the file at position 1.
		assertEquals(Uri.fromFile(images[1]), share.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void viewerWithoutReadableFolderShowsNoImage() throws Exception {
		// With no folder, the viewer has nothing to list and reports that in a toast.
		Robolectric.buildActivity(ViewfilesActivity.class).setup();
		assertEquals("There is no images.", ShadowToast.getTextOfLatestToast());

		MainActivityTest.appFolder().createNewFile();
		ViewfilesActivity activity = Robolectric.buildActivity(ViewfilesActivity.class).setup().get();
		// When the folder's path is a plain file, the share button img2 stays hidden.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.img2).getVisibility());
	}
}
