package com.alrilin.ipl2013livestats;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * In-app web viewer: shows the page passed under the extra "URL", following its links in place.
 */
public class WebviewDisplay extends Activity {

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);

		webView = (WebView) findViewById(R.id.webView1);
		// A plain WebViewClient keeps followed links loading inside this view rather than in a
		// separate browser.
		webView.setWebViewClient(new WebViewClient());
		// The starting intent must carry the "URL" extra; with no extras at all, getExtras()
		// returns null and this line throws.
		webView.loadUrl(getIntent().getExtras().getString("URL"));
	}
}
