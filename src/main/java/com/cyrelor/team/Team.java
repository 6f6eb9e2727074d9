/*
 * Lists all teams from the database. The query runs on a worker thread through run() and fillData.
 * The result reaches the main thread as handler message 0 (success) or 1 (failure), and on success
 * a TeamAdapter is attached to the list. In both cases the progress dialog is dismissed, and the
 * ad view is shown only when the device is online. onDestroy sets the destroyed flag so that a
 * result arriving later only closes its cursor.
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

import com.alrilin.ipl2013livestats.R;
import com.alrilin.ipl2013livestats.Utils;
import com.gardedor.ipl6.db.DBIPL;

public class Team extends Activity implements Runnable {

	private WebView wv;

	private Cursor teams = null;

	private Thread thread;
	private ProgressDialog pd;
	DBIPL db;
	private boolean destroyed = false;

	private ListView listAllTeam;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.allteam);

		listAllTeam = (ListView) findViewById(R.id.listAllTeam);

		db = new DBIPL(Team.this);

		wv = (WebView) findViewById(R.id.webAddAllTeam);

		// The dialog is indeterminate and cannot be cancelled, so it stays up until the handler or
		// onDestroy dismisses it.
		this.pd = ProgressDialog.show(Team.this, "", "Loading data......",
				true, false);

		thread = new Thread(Team.this);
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
		if (teams != null) {
			teams.close();
		}
	}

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

	public void fillData() {
		System.out.println("In fillData ::: ");
		// The database is opened only for the query and closed once the cursor is obtained. Any
		// previous cursor is closed before it is replaced.
		db.open();

		if (teams != null) {
			teams.close();
		}

		teams = db.getAllTeams();

		db.close();
	}

	@Override
	public void run() {
		try {
			fillData();
			// Message 0 hands teams to the main thread, which builds the adapter there.
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception during the query becomes message 1, so the dialog is still dismissed
			// and the error message is shown.
			handler.sendEmptyMessage(1);

		}
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A load that ends after the screen is gone only closes its cursor.
			if (destroyed) {
				if (teams != null) {
					teams.close();
				}
				return;
			}
			if (msg.what == 0) {
				TeamAdapter adapter = new TeamAdapter(Team.this, teams);
				listAllTeam.setAdapter(adapter);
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
