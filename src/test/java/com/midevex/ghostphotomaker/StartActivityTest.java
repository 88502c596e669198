/*
 * Exercises the start screen both online and offline. Connectivity is set through the shadow
 * ConnectivityManager, and HTTP proxy properties send requests either to the local CatalogServer
 * or to a port where nothing listens. Background work is awaited by idling the main looper. The
 * tests cover the loading dialog, the banner, the main-layout slots filled from catalog entries 4
 * and 5, and the exit dialog's entries 0 to 3 and its buttons.
 */
package com.midevex.ghostphotomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import catalog.CatalogServer;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

	@Before
	public void setUp() {
		// apps is static and outlives a single test, so clearing it here keeps one test's catalog
		// out of the next.
		StartActivity.apps = null;
	}

	/** Runs the main looper until the condition holds, as the timer and loader threads post to it. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		// Allows at most 500 rounds of 20 ms, about ten seconds, before the final assert fails.
		for (int i = 0; i < 500 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	static int freePort() throws Exception {
		// Port 0 asks the system for any free port. The socket is closed so the port can be used
		// by something else.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}

	/** Points catalog.example at the stand-in catalog server, started once for the whole run. */
	static void useCatalogServer() throws Exception {
		// The property also serves as a started flag, so the server starts only once per JVM even
		// when several tests call this.
		if (System.getProperty("catalog.port") == null) {
			String port = String.valueOf(freePort());
			CatalogServer.main(new String[] { port });
			System.setProperty("catalog.port", port);
		}
		// The proxy is set on every call because the online launch test points it at another port.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", System.getProperty("catalog.port"));
	}

	static StartActivity launchOffline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes ConnectionDetector report no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		return Robolectric.buildActivity(StartActivity.class).setup().get();
	}

	static StartActivity launchOnline() throws Exception {
		StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The tests take a visible adLayoutMain as the sign that the start layout is up and the
		// catalog attempt has ended.
		waitFor(() -> activity.adLayoutMain != null && activity.adLayoutMain.isShown());
		return activity;
	}

	static Bitmap bitmapOf(View image) {
		// Expects an ImageView holding a BitmapDrawable; any other drawable fails the cast.
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	static void assertViews(Intent intent, String url) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(url, intent.getDataString());
	}

	@Test
	public void onlineLaunchShowsInterstitialThenStartLayout() throws Exception {
		System.setProperty("http.proxyHost", "localhost");
		// A proxy port with no listener makes every HTTP request fail, so the catalog load fails.
		System.setProperty("http.proxyPort", String.valueOf(freePort()));
		ShadowLog.clear();
		ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class)
				.setup();
		StartActivity activity = controller.get();
		// The timer's checks may already have closed it; it was shown all the same.
		ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Ads Loading Please wait...", shadowOf(loading).getMessage());

		// btnstart exists only in the start layout, so finding it means the ad wait is over.
		waitFor(() -> activity.findViewById(R.id.btnstart) != null);
		assertFalse(loading.isShowing());
		assertNull(activity.timer);
		assertTrue(activity.findViewById(R.id.btnviewf).isShown());
		assertTrue(((FrameLayout) activity.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);

		// No catalog server answers: the slots keep the layout's empty views.
		waitFor(() -> activity.adLayoutMain.isShown());
		assertEquals("", activity.appText1.getText().toString());
		assertNull(activity.appImage1.getDrawable());

		controller.pause().stop();
		// ShadowLog was cleared before launch, so exactly two FlurryAgent entries must come from
		// this activity's start and stop.
		assertEquals(2, ShadowLog.getLogsForTag("FlurryAgent").size());
	}

	@Test
	public void offlineLaunchShowsStartLayoutAtOnceAndBackFinishes() {
		StartActivity activity = launchOffline();
		// Offline there is no ad wait, so no loading dialog is ever created.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(activity.findViewById(R.id.btnstart).isShown());
		// The promoted-app area stays invisible without a network.
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.linaddmain).getVisibility());
		activity.onBackPressed();
		// Offline, back finishes the activity at once instead of opening the exit dialog.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void promotedAppsShowCatalogEntriesFourAndFive() throws Exception {
		useCatalogServer();
		StartActivity activity = launchOnline();
		// The served catalog has six entries, and the main layout shows indices 4 and 5.
		assertEquals(6, StartActivity.apps.size());
		assertEquals("Photo Frames", ((TextView) activity.findViewById(R.id.txt1)).getText());
		assertEquals("Face Swap", ((TextView) activity.findViewById(R.id.txt2)).getText());
		// assertSame checks that the exact bitmap AppXmlParser downloaded is the one displayed.
		assertSame(StartActivity.apps.get(4).getImage(), bitmapOf(activity.findViewById(R.id.shapp1)));
		assertSame(StartActivity.apps.get(5).getImage(), bitmapOf(activity.findViewById(R.id.shapp2)));

		activity.findViewById(R.id.linad1).performClick();
		assertViews(shadowOf(activity).getNextStartedActivity(), "market://details?id=com.example.app5");
		activity.findViewById(R.id.linad2).performClick();
		assertViews(shadowOf(activity).getNextStartedActivity(), "market://details?id=com.example.app6");
	}

	@Test
	public void exitDialogListsEntriesZeroToThree() throws Exception {
		useCatalogServer();
		StartActivity activity = launchOnline();
		activity.onBackPressed();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Parallel arrays: dialog slot i must show catalog entry i and open the page of app i + 1.
		int[] images = { R.id.firstImage, R.id.secondImage, R.id.thirdImage, R.id.fourthImage };
		int[] texts = { R.id.firstText, R.id.secondText, R.id.thirdText, R.id.fourthText };
		for (int i = 0; i < 4; i++) {
			assertEquals(StartActivity.apps.get(i).getAppName(),
					((TextView) dialog.findViewById(texts[i])).getText());
			assertSame(StartActivity.apps.get(i).getImage(), bitmapOf(dialog.findViewById(images[i])));
			dialog.findViewById(images[i]).performClick();
			assertViews(shadowOf(activity).getNextStartedActivity(),
					"market://details?id=com.example.app" + (i + 1));
		}
		dialog.findViewById(R.id.more).performClick();
		assertViews(shadowOf(activity).getNextStartedActivity(),
				"market://search?q=pub:YOUR_PUBLISHER_NAME");
		dialog.findViewById(R.id.rate).performClick();
		assertViews(shadowOf(activity).getNextStartedActivity(),
				"market://details?id=com.midevex.ghostphotomaker");

		dialog.findViewById(R.id.cancelImage).performClick();
		assertFalse(dialog.isShowing());
		// Cancel keeps the activity alive, so back can open the dialog again.
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.exitImage).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}
}
