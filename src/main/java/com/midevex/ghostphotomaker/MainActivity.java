/*
 * Photo screen: the capture button asks a camera app for a photo, and onActivityResult keeps the
 * returned bitmap in photo and shows it. save then draws the ghost over that bitmap. photo links
 * these steps, so save does nothing but warn until a camera result has arrived. The opacity bar's
 * progress drives both the live preview and the saved composite.
 */
package com.midevex.ghostphotomaker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the camera's photo under the ghost. The vertical seek bar sets the ghost's opacity, and
 * save writes both as one JPEG into the app's folder, the one the view-files screens read.
 */
public class MainActivity extends Activity {

	/**
	 * Request code that lets onActivityResult tell the camera's answer apart from other results.
	 */
	static final int CAMERA_REQUEST = 1;
	ImageView photoView;
	ImageView ghostView;
	VerticalSeekBar opacityBar;
	Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		photoView = (ImageView) findViewById(R.id.photo);
		ghostView = (ImageView) findViewById(R.id.ghost);
		opacityBar = (VerticalSeekBar) findViewById(R.id.opacity);

		opacityBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The progress is used directly as the ImageView's 0..255 alpha, so the preview
				// matches the Paint alpha that save uses.
				ghostView.setAlpha(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});

		findViewById(R.id.btncapture).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No output URI is given, so the camera app returns a small bitmap in the result's
				// data extra.
				startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
			}
		});

		findViewById(R.id.btnsave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture leaves any earlier photo in place.
		if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK) {
			photo = (Bitmap) data.getExtras().get("data");
			photoView.setImageBitmap(photo);
		}
	}

	/**
	 * Draws the ghost, centred and at the seek bar's opacity, over the photo and writes the result
	 * as a JPEG named after the current time.
	 */
	void save() {
		// This check comes before the folder is created, so saving without a photo leaves the disk
		// untouched.
		if (photo == null) {
			Toast.makeText(this, "Take a photo first", Toast.LENGTH_SHORT).show();
			return;
		}
		int width = photo.getWidth();
		int height = photo.getHeight();
		// The ghost fills the largest centred square. For an 80 x 60 photo, side is 60 and the
		// rectangle is (10, 0, 70, 60).
		int side = Math.min(width, height);
		Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(photo, 0, 0, null);
		Paint paint = new Paint();
		paint.setAlpha(opacityBar.getProgress());
		// A null source rectangle scales the whole ghost bitmap into that square.
		canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ghost), null,
				new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2,
						(height + side) / 2), paint);

		File imageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
				+ getResources().getString(R.string.app_name));
		imageDir.mkdirs();
		File file = new File(imageDir, System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				// JPEG has no alpha channel, so the composite is stored opaque, at quality 90.
				result.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
			Toast.makeText(this, "Saved " + file.getName(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(this, "Could not save the photo", Toast.LENGTH_SHORT).show();
		}
	}
}
