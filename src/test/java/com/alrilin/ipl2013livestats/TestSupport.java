package com.alrilin.ipl2013livestats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrelor.team.Team;
import com.cyrelor.team.TeamDetail;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import yql.YqlStandIn;

/**
 * What the tests share: the device's network state, the YQL stand-in, moving from screen to screen
 * with the app's own Intents, and waiting for the app's worker threads, which hand their results to
 * the main looper.
 */
public class TestSupport {

	public static void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app sees the device as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/**
	 * Opens the home screen and waits until its worker has copied the bundled database.
	 */
	public static MainActivity home() throws InterruptedException {
		final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The default 3 keeps the wait going while "db" is unset; only the value 4 ends it.
		waitFor(() -> PreferenceManager.getDefaultSharedPreferences(home).getInt("db", 3) == 4);
		return home;
	}

	/**
	 * Starts the activity that the given screen started last, with that screen's own Intent.
	 */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		// Robolectric removes this Intent from the queue, so a second call for the same start gets
		// null and fails on getComponent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	public static <T extends Activity> T click(Activity screen, int button, Class<T> type) {
		screen.findViewById(button).performClick();
		return next(screen, type);
	}

	/**
	 * The list of a screen that loads it on a worker thread, once its adapter is set.
	 */
	public static ListView list(Activity screen, int id) throws InterruptedException {
		final ListView list = (ListView) screen.findViewById(id);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	public static View row(ListView list, int position) {
		// Builds a fresh row from the adapter, with no recycled view, so positions not laid out on
		// screen work too.
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Home > Teams, then a tap on the team at that position.
	 */
	public static TeamDetail openTeam(MainActivity home, int position) throws InterruptedException {
		Team teams = click(home, R.id.btnTeams, Team.class);
		row(list(teams, R.id.listAllTeam), position).findViewById(R.id.layoutTeam).performClick();
		return next(teams, TeamDetail.class);
	}

	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/**
	 * Starts the YQL stand-in on a free port of 127.0.0.1 with the given data folder and points the
	 * JVM's HTTP proxy at it, so that the app's own URLs reach it.
	 */
	public static YqlStandIn serve(File data) throws IOException {
		YqlStandIn standIn = new YqlStandIn(data);
		// Port 0 lets the OS pick a free port, so runs never clash on a fixed one.
		int port = standIn.start(0);
		// These properties stay for the rest of the JVM; a later serve points them at its own
		// port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return standIn;
	}

	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Up to 200 tries 50 ms apart, about 10 s. The main looper is idled first, so results that
		// workers post to it run before each check.
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			if (done.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out");
	}
}
