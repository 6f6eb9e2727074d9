/*
 * Shows the details of one stadium picked from the venue list, and loads an inline HTML page with
 * a remote script into a transparent WebView. onCreate binds the views, reads the INDEX extra and
 * calls fillData. fillData opens the database, queries all stadiums and has fillText copy the row
 * at that position into the views before the database is closed. The index is a position in the
 * team-sorted query, not a row id.
 */
package com.cyrelor.venue;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrilin.ipl2013livestats.R;
import com.gardedor.ipl6.db.DBIPL;

public class StadiumDetails extends Activity {
	
	
	DBIPL db;
	private Cursor stadiums=null;
	private ImageView imgVenue;
	private TextView txtInfo;
	private TextView txtPitch;
	private TextView txtHomeTeam;
	private TextView txtManagedby;
	private TextView txtAirport;
	private TextView txtInnerState;
	private TextView txtRailway;
	private int index;
	private WebView wv;	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.venuedetail);
		
		db= new DBIPL(this);
		
		imgVenue=(ImageView)findViewById(R.id.imgVenueDeatil);
		txtInfo = (TextView)findViewById(R.id.txtInfoVenueDetails);
		txtPitch = (TextView)findViewById(R.id.txtPitchVenueDetails);
		txtHomeTeam = (TextView)findViewById(R.id.txtHomeTeamVenueDetails);
		txtManagedby = (TextView)findViewById(R.id.txtManagedbyVenueDetails);
		txtAirport = (TextView)findViewById(R.id.txtAirportVenueDetails);
		txtInnerState = (TextView)findViewById(R.id.txtInnerStateVenueDetails);
		txtRailway = (TextView)findViewById(R.id.txtRailwayVenueDetails);
		wv=(WebView)findViewById(R.id.webAddVenueDetail);
		
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		
		String html =  "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";

		wv.loadData(html, "text/html","utf-8");
		
		// A missing INDEX key reads as 0, which is the first stadium in team order.
		index = getIntent().getExtras().getInt("INDEX");
		
		fillData();
	}
	
	public void fillData()
	{		
		System.out.println("In fillData ::: ");
		
		db.open();
		if(stadiums!=null){stadiums.close();}
		stadiums=db.getAllStadium();	
		// fillText runs before db.close, so the cursor is read while its database is still open.
		fillText();
		db.close();
	}	
	
	private void fillText() {
		System.out.println("Index is :"+index);
		// Column numbers follow the getAllStadium projection: 4 info, 5 home team, 6 pitch, 7
		// managed by, 8 airport, 9 near state, 10 railway and 11 image.
		stadiums.moveToPosition(index);		
		txtInfo.setText(stadiums.getString(4));
		txtPitch.setText(stadiums.getString(6));
		txtHomeTeam.setText("Home Team : "+stadiums.getString(5));
		txtManagedby.setText("Managed by : "+stadiums.getString(7));		
		
		int id; 	            
        // Lowercased as in the list adapter, because drawable names are lowercase.
        id=getResources().getIdentifier(""+getPackageName()+":drawable/"+stadiums.getString(11).toLowerCase() , null, null);
       
        imgVenue.setImageResource(id);
		
		// The three travel fields are set only when the airport column isn't the text "null";
		// otherwise these views keep whatever the layout gives them.
		if(!stadiums.getString(8).equals("null")){
		txtAirport.setText(stadiums.getString(8));
		txtInnerState.setText(stadiums.getString(9));
		txtRailway.setText(stadiums.getString(10));
		}
		// Closing here means the cursor can't be used after fillText; a later fillData call would
		// close it a second time.
		stadiums.close();
	}

}
