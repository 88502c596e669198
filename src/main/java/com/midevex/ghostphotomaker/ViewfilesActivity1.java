/*
 * Grid of the images saved in the app's external-storage folder, with a camera button and, when
 * online, a banner ad. onCreate builds the views and resolves the folder. onResume lists the
 * folder again each time the activity returns to the foreground: it filters with
 * VisibleFileFilter, reverses the order, and switches between the grid and a no-files layout.
 */
package com.midevex.ghostphotomaker;

import android.app.Activity;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class ViewfilesActivity1 extends Activity {
	
	int screenWidth;
	int screenHeight;
	private File imageDir;
	File[] imageFiles;
	int pendingIndex;
	static Uri imageUri;
	Button cameraButton;
	/**
	 * Static: each onCreate overwrites it with the newest instance's grid.
	 */
	static GridView gridView;
	RelativeLayout noFilesLayout;
	private ConnectionDetector connectionDetector;
	/**
	 * Checked once in onCreate and never refreshed.
	 */
	private Boolean isOnline=false;

	
	
	
	@Override
	public void onBackPressed() {

		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		connectionDetector = new ConnectionDetector(ViewfilesActivity1.this
				.getApplicationContext());

		isOnline = connectionDetector.isConnectingToInternet();
		setContentView(R.layout.viewfiles1);
		DisplayMetrics metrics = new DisplayMetrics();
		ViewfilesActivity1.this.getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		
		noFilesLayout=(RelativeLayout)findViewById(R.id.testrl);
		gridView=(GridView)findViewById(R.id.grid);
		cameraButton=(Button)findViewById(R.id.btnstart1);
		
		cameraButton.setOnClickListener(new CameraClickListener(ViewfilesActivity1.this));
		
		// Online only: the banner uses the same unit id as the start screen, and any setup error
		// is swallowed.
		if(isOnline)
		{
		
		try
		{  
			AdView adView = new AdView(this);
		  	
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(StartActivity.bannerAdUnitId);			
		  		  
		  	FrameLayout ll = (FrameLayout) findViewById(R.id.bannerfiles);
		  	
		  	ll.addView(adView);
		  
		  	AdRequest adRequest1 = new AdRequest.Builder()
		  		
		  	.build();
		  	
			adView.loadAd(adRequest1);
		  	
		  }
		  catch(Exception e)
		  {

		 
		 }
		}
		
		
		// The camera button is a third of the screen width and square: 360 px on a 1080 px screen.
		cameraButton.getLayoutParams().width=screenWidth/3;
		cameraButton.getLayoutParams().height=screenWidth/3;
		StateListDrawable states = new StateListDrawable();
		
		states.addState(new int[] { android.R.attr.state_pressed },
				getResources().getDrawable(R.drawable.camerapress));
		
		
		states.addState(new int[] { android.R.attr.state_focused }, getResources()
				.getDrawable(R.drawable.camerapress));
	
		states.addState(new int[] {}, getResources().getDrawable(R.drawable.camera));
       
		cameraButton.setBackgroundDrawable(states);
		
		// Same folder as ViewfilesActivity. onResume depends on this being set, which holds
		// because onCreate always runs before the first onResume.
		imageDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
		
		
	
	}
	
	/**
	 * Rebuilds the file list and a new GridAdapter on every resume, so files added or removed
	 * while away show up.
	 */
	@Override
	protected void onResume() {
		
		if (imageDir.exists()) {

			imageFiles = imageDir
					.listFiles(new VisibleFileFilter(ViewfilesActivity1.this));
			// An unreadable folder lists as null and is shown as an empty one.
			if (imageFiles == null) {
				imageFiles = new File[0];
			}
			// reverse the listed order
			File[] imageTempFiles = new File[imageFiles.length];

			// Example: [a, b, c] becomes [c, b, a]. listFiles guarantees no order, so this
			// reverses whatever order it returned.
			for (int i = imageFiles.length - 1, j = 0; i >= 0; i--, j++)

			{
				imageTempFiles[j] = imageFiles[i];
			}

			imageFiles = imageTempFiles;

			// A missing, unreadable or empty folder shows the no-files layout and hides the
			// grid.
			if (imageFiles.length > 0) {
				
				noFilesLayout.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
				gridView.setAdapter(new GridAdapter(
						ViewfilesActivity1.this, ViewfilesActivity1.this));
			
				
				gridView.setOnItemClickListener(new GridItemClickListener(
						ViewfilesActivity1.this));

				
			} else {
				noFilesLayout.setVisibility(View.VISIBLE);
				gridView.setVisibility(View.GONE);
			}

		} else {
			noFilesLayout.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
		// Still required: Activity throws if an onResume override skips the super call.
		super.onResume();
	}

}
