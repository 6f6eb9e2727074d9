/*
 * Lists matches from DBIPL: all of them, or only the team's matches when the intent carries a
 * "TEAM" extra. onCreate shows a progress dialog and starts a worker thread. That thread's run()
 * fills the shared matches cursor and reports 0 or 1 to the handler. On the main thread, the
 * handler binds the cursor to a ScheduleAdapter, sets the header, dismisses the dialog and calls
 * startAdvertise. onDestroy sets the destroyed flag, so a load that ends late skips the views.
 */
package com.cyrelor.schedule;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.airpush.sdk.Airpush;
import com.alrilin.ipl2013livestats.R;
import com.alrilin.ipl2013livestats.Utils;
import com.gardedor.ipl6.db.DBIPL;

public class Schedule extends Activity implements Runnable
{
	private static String APPLICATION_ID = "YOUR_APPLICATION_ID";
	private ListView listSchedule;
	private TextView txtHeader;
	DBIPL db;
	private Cursor matches = null;
	private Bundle extras;
	private ProgressDialog pd;
	private Thread thread;
	String team = "";
	private WebView wv;
	private boolean destroyed = false;
	// what 0: matches loaded, anything else: loading failed
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg)
		{
			// A load that ends after the screen is gone only closes its cursor.
			if (destroyed)
			{
				if (matches != null)
					matches.close();
				return;
			}
			if (msg.what == 0)
			{			
				ScheduleAdapter adapter = new ScheduleAdapter(Schedule.this,
						matches);				
					listSchedule.setAdapter(adapter);
				if (extras != null)
				{
					team = extras.getString("TEAM");
					txtHeader.setText(team);					
				}
				else
				{
					txtHeader.setText("Schedule");					
				}
			}
			else
			{
				Utils.displayMessage("Error in data loading.",
						getApplicationContext());
			}
			// Reached after both success and failure, so the dialog closes and the ad area is set
			// up either way.
			if (pd != null)
				pd.dismiss();
			startAdvertise();						
		}
		
	};
	/**
	 * When Utils.isOnline reports a connection, it shows the web view with JavaScript on, loads an
	 * inline page that pulls in an ad script, and starts Airpush push, icon and smart-wall ads.
	 * Offline, it sets the view to GONE so it takes no space.
	 */
	public void startAdvertise()
	{
			if((Utils.isOnline(getApplicationContext())) == true)
				{
					wv.setVisibility(View.VISIBLE);   
					wv.getSettings().setJavaScriptEnabled(true);
					wv.setBackgroundColor(Color.TRANSPARENT);
					String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
					wv.loadData(html, "text/html", "utf-8");
					System.out.println("in the if condition");
					Airpush airpush = new Airpush(getApplicationContext());
					airpush.startPushNotification(false);
					airpush.startIconAd();
					airpush.startSmartWallAd(); 
		 	}
			else
			{
				wv.setVisibility(View.GONE);
			}
		}	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.schedule);
		listSchedule = (ListView) this.findViewById(R.id.listSchedule);
		txtHeader = (TextView) this.findViewById(R.id.txtScheduleSchedule);
		wv=(WebView) findViewById(R.id.webAddSchedule);
		extras = this.getIntent().getExtras();
		// Indeterminate and not cancelable, so it stays up until the handler or onDestroy
		// dismisses it.
		pd = ProgressDialog.show(this, "", "Loading data......", true, false);
		thread = new Thread(this);
		thread.start();

	}

	/**
	 * The dialog and the cursor go with the screen; a load still running is dropped when it ends.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		destroyed = true;
		pd.dismiss();
		if (matches != null)
			matches.close();
	}

	public void fillData()
	{
		db.open();
		// An earlier cursor is closed before it is replaced, so it is not left open; the new
		// cursor stays in matches after db.close().
		if (matches != null)
			matches.close();
		matches = db.getAllMatches();
		db.close();
	}

	public void fillDataWithTeam()
	{
		db.open();
		if (matches != null)
			matches.close();
		// Filters by the team field, which run() sets just before calling this method.
		matches = db.getSelectedTeamMatches(team);
		db.close();
	}

	@Override
	public void run()
	{
		try
		{
			db = new DBIPL(this);
			if (extras != null)
			{
				team = extras.getString("TEAM");
				fillDataWithTeam();
			}
			else
			{
				fillData();
			}
			handler.sendEmptyMessage(0);
		}
		catch (Exception e)
		{
			// Any exception, including one from opening the database, still reaches the handler,
			// so the dialog is dismissed.
			handler.sendEmptyMessage(1);
		}
	}
}
