package com.alrilin.ipl2013livestats;

import android.content.Context;
import android.widget.Toast;

import com.cyrelor.playerstats.ParseDataForPlayerDetails;

/**
 * Small helpers shared by the screens: the network check and a message shown as a Toast.
 */
public class Utils {

	/**
	 * Delegates to ParseDataForPlayerDetails so every screen applies one and the same network
	 * check.
	 */
	public static boolean isOnline(Context context) {
		return ParseDataForPlayerDetails.isOnline(context);
	}

	public static void displayMessage(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}
}
