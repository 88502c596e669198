/*
 * Runs the launch screen. When a connectivity check reports online, onCreate requests an
 * interstitial and starts a one-second timer behind a blocking progress dialog. AdLoadChecker,
 * built around that timer task, then either shows the ad or gives up, inflates the start layout
 * and calls initViews. Offline, the layout is built at once. initViews sizes the buttons from the
 * screen width and, when online, starts the catalog download and a banner. When online, Back opens
 * an exit dialog listing four catalog apps; offline, it finishes.
 */
package com.midevex.ghostphotomaker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class StartActivity extends Activity {

	/**
	 * Set once in onCreate. It gates the ads, the catalog download, the app click listeners and
	 * what Back does.
	 */
	Boolean isOnline = false;
	Button rateButton;
	Button moreAppsButton;
	/**
	 * Static, so ViewfilesActivity1 reuses the same banner unit id.
	 */
	public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	TextView appText1;
	TextView appText2;
	ImageView appImage1;
	ImageView appImage2;
	LinearLayout adLayout1;
	LinearLayout adLayout2;
	Dialog exitDialog;
	/**
	 * Set in initViews from the display metrics. exit() derives every dialog size from these
	 * values, which stay 0 until initViews has run.
	 */
	public static int screenWidth;
	public static int screenHeight;
	/**
	 * initViews sets these to the full screen; exit() overwrites them with the dialog's reduced
	 * size.
	 */
	int layoutHeight;
	int layoutWidth;
	ImageView moreImage;
	ImageView rateImage;
	LinearLayout adLayoutMain;
	/**
	 * Shared catalog list. Indices 0 to 3 feed the exit dialog and indices 4 and 5 feed the start
	 * screen's promo slots. It is never assigned in this class.
	 */
	public static List<AppInfo> apps;
	/**
	 * Built at the end of onCreate and shared by all four exit-dialog images.
	 */
	private Animation scaleAnimation;
	/**
	 * Non-null only while polling for the interstitial. AdLoadChecker cancels the timer and sets
	 * it back to null.
	 */
	Timer timer;
	InterstitialAd interstitialAd;
	public String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * Shown by startTimer without a cancel option and dismissed by AdLoadChecker.
	 */
	ProgressDialog loadingDialog;
	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper.
	 */
	final Handler handler = new Handler();
	TimerTask timerTask;
	/**
	 * Read and reset by AdLoadChecker, which gives up at 10. Nothing in this class increments it.
	 */
	int retryCount = 0;
	private ConnectionDetector connectionDetector;

	/**
	 * Requests an ad with a default AdRequest. The unit id must already be set on interstitialAd,
	 * as onCreate does before calling this.
	 */
	final void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()

		.build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Builds and shows the exit dialog, sizing every child from the screen size. Any exception is
	 * only logged, and then no dialog appears. setCancelable(false) keeps Back from dismissing it,
	 * so closing is left to the listeners on the cancel and exit images.
	 */
	public void exit() {

		try {

			exitDialog = new Dialog(StartActivity.this);

			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			exitDialog.setContentView(R.layout.exitscreenlowerdevice);

			// Example on a 1080×1920 screen: layoutWidth = 1080 - 108 = 972 and layoutHeight =
			// 1920 - 96 = 1824.
			layoutWidth = screenWidth - screenWidth / 10;
			layoutHeight = screenHeight - screenHeight / 20;

			LinearLayout Linear44 = (LinearLayout) exitDialog
					.findViewById(R.id.linear442);
			Linear44.getLayoutParams().width = layoutWidth;
			// Integer division comes first: 1824/9 = 202, times 4.5 = 909, plus 1824/12 = 152,
			// giving 1061 in the example.
			Linear44.getLayoutParams().height = (int) ((layoutHeight / 9) * 4.5)
					+ (layoutHeight / 12);

			LinearLayout Linear1 = (LinearLayout) exitDialog
					.findViewById(R.id.linear12);
			Linear1.getLayoutParams().width = layoutWidth;
			Linear1.getLayoutParams().height = layoutHeight / 12;

			LinearLayout Linear2 = (LinearLayout) exitDialog
					.findViewById(R.id.linear22);
			Linear2.getLayoutParams().width = layoutWidth;
			// Six twelfths of the height: 152 × 6 = 912 in the example.
			Linear2.getLayoutParams().height = (layoutHeight / 12) * 6;

			RelativeLayout realLinear1 = (RelativeLayout) exitDialog
					.findViewById(R.id.real12);
			realLinear1.getLayoutParams().width = layoutWidth;
			// 152 × 1.4 = 212.8, truncated to 212 by the cast.
			realLinear1.getLayoutParams().height = (int) ((layoutHeight / 12) * 1.4);

			RelativeLayout realLinear2 = (RelativeLayout) exitDialog
					.findViewById(R.id.real22);
			realLinear2.getLayoutParams().width = layoutWidth;
			realLinear2.getLayoutParams().height = (int) ((layoutHeight / 12) * 1.4);

			View view = exitDialog.findViewById(R.id.view2);
			view.getLayoutParams().width = layoutWidth;
			view.getLayoutParams().height = layoutHeight / 11;

			moreImage = (ImageView) exitDialog.findViewById(R.id.more);
			// The more and rate icons are square, one seventh of the width: 972/7.0 = 138 after
			// truncation.
			moreImage.getLayoutParams().width = (int) (layoutWidth / 7.0F);
			moreImage.getLayoutParams().height = (int) (layoutWidth / 7.0F);

			rateImage = (ImageView) exitDialog.findViewById(R.id.rate);
			rateImage.getLayoutParams().width = (int) (layoutWidth / 7.0F);
			rateImage.getLayoutParams().height = (int) (layoutWidth / 7.0F);

			ImageView img1 = (ImageView) exitDialog
					.findViewById(R.id.firstImage);
			// Each app image is square, a third of the width minus 20 px: 972/3 - 20 = 304.
			img1.getLayoutParams().width = layoutWidth / 3 - 20;
			img1.getLayoutParams().height = layoutWidth / 3 - 20;

			ImageView img2 = (ImageView) exitDialog
					.findViewById(R.id.secondImage);
			img2.getLayoutParams().width = layoutWidth / 3 - 20;
			img2.getLayoutParams().height = layoutWidth / 3 - 20;

			ImageView img3 = (ImageView) exitDialog.findViewById(R.id.thirdImage);
			img3.getLayoutParams().width = layoutWidth / 3 - 20;
			img3.getLayoutParams().height = layoutWidth / 3 - 20;

			ImageView img4 = (ImageView) exitDialog
					.findViewById(R.id.fourthImage);
			img4.getLayoutParams().width = layoutWidth / 3 - 20;
			img4.getLayoutParams().height = layoutWidth / 3 - 20;

			ImageView exitImg = (ImageView) exitDialog
					.findViewById(R.id.exitImage);
			// The exit and cancel images are 2:1, which is 486×243 in the example.
			exitImg.getLayoutParams().width = layoutWidth / 2;
			exitImg.getLayoutParams().height = layoutWidth / 4;

			ImageView cancelImg = (ImageView) exitDialog
					.findViewById(R.id.cancelImage);
			cancelImg.getLayoutParams().width = layoutWidth / 2;
			cancelImg.getLayoutParams().height = layoutWidth / 4;

			img1.startAnimation(scaleAnimation);
			img2.startAnimation(scaleAnimation);
			img3.startAnimation(scaleAnimation);
			img4.startAnimation(scaleAnimation);

			TextView textTopApp1 = (TextView) exitDialog
					.findViewById(R.id.firstText);
			TextView textTopApp2 = (TextView) exitDialog
					.findViewById(R.id.secondText);
			TextView textTopApp3 = (TextView) exitDialog
					.findViewById(R.id.thirdText);
			TextView textTopApp4 = (TextView) exitDialog
					.findViewById(R.id.fourthText);

			moreImage.setOnClickListener(new MoreAppsImageClickListener(this));
			rateImage.setOnClickListener(new RateImageClickListener(this));
			// Needs at least four entries; with fewer, the texts keep their layout values.
			if (apps != null && apps.size() >= 4) {
				textTopApp1.setText(apps.get(0).getAppName());
				textTopApp2.setText(apps.get(1).getAppName());
				textTopApp3.setText(apps.get(2).getAppName());
				textTopApp4.setText(apps.get(3).getAppName());
			}
			// The images are only set, and the animation restarted, when four entries exist.
			// Otherwise they keep their layout drawables and the animation started above.
			if (apps != null && apps.size() >= 4) {
				img1.setImageBitmap(apps.get(0).getImage());
				img2.setImageBitmap(apps.get(1).getImage());
				img3.setImageBitmap(apps.get(2).getImage());
				img4.setImageBitmap(apps.get(3).getImage());
				img1.startAnimation(scaleAnimation);
				img2.startAnimation(scaleAnimation);
				img3.startAnimation(scaleAnimation);
				img4.startAnimation(scaleAnimation);
			}

			// Offline, or with fewer than four entries, the app images get no click listener.
			if (isOnline) {
				if (apps != null && apps.size() >= 4) {
					img1.setOnClickListener(new FirstAppClickListener(this));
					img2.setOnClickListener(new SecondAppClickListener(this));
					img3.setOnClickListener(new ThirdImageClickListener(this));
					img4.setOnClickListener(new FourthImageClickListener(this));
				}
			}

			cancelImg.setOnClickListener(new CancelClickListener(this));
			exitImg.setOnClickListener(new ExitClickListener(this));

			exitDialog.setCancelable(false);
			exitDialog.show();

		} catch (Exception e) {
			Log.i("error", e.getMessage());
		}

	}

	/**
	 * Must run after setContentView(R.layout.start), because every findViewById here searches that
	 * layout. It is called from onCreate when offline and from AdLoadChecker when it stops waiting
	 * for the ad.
	 */
	public void initViews() {
		Button startButton = (Button) findViewById(R.id.btnstart);
		Button viewFiles = (Button) findViewById(R.id.btnviewf);
		rateButton = (Button) findViewById(R.id.btnlike);
		moreAppsButton = (Button) findViewById(R.id.btnmore);
		// The rate and more-apps buttons are hidden here and again below, yet they are still sized
		// and wired.
		moreAppsButton.setVisibility(View.GONE);
		rateButton.setVisibility(View.GONE);
		adLayout1 = (LinearLayout) findViewById(R.id.linad1);
		adLayout2 = (LinearLayout) findViewById(R.id.linad2);
		adLayoutMain = (LinearLayout) findViewById(R.id.linaddmain);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// The static copies are read later by exit(). The layout fields start at the full screen.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		layoutWidth = screenWidth;
		layoutHeight = screenHeight;
		// For a 1080 px wide screen, start and view-files are 360 px square, and rate and
		// more-apps are 180 px.
		startButton.getLayoutParams().width = screenWidth / 3;
		startButton.getLayoutParams().height = screenWidth / 3;
		viewFiles.getLayoutParams().width = screenWidth / 3;
		viewFiles.getLayoutParams().height = screenWidth / 3;
		rateButton.getLayoutParams().width = screenWidth / 6;
		rateButton.getLayoutParams().height = screenWidth / 6;
		moreAppsButton.getLayoutParams().width = screenWidth / 6;
		moreAppsButton.getLayoutParams().height = screenWidth / 6;
		// Pressed and focused states show the highlighted drawable. The empty state set is the
		// fallback and has to be added last, because StateListDrawable uses the first entry that
		// matches.
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.camerapress));
		states.addState(new int[] { android.R.attr.state_focused }, getResources()
				.getDrawable(R.drawable.camerapress));
		states.addState(new int[] {}, getResources().getDrawable(R.drawable.camera));
		startButton.setBackgroundDrawable(states);
		StateListDrawable states1 = new StateListDrawable();
		states1.addState(new int[] { android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.viewfilespress));
		states1.addState(new int[] { android.R.attr.state_focused }, getResources()
				.getDrawable(R.drawable.viewfilespress));
		states1.addState(new int[] {}, getResources().getDrawable(R.drawable.viewfiles));
		viewFiles.setBackgroundDrawable(states1);

		StateListDrawable states2 = new StateListDrawable();
		states2.addState(new int[] { android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.rateuspress));
		states2.addState(new int[] { android.R.attr.state_focused }, getResources()
				.getDrawable(R.drawable.rateuspress));
		states2.addState(new int[] {}, getResources().getDrawable(R.drawable.rateus));
		rateButton.setBackgroundDrawable(states2);

		StateListDrawable states3 = new StateListDrawable();
		states3.addState(new int[] { android.R.attr.state_pressed }, getResources()
				.getDrawable(R.drawable.moreappspress));
		states3.addState(new int[] { android.R.attr.state_focused }, getResources()
				.getDrawable(R.drawable.moreappspress));
		states3.addState(new int[] {}, getResources().getDrawable(R.drawable.moreapps));
		moreAppsButton.setBackgroundDrawable(states3);

		rateButton.setVisibility(View.GONE);
		moreAppsButton.setVisibility(View.GONE);
		startButton.setOnClickListener(new MainActivityClickListener(this));

		viewFiles.setOnClickListener(new ViewFilesClickListener(this));
		rateButton.setOnClickListener(new RateButtonClickListener(this));
		moreAppsButton.setOnClickListener(new MoreAppsButtonClickListener(this));
		appText1 = (TextView) findViewById(R.id.txt1);
		appText2 = (TextView) findViewById(R.id.txt2);
		appImage1 = (ImageView) findViewById(R.id.shapp1);
		// The promo slot images are a sixth of the width, 180 px at 1080.
		appImage1.getLayoutParams().width = screenWidth / 6;
		appImage1.getLayoutParams().height = screenWidth / 6;

		appImage2 = (ImageView) findViewById(R.id.shapp2);

		appImage2.getLayoutParams().width = screenWidth / 6;
		appImage2.getLayoutParams().height = screenWidth / 6;
		// Online only: the catalog download fills the promo slots when it finishes, and a banner
		// is added to the banner frame. Banner setup errors are swallowed.
		if (isOnline) {
			// doInBackground never reads the string argument.
			new AppListLoader(this).execute("");
			try {
				AdView adView = new AdView(this);

				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(bannerAdUnitId);

				FrameLayout ll = (FrameLayout) findViewById(R.id.banner);

				ll.addView(adView);

				AdRequest adRequest1 = new AdRequest.Builder()
						.build();

				adView.loadAd(adRequest1);

			} catch (Exception e) {

			}

		}
	}

	/**
	 * Needs a new task each time, because a TimerTask that has already been scheduled cannot be
	 * scheduled again.
	 */
	public void initializeTimerTask() {

		timerTask = new AdTimerTask(this);
	}

	/**
	 * When online, Back opens the exit dialog instead of finishing; offline, it finishes directly.
	 */
	@Override
	public void onBackPressed() {

		if (isOnline) {
			exit();
		} else {
			finish();
		}

	}

	/**
	 * On the online path, onCreate sets no content view. Only the loading dialog shows until other
	 * code, such as AdLoadChecker after 10 retries, inflates R.layout.start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		connectionDetector = new ConnectionDetector(getApplicationContext());
		// Checked only once; the value is not refreshed if connectivity changes later.
		isOnline = connectionDetector.isConnectingToInternet();

		if (isOnline) {

			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(interstitialAdUnitId);

			loadInterstitial();
			startTimer();
			interstitialAd.setAdListener(new StartAdListener(this));

		}

		else {
			setContentView(R.layout.start);
			initViews();
		}

		// Shrinks each image from 100% to 90% about its centre in 300 ms, then back, and repeats
		// without end.
		scaleAnimation = new ScaleAnimation(1f, 0.9f, 1f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(300);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setRepeatMode(Animation.REVERSE);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// A session is opened in onStart and closed in onStop, so each visible period of the
		// activity counts as one analytics session.
		FlurryAgent.onStartSession(
				this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Shows a progress dialog that can't be cancelled. The task then runs first after 100 ms and
	 * every 1000 ms after that, on the Timer's own background thread.
	 */
	public void startTimer() {
		loadingDialog = ProgressDialog.show(this, null,
				"Ads Loading Please wait...", false, false);
		timer = new Timer();
		initializeTimerTask();
		timer.schedule(timerTask, 100, 1000);

	}

}
