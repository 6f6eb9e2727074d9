/*
 * Shows the bowlers' wicket table from the "purpletable" intent extra, one inflated row per
 * bowler, in the order received. Each player's image name comes from a local database queried by
 * player ID. The database is opened in onCreate and closed at the end of inflatePurpleCap, so rows
 * must be built between those two calls. An advertising page then loads in a web view.
 */
package com.cyrelor.seriesstates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrilin.ipl2013livestats.R;
import com.gardedor.ipl6.db.DBIPL;

import java.util.ArrayList;
import java.util.HashMap;

public class PurpleCapDisplay extends Activity {
	
	/**
	 * Each map is one bowler, with string fields keyed "personId", "Name", "teamSN", "matchCount",
	 * "runsGiven", "maidens", "wicketsTaken" and "economy".
	 */
	private ArrayList<HashMap<String,String>> purpleTable;
	private LinearLayout ll_inflator;
	private DBIPL dbIPL;
	private WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bowlingwickets);
		dbIPL=new DBIPL(this);
		// The database must be open before inflatePurpleCap runs, since each row's image is looked
		// up by player ID.
		dbIPL.open();
		
		purpleTable=(ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("purpletable");
		ll_inflator=(LinearLayout) findViewById(R.id.ll_purplecapinflater);
		inflatePurpleCap();
		
		wv = (WebView)findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html="<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");
	}
	
	
	/**
	 * Clears old rows, shows an error toast for an empty list, then adds one row per bowler. It
	 * closes the database when done, so a second call needs dbIPL.open() first.
	 */
	private void inflatePurpleCap() {
		ll_inflator.removeAllViews();
		LayoutInflater inflater = ( LayoutInflater ) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int size=purpleTable.size();
		if(size==0)
			Toast.makeText(PurpleCapDisplay.this	, "Some Error Occured, Please Try Again...", Toast.LENGTH_LONG).show();
		for(int i=0;i<size;i++){
    		View customView = inflater.inflate(R.layout.bowlingwicketsinflate,null);
    		ImageView iv_PlayerImage=(ImageView)customView.findViewById(R.id.imgPlayebowlingwicket);
    		TextView tv_PlayerName=(TextView)customView.findViewById(R.id.txtPlayerNmbowlingwicket);
    		TextView tv_Matches=(TextView)customView.findViewById(R.id.txtMatchbowlingwicket);
    		TextView tv_Wickets=(TextView)customView.findViewById(R.id.txtWksbowlingwicket);
    		TextView tv_Runs=(TextView)customView.findViewById(R.id.txtRunsbowlingwicket);
    		TextView tv_Maidens=(TextView)customView.findViewById(R.id.txtMaidensBowlingWickets);
    		TextView tv_Economy=(TextView)customView.findViewById(R.id.txtEcoBowlingWickets);
    		
          
    		// The name returned for the player ID is used as a drawable name; if no drawable
    		// matches, getIdentifier yields 0.
    		int id1 = getResources().getIdentifier(getPackageName() + ":drawable/"+dbIPL.getImageByPlayerId(Integer.parseInt(purpleTable.get(i).get("personId"))), null, null);
    		iv_PlayerImage.setImageResource(id1);
    		// The label is the player name followed by the trimmed team short name in brackets.
    		tv_PlayerName.setText(purpleTable.get(i).get("Name")+" ("+purpleTable.get(i).get("teamSN").toString().trim()+")");
	    	tv_Matches.setText(""+purpleTable.get(i).get("matchCount"));
	    	tv_Runs.setText(""+purpleTable.get(i).get("runsGiven"));
	    	tv_Maidens.setText(""+purpleTable.get(i).get("maidens"));
	    	tv_Wickets.setText(""+purpleTable.get(i).get("wicketsTaken"));
	    	tv_Economy.setText(""+purpleTable.get(i).get("economy"));
	    	ll_inflator.addView(customView);
        	}
		
		// Runs even when the list is empty, so the database is closed on every path through this
		// method.
		dbIPL.close();
	}

}
