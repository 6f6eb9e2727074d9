/*
 * Shows the players of the team named by the "TEAM" extra. onCreate shows a progress dialog and
 * starts a thread whose run() queries the database through fillData. The outcome is posted to a
 * main-thread Handler as message 0 (success) or 1 (failure). On success the handler attaches a
 * PlayerAdapter over the cursor. Either way it then dismisses the dialog and shows the ad view if
 * the device is online. The destroyed flag set in onDestroy keeps a result that arrives late from
 * touching the closed screen.
 */
package com.cyrelor.team;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alrilin.ipl2013livestats.R;
import com.alrilin.ipl2013livestats.Utils;
import com.gardedor.ipl6.db.DBIPL;

public class Players extends Activity implements Runnable {

	private WebView wv;

	private Cursor players = null;

	private Thread thread;
	private ProgressDialog pd;
	DBIPL db;
	private boolean destroyed = false;

	String team;

	private ListView listPlayers;

	private TextView txtHeader;

	/**
	 * Called only after loading ends, on success or error. When offline, the web view is set to
	 * GONE so it takes no space.
	 */
	public void startAdvertise() {
		if (Utils.isOnline(getApplicationContext())) {
			wv.setVisibility(View.VISIBLE);
			WebSettings settings = wv.getSettings();
			settings.setJavaScriptEnabled(true);
			wv.setBackgroundColor(Color.TRANSPARENT);
			String html = "<html><body style='margin:0;padding:0;'><body>"
					+ "<script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'>"
					+ "</script></body></html>";
			wv.loadData(html, "text/html", "utf-8");
		} else {
			wv.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.players);

		listPlayers = (ListView) findViewById(R.id.listPlayers);

		txtHeader = (TextView) findViewById(R.id.txtPlayerPlayer);

		db = new DBIPL(Players.this);

		wv = (WebView) findViewById(R.id.webAddPlayers);

		// getExtras() must be non-null and hold "TEAM", because this value is both the header text
		// and the query key.
		team = getIntent().getExtras().getString("TEAM");

		txtHeader.setText(team);

		this.pd = ProgressDialog.show(Players.this, "", "Loading data......",
				true, false);

		thread = new Thread(Players.this);
		thread.start();

	}

	/**
	 * The dialog and the cursor go with the screen; a load still running is dropped when it ends.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		pd.dismiss();
		if (players != null) {
			players.close();
		}
	}

	public void fillData() {
		System.out.println("In fillData ::: ");
		db.open();

		// Closing any earlier cursor first keeps a reload from leaking the old one.
		if (players != null) {
			players.close();
		}

		players = db.getAllPlayersOfteam(team);

		db.close();
	}

	@Override
	public void run() {
		try {
			fillData();
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);

		}
	}

	/**
	 * The Handler is created on the main thread while the activity is constructed. Messages sent
	 * from the worker thread are therefore handled on the UI thread, where views may be changed.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A load that ends after the screen is gone only closes its cursor.
			if (destroyed) {
				if (players != null) {
					players.close();
				}
				return;
			}
			if (msg.what == 0) {
				PlayerAdapter adapter = new PlayerAdapter(Players.this, players);
				listPlayers.setAdapter(adapter);
			} else {
				Utils.displayMessage("Error in data loading.",
						getApplicationContext());
			}

			if (pd != null) {
				pd.dismiss();
			}
			startAdvertise();
		}
	};

}
