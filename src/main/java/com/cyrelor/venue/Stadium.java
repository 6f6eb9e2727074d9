package com.cyrelor.venue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.widget.ListView;

import com.airpush.sdk.Airpush;
import com.alrilin.ipl2013livestats.R;
import com.alrilin.ipl2013livestats.Utils;
import com.gardedor.ipl6.db.DBIPL;

/**
 * Loads the stadium list on a background thread and binds it on the UI thread through the handler;
 * the ad view is started only after loading ends, success or not.
 */
public class Stadium extends Activity implements Runnable{
	
	
	
	private ListView listVenue;
	DBIPL db;
	private Cursor stadiums=null;
	private ProgressDialog pd; 
	private Thread thread;
	private WebView wv;
	private static String APPLICATION_ID = "YOUR_APPLICATION_ID";
	Airpush airpush;
	private boolean destroyed=false;
	
	private Handler handler = new Handler()
	{
		@Override
		public void  handleMessage(Message msg) { // handle the message
			// A load that ends after the screen is gone only closes its cursor.
			if(destroyed){
				if(stadiums!=null){stadiums.close();}
				return;
			}
		
			// What 0 means comes from run(): fillData returned without throwing. Any other value
			// is treated as a load failure.
			if(msg.what==0)
			{
				// The cursor was filled on the worker thread; the adapter reads it here on the UI
				// thread, after the database itself has been closed.
				StadiumAdapter adapter = new StadiumAdapter(Stadium.this, stadiums);
				listVenue.setAdapter(adapter);
			}
			else
			{
				Utils.displayMessage("Error in data loading.", getApplicationContext());
			}
						
			if(pd!=null)
				pd.dismiss();
			
			// Runs on both paths, so the ad area is set up even when loading failed.
			startAdvertise();
		}	
	};
	
	public void startAdvertise()
	{
		if(Utils.isOnline(getApplicationContext())==true)
		{
			wv.setVisibility(WebView.VISIBLE);
			
			wv.getSettings().setJavaScriptEnabled(true);
			wv.setBackgroundColor(Color.TRANSPARENT);
			
			String html =  "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";

			wv.loadData(html, "text/html","utf-8");
			
			airpush=new Airpush(getApplicationContext());
			airpush.startSmartWallAd();
		}
		else
		{
			wv.setVisibility(WebView.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.venue);
		
		listVenue = (ListView)findViewById(R.id.listVenue);
		wv=(WebView)findViewById(R.id.webAddVenue);
		
		db= new DBIPL(this);
		
		
		// The dialog is not cancelable, so it stays up until handleMessage dismisses it.
		pd=ProgressDialog.show(this, "", "Loading data......",true, false);
		thread=new Thread(this);
		thread.start();
	}

	// The dialog and the cursor go with the screen; a load still running is dropped when it ends.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed=true;
		pd.dismiss();
		if(stadiums!=null){stadiums.close();}
	}
	public void fillData()
	{		
		System.out.println("In fillData ::: ");
		
		db.open();
		// Closes the previous cursor so repeated loads do not leak one per call.
		if(stadiums!=null){stadiums.close();}
		stadiums=db.getAllStadium();		
		db.close();
	}

	@Override
	public void run() {
		try {
			fillData();
			// Posting through the handler is what moves the adapter update back onto the UI
			// thread; touching listVenue from here would throw.
			handler.sendEmptyMessage(0);				
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(1);
		}		
	}

}
