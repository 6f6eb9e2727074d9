/*
 * Fetches a URL with a plain GET and returns the whole body as one string; isOnline only passes
 * the check on to ParseDataForPlayerDetails.
 */
package com.cyrelor.helper;

import android.content.Context;

import com.cyrelor.playerstats.ParseDataForPlayerDetails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET returning the response body as a string; an error status throws IOException.
 */
public class HttpRequest {

	public String sendGet(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// HttpURLConnection throws IOException here for an error status, so a failed request
			// reaches callers as that exception and never as a body.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
			in.close();
			// Decoded as UTF-8 whatever charset the response declares.
			return out.toString("UTF-8");
		} finally {
			// Runs after success and after any exception, so the connection is released either
			// way.
			connection.disconnect();
		}
	}

	public static boolean isOnline(Context context) {
		return ParseDataForPlayerDetails.isOnline(context);
	}
}
