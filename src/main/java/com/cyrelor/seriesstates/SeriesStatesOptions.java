/*
 * Lists the series statistics categories as eight buttons and fetches all statistics on a
 * background thread behind a progress dialog. The parser result is stored in seriesStats, and a
 * message goes to mHandler: 0 on success, or -1 on any exception, which shows an error and closes
 * the screen. Each button opens a display activity and passes the matching table from seriesStats
 * as an intent extra. With no network the activity closes without loading.
 */
package com.cyrelor.seriesstates;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.alrilin.ipl2013livestats.R;
import com.cyrelor.helper.HttpRequest;

public class SeriesStatesOptions extends Activity implements View.OnClickListener{
	
	/**
	 * Written by the loader thread and read by onClick on the UI thread; it stays null until a
	 * load succeeds.
	 */
	public SeriesStatsStructure seriesStats;
	private Button btnPointsTable,btnTopScores,btnOrangeCapTable,btnPurpleCapTable,btnFours,btnSixes,btnFifties,btnHundreds;
	private ProgressDialog pd;
	private WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seriesstatsoptions);
		
		btnFifties = (Button)findViewById(R.id.btn_series_stats_fifties);
		btnFours = (Button)findViewById(R.id.btn_series_stats_fours);
		btnHundreds = (Button)findViewById(R.id.btn_series_stats_hundreds);
		btnOrangeCapTable = (Button)findViewById(R.id.btn_series_stats_orange_cap);
		btnPointsTable = (Button)findViewById(R.id.btn_series_stats_points_table);
		btnPurpleCapTable = (Button)findViewById(R.id.btn_series_stats_purple_cap);
		btnSixes = (Button)findViewById(R.id.btn_series_stats_sixes);
		btnTopScores = (Button)findViewById(R.id.btn_series_stats_top_scores);
		
		btnFifties.setOnClickListener(this);
		btnFours.setOnClickListener(this);
		btnHundreds.setOnClickListener(this);
		btnOrangeCapTable.setOnClickListener(this);
		btnPointsTable.setOnClickListener(this);
		btnPurpleCapTable.setOnClickListener(this);
		btnSixes.setOnClickListener(this);
		btnTopScores.setOnClickListener(this);
		// After finish() onCreate keeps running, so the ad web view below is still set up.
		if(HttpRequest.isOnline(this)){
			parseSeriesStats();
		}else{
			Toast.makeText(SeriesStatesOptions.this, "Please check your network connection", Toast.LENGTH_LONG).show();
			finish();
		}
		
		wv = (WebView)findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html="<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");
	}

	@Override
	public void onClick(View v) {
		// The extra keys here must match the keys the target activities read, such as
		// "pointstable" in PointsTableDisplay and "purpletable" in PurpleCapDisplay.
		Intent i;
		switch(v.getId()){
		case R.id.btn_series_stats_fifties :
			i = new Intent(SeriesStatesOptions.this, MostFiftiesDisplay.class);
			i.putExtra("fiftytable", seriesStats.getFiftiesStats());
			startActivity(i);
			break;
		case R.id.btn_series_stats_fours :
			i = new Intent(SeriesStatesOptions.this, MostFoursDisplay.class);
			i.putExtra("fourtable", seriesStats.getFoursStats());
			startActivity(i);
			break;
		case R.id.btn_series_stats_hundreds :
			i = new Intent(SeriesStatesOptions.this, MostHundredsDisplay.class);
			i.putExtra("hundredtable", seriesStats.getHundredsStats());
			startActivity(i);
			break;
		case R.id.btn_series_stats_orange_cap :
			i = new Intent(SeriesStatesOptions.this, OrangeCapDisplay.class);
			i.putExtra("orangetable", seriesStats.getOrangeCapStats());
			startActivity(i);
			break;
		case R.id.btn_series_stats_points_table :
			i = new Intent(SeriesStatesOptions.this, PointsTableDisplay.class);
			i.putExtra("pointstable", seriesStats.getPointsTable());
			startActivity(i);
			break;
		case R.id.btn_series_stats_purple_cap :
			i = new Intent(SeriesStatesOptions.this, PurpleCapDisplay.class);
			i.putExtra("purpletable", seriesStats.getPurpleCapStats());
			startActivity(i);
			break;
		case R.id.btn_series_stats_sixes :
			i = new Intent(SeriesStatesOptions.this, MostSixesDisplay.class);
			i.putExtra("sixtable", seriesStats.getSixesStats());
			startActivity(i);
			break;
		case R.id.btn_series_stats_top_scores :
			i = new Intent(SeriesStatesOptions.this, TopScorerDisplay.class);
			i.putExtra("toptable", seriesStats.getTopScoreStats());
			startActivity(i);
			break;
		}

	}
	
	
	private void parseSeriesStats() {
		// The dialog is indeterminate and cannot be cancelled, so the screen stays blocked until
		// mHandler dismisses it.
		pd=ProgressDialog.show(SeriesStatesOptions.this, null, "Loading....", true, false);
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// Results reach the screen only through mHandler, because toasts, the dialog and
				// finish() are handled on the UI thread rather than on this worker.
				SeriesStatsParser parser=new SeriesStatsParser();
				try {
					seriesStats = parser.getSeriesStats();
					mHandler.sendEmptyMessage(0);
				} catch (Exception e) {
					mHandler.sendEmptyMessage(-1);
					e.printStackTrace();
				}
				
			}
		}).start();
		
	}
	
	// what == -1 signals a failed load; any message dismisses the progress dialog
	private Handler mHandler = new Handler() {

		// A Handler built with no arguments binds to the looper of the thread that constructs the
		// activity, so this runs on the UI thread.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == -1) {
				Toast.makeText(SeriesStatesOptions.this, "Error occured. Please try again", Toast.LENGTH_LONG).show();
				finish();
			}
			
			// The dialog is dismissed after both success and failure; a failing dismiss is caught
			// and only logged.
			try {
				if(pd!=null)
					pd.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};
}
