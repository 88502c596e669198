/*
 * Shows the images in the external-storage folder named after the app. It lists them with
 * ImageFileFilter and reverses that order. The first image fills the main view and all of them go
 * into a Gallery. The gallery adapter, its item listener and the share listener are each handed
 * this activity, and the share button appears only when there is something to share.
 */
package com.midevex.ghostphotomaker;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;

public class ViewfilesActivity extends Activity {

	ImageView mainImage;
	ImageView shareImage;
	int screenWidth;
	int screenHeight;
	private File imageDir;
	File[] imageFiles;
	int pendingIndex;
	
	
	@Override
	public void onBackPressed() {

		finish();
		super.onBackPressed();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewfiles);
		mainImage=(ImageView)findViewById(R.id.image1);
		shareImage=(ImageView)findViewById(R.id.img2);
		
		// Pressed and focused show the highlighted share drawable; the empty state set, added
		// last, is the fallback.
		StateListDrawable states2=new StateListDrawable();
		 states2.addState(new int[] {android.R.attr.state_pressed},
      		getResources().getDrawable(R.drawable.sharepress));
        states2.addState(new int[] { android.R.attr.state_focused},
        		getResources().getDrawable(R.drawable.sharepress));
        states2.addState(new int[] { },
        		getResources().getDrawable(R.drawable.share));
        shareImage.setBackgroundDrawable(states2);
		
		
		DisplayMetrics metrics = new DisplayMetrics();
		ViewfilesActivity.this.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenWidth=metrics.widthPixels;
		screenHeight=metrics.heightPixels;
		
		// Path is the external storage root, then app_name. The folder is not created here; if it
		// is absent, only a toast appears.
		imageDir = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
	
		// Hidden until at least one image is found.
		shareImage.setVisibility(View.INVISIBLE);
		
		
		if(imageDir.exists())
		{
			
			imageFiles=imageDir.listFiles(new ImageFileFilter(ViewfilesActivity.this));
			// An unreadable folder lists as null and is shown as an empty one.
			if(imageFiles==null)
			{
				imageFiles=new File[0];
			}
			// reverse the listed order
			File[] imageTempFiles = new File[imageFiles.length];

            // Example: [a, b, c] becomes [c, b, a]. listFiles guarantees no order, so this
            // reverses whatever order it returned.
            for (int i = imageFiles.length-1, j = 0; i >= 0; i--, j++)

            {
                    imageTempFiles[j] = imageFiles[i];
            }

            imageFiles = imageTempFiles;
            
            
			// A folder that exists but is empty shows neither an image nor a toast.
			if(imageFiles.length>0)
			{
				shareImage.setVisibility(View.VISIBLE);
				// After the reversal, this is the last file listFiles returned.
				mainImage.setImageURI(Uri.fromFile(imageFiles[0]));
				Gallery gallery=(Gallery)findViewById(R.id.gallery1);
				gallery.setAdapter(new GalleryAdapter(ViewfilesActivity.this, ViewfilesActivity.this));
				gallery.setOnItemClickListener(new GalleryItemClickListener(ViewfilesActivity.this));
				
				shareImage.setOnClickListener(new ShareClickListener(ViewfilesActivity.this));
				
			}
			
		}
		else
		{
			Toast.makeText(getBaseContext(), "There is no images.", Toast.LENGTH_LONG).show();
		}
		
		
	
	
	}
}
