/*
 * Drives the photo screen end to end under Robolectric. It reaches MainActivity through the start
 * button, feeds in a camera result built by the test, moves the opacity bar by touch, saves, and
 * checks the written JPEG and the grid's count. A second test checks that saving without a photo
 * leaves no folder behind.
 */
package com.midevex.ghostphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Must match the folder that save builds from app_name, which resolves to Ghost Photos here.
	 */
	static File appFolder() {
		return new File(Environment.getExternalStorageDirectory(), "Ghost Photos");
	}

	static MainActivity openFromStartButton() {
		StartActivity start = StartActivityTest.launchOffline();
		start.findViewById(R.id.btnstart).performClick();
		Intent intent = shadowOf(start).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// Building the activity from the captured intent repeats the real launch path.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	@Test
	public void photoUnderGhostIsSavedAsJpeg() throws Exception {
		MainActivity activity = openFromStartButton();
		activity.findViewById(R.id.btncapture).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// An 80 x 60 photo puts the centred 60 x 60 ghost square from x 10 to 70. So (2, 2) stays
		// pure red, and (40, 30) lies under the ghost.
		Bitmap photo = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertSame(photo, StartActivityTest.bitmapOf(activity.findViewById(R.id.photo)));

		// A touch a quarter of the way down the bar sets three quarters of the opacity.
		VerticalSeekBar bar = (VerticalSeekBar) activity.findViewById(R.id.opacity);
		long now = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5,
				bar.getHeight() / 4f, 0));
		// A touch at y = height / 4 gives progress 255 - 63 = 192, because 255 / 4 is 63 in
		// integer division.
		assertEquals(255 - 255 / 4, bar.getProgress());
		assertEquals(bar.getProgress(), ((ImageView) activity.findViewById(R.id.ghost)).getImageAlpha());

		activity.findViewById(R.id.btnsave).performClick();
		File[] saved = appFolder().listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().endsWith(".jpg"));
		assertEquals("Saved " + saved[0].getName(), ShadowToast.getTextOfLatestToast());
		// The photo shows at the corner; the pale ghost lightens its centre.
		Bitmap composite = BitmapFactory.decodeFile(saved[0].getPath());
		assertEquals(80, composite.getWidth());
		assertTrue(Color.green(composite.getPixel(2, 2)) < 40);
		assertTrue(Color.green(composite.getPixel(40, 30)) > 120);

		// A fresh grid activity lists the new file, which shows that save wrote into the folder
		// the grid reads.
		ViewfilesActivity1 grid = Robolectric.buildActivity(ViewfilesActivity1.class).setup().get();
		assertEquals(1, ((GridView) grid.findViewById(R.id.grid)).getAdapter().getCount());
	}

	@Test
	public void saveWithoutPhotoWritesNothing() {
		MainActivity activity = openFromStartButton();
		activity.findViewById(R.id.btnsave).performClick();
		// save returns before mkdirs, so the folder must not exist.
		assertFalse(appFolder().exists());
		assertEquals("Take a photo first", ShadowToast.getTextOfLatestToast());
	}
}
