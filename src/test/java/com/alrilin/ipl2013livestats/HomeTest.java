/*
 * Drives the launch flow and the home screen under Robolectric: the splash handing over to
 * MainActivity, the database copy made at launch, the ad view's visibility online and offline, and
 * the buttons that open the web viewer, the store and the ringtone. Each test opens home through
 * TestSupport.home() and then inspects the intents it starts, since Robolectric records started
 * activities instead of launching them.
 */
package com.alrilin.ipl2013livestats;

import static com.alrilin.ipl2013livestats.TestSupport.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void splashOpensTheHomeScreenAndFinishes() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Sleeps in real time, then drains the main looper, so whatever the splash queued by then
		// runs before its next started activity is read.
		Thread.sleep(1500);
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void onlineTheAdShowsAndTheDatabaseIsCopied() throws Exception {
		// The file is deleted before home() runs inside the assertion below, so the size check
		// sees a copy made by this launch rather than one left from an earlier run.
		File db = new File("/data/data/com.alrilin.ipl2013livestats/databases/DBIPL");
		db.delete();
		assertEquals(View.VISIBLE, home().findViewById(R.id.webAdd).getVisibility());
		// Equal length with the asset in src/main/assets shows the whole file was copied.
		assertEquals(new File("src/main/assets/DBIPL").length(), db.length());
	}

	@Test
	public void offlineTheAdIsGone() throws InterruptedException {
		// Goes offline before home() so the screen is built without a connection.
		TestSupport.goOffline();
		assertEquals(View.GONE, home().findViewById(R.id.webAdd).getVisibility());
	}

	@Test
	public void liveScoreAndIplSiteOpenInTheWebViewer() throws InterruptedException {
		MainActivity home = home();
		assertViewerLoads(home, R.id.btnLiveScore, "http://www.espncricinfo.com");
		assertViewerLoads(home, R.id.btnIplSite, "http://www.iplt20.com/");
	}

	private void assertViewerLoads(MainActivity home, int button, String url) {
		home.findViewById(button).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Building the viewer from the captured intent passes the URL extra through exactly as the
		// button set it.
		WebviewDisplay viewer = Robolectric.buildActivity(WebviewDisplay.class, intent).setup().get();
		assertEquals(url, shadowOf((WebView) viewer.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void moreAppsAndRateUsOpenTheStore() throws InterruptedException {
		MainActivity home = home();
		home.findViewById(R.id.btnMoreApps).performClick();
		assertStore(shadowOf(home).getNextStartedActivity(), "https://play.google.com/store/search?q=exampledev&c=apps");
		home.findViewById(R.id.imgRateUs).performClick();
		assertStore(shadowOf(home).getNextStartedActivity(), "market://details?id=com.alrilin.ipl2013livestats");
	}

	private void assertStore(Intent intent, String uri) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void soundPlaysTheRingToneOnceAtATime() throws InterruptedException {
		final List<DataSource> sources = new ArrayList<DataSource>();
		// Records each data source handed to a MediaPlayer and returns a default MediaInfo so the
		// player can be prepared and started.
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			sources.add(source);
			return new ShadowMediaPlayer.MediaInfo();
		});
		// A one-slot array lets the listener lambda keep the most recently created player.
		final MediaPlayer[] created = new MediaPlayer[1];
		ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
		MainActivity home = home();
		home.findViewById(R.id.btnSound).performClick();
		assertEquals(DataSource.toDataSource(home, Uri.parse("android.resource://com.alrilin.ipl2013livestats/" + R.raw.ipl_2013_ring)), sources.get(0));
		assertTrue(created[0].isPlaying());
		MediaPlayer first = created[0];
		// After the second click the first player must have reached END, and created[0], now the
		// player made by this click, must be playing.
		home.findViewById(R.id.btnSound).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertTrue(created[0].isPlaying());
	}
}
