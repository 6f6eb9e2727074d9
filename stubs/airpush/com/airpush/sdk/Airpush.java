package com.airpush.sdk;

import android.content.Context;

/**
 * Stand-in for the Airpush ad SDK, an ad service that is not rebuilt here: it keeps the calls the
 * app makes and shows no ads.
 */
public class Airpush {

	public Airpush(Context context) {
	}

	public void startPushNotification(boolean test) {
	}

	public void startIconAd() {
	}

	public void startSmartWallAd() {
	}

	public void startDialogAd() {
	}

	public void startLandingPageAd() {
	}
}
