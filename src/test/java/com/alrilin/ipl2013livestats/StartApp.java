package com.alrilin.ipl2013livestats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does, under Robolectric: Splash, then the screen that it opens,
 * with the YQL stand-in serving stubs/yql/data.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		TestSupport.serve(new File("stubs/yql/data"));
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// The pause and the main-looper idle let work the splash has pending run, so that it
		// starts its next activity before the Intent is read.
		Thread.sleep(1500);
		ShadowLooper.idleMainLooper();
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		System.out.println("Splash finished: " + splash.isFinishing());
		System.out.println("Screen: " + home.getTitle() + " (" + home.getClass().getSimpleName() + ")");
		printButtons(home.getWindow().getDecorView());
	}

	/**
	 * Walks the view tree depth-first in child order, printing each Button's text; a Button's own
	 * children are not visited.
	 */
	private void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
