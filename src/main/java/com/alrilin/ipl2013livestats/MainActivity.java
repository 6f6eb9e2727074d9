package com.alrilin.ipl2013livestats;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import com.cyrelor.schedule.Schedule;
import com.cyrelor.seriesstates.SeriesStatesOptions;
import com.cyrelor.team.Team;
import com.cyrelor.venue.Stadium;
import com.gardedor.ipl6.db.DBIPL;

/**
 * Home screen of the app: each button opens one section, the store, or plays the ring tone, and a
 * web view shows an ad when the device is online.
 */
public class MainActivity extends Activity {

	private Button btnSchedule, btnTeams, btnLiveScore, btnVenues, btnIplSite,
			btnMoreApps, btnSound,btnStats;
	
	/**
	 * Store developer page link; no method shown here reads it.
	 */
	private static final String	CyreLor = "https://market.android.com/developer?pub=exampledev";
	private ImageView imgRateUs;
	private static String APPLICATION_ID = "YOUR_APPLICATION_ID";
	private WebView wv;
	private MediaPlayer mp;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		btnSchedule = (Button) findViewById(R.id.btnSchedule);
		btnTeams = (Button) findViewById(R.id.btnTeams);
		btnVenues = (Button) findViewById(R.id.btnVenues);
		btnLiveScore = (Button) findViewById(R.id.btnLiveScore);
		btnIplSite = (Button) findViewById(R.id.btnIplSite);
		btnMoreApps = (Button) findViewById(R.id.btnMoreApps);
		btnSound = (Button) findViewById(R.id.btnSound);
		btnStats = (Button)findViewById(R.id.btnStats);
		
		imgRateUs = (ImageView)findViewById(R.id.imgRateUs);
		
		
		// The ad view is hidden when offline so it takes no layout space.
		wv = (WebView)findViewById(R.id.webAdd);
		
		/**
		 * checking whether device is online of not
		 * add will load only when phone is online 
		 */
		if (Utils.isOnline(MainActivity.this)) {
		wv.setVisibility(View.VISIBLE);
		// The ad markup is a remote script tag, so the page shows nothing unless JavaScript is on.
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
	    String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='http://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
	    
	    // loadData takes the markup inline; the script inside still needs network access to fetch
	    // its source.
	    wv.loadData(html,"text/html","utf-8");
		}else{
			wv.setVisibility(View.GONE);
		}
	    // The helper is built on a worker thread so database setup cannot stall onCreate; the
	    // instance is not kept, so only its constructor's effects remain.
	    new Thread(new Runnable() {
	       public void run() {
	     // instantiates the database helper off the UI thread
	    	   new DBIPL(MainActivity.this);
	    
	     
	}
	   }).start();
	

		btnSchedule.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(MainActivity.this, Schedule.class);
				startActivity(i);

				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

		btnTeams.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(MainActivity.this, Team.class);
				startActivity(i);

				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

		btnVenues.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(MainActivity.this, Stadium.class);
				startActivity(i);

				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

		// Live scores and the league site share one in-app viewer; the page to show is passed
		// under the key "URL", which the viewer must read with the same key.
		btnLiveScore.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Bundle b = new Bundle();
				Intent i = new Intent(MainActivity.this, WebviewDisplay.class);
				b.putString("URL", "http://www.espncricinfo.com");
				i.putExtras(b);
				startActivity(i);

				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

		btnIplSite.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Bundle b = new Bundle();
				Intent i = new Intent(MainActivity.this, WebviewDisplay.class);
				b.putString("URL", "http://www.iplt20.com/");
				i.putExtras(b);
				startActivity(i);

				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

		btnMoreApps.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				System.out.println("In More Apps: ");
				//Opens the store search for more apps
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=exampledev&c=apps"));
				//The store activity is kept out of history and cleared when the task is reset
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				startActivity(marketIntent);
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);

			}
		});

// The store URI is fixed to this package name, so renaming the package needs this string changed
// too.
imgRateUs.setOnClickListener(new View.OnClickListener() {
	
	public void onClick(View v) {
		//Opens the store page to rate this app
		Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alrilin.ipl2013livestats"));
		//The store activity is kept out of history and cleared when the task is reset
		marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(marketIntent);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}
});

btnSound.setOnClickListener(new View.OnClickListener() {
	
	public void onClick(View v) {
		
		// Each tap releases the previous player, so the tone starts again instead of overlapping.
		// create returns null if the resource cannot be prepared, and start would then throw.
		if (mp != null)
			mp.release();
		mp = MediaPlayer.create(getApplicationContext(), R.raw.ipl_2013_ring);
		mp.start();

	}
});

btnStats.setOnClickListener(new View.OnClickListener() {
	
	public void onClick(View v) {
		
		Intent i = new Intent(MainActivity.this,SeriesStatesOptions.class);
		startActivity(i);

		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

	}
});
}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mp != null)
			mp.release();
	}
	
}
