/*
 * Shows the league points table handed over by the launching screen. The team rows arrive as a
 * serializable intent extra and are reordered in place, most points first with ties broken by
 * higher net run rate. Each row is then inflated into a view and added to a vertical container.
 * Team logos are chosen by turning the feed's team ID into a local number that forms a drawable
 * name. An advertising page is loaded into a web view below the table.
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

import java.util.ArrayList;
import java.util.HashMap;

public class PointsTableDisplay extends Activity {
	private LinearLayout ll_inflator;
	/**
	 * Each map is one team's row as strings keyed "teamID", "played", "wins", "losses",
	 * "noResult", "netRunRate" and "points"; it is sorted before inflatePointsTable reads it.
	 */
	private ArrayList<HashMap<String,String>> pointsTable;
	private WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pointstable);
		pointsTable=(ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("pointstable");
		// bubble sort: points descending, then net run rate descending
		for(int i=0;i<pointsTable.size();i++)
		{
			// After pass i the last i entries already hold the lowest-ranked rows, so each pass
			// compares only neighbours in the unsorted prefix.
			for(int j=1;j<pointsTable.size()-i;j++)
			{	
				HashMap<String, String> tempTable= pointsTable.get(j-1);
				int points=Integer.parseInt(tempTable.get("points"));
				float nrr;
				// A net run rate of exactly "-" is read as 0; any other text, including negatives
				// such as "-0.42", is parsed as a number.
				if(tempTable.get("netRunRate").equals("-"))
				{
					nrr=Float.parseFloat(tempTable.get("netRunRate").replaceAll("-", "0"));
				}
				else
				{
					nrr=Float.parseFloat(tempTable.get("netRunRate"));
				}
				HashMap<String, String> temp2Table= pointsTable.get(j);
				int points1=Integer.parseInt(temp2Table.get("points"));
				float nrr1;
				if(temp2Table.get("netRunRate").equals("-"))
				{
					nrr1=Float.parseFloat(temp2Table.get("netRunRate").replaceAll("-", "0"));
				}
				else
				{
					nrr1=Float.parseFloat(temp2Table.get("netRunRate"));
				}
				// Swap when the right neighbour has more points, or equal points and a higher
				// rate; full ties stay put and keep their incoming order. Example: (10, 0.5) then
				// (10, 1.2) swaps, while (12, -0.3) then (10, 1.2) stays.
				if(points<points1)
				{
					pointsTable.set(j-1, temp2Table);
					pointsTable.set(j, tempTable);
				}
				else if(points==points1)
				{
					if(nrr<nrr1)
					{
						pointsTable.set(j-1, temp2Table);
						pointsTable.set(j, tempTable);
					}
				}				
			}
		}
		ll_inflator=(LinearLayout) findViewById(R.id.ll_pointtableinflator);
		inflatePointsTable();
		
		wv = (WebView)findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html="<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");
	}
	
	/**
	 * Clears the container first so a repeat call does not duplicate rows; an empty list shows an
	 * error toast and adds nothing.
	 */
	private void inflatePointsTable() {
		ll_inflator.removeAllViews();
		LayoutInflater inflater = ( LayoutInflater ) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int size=pointsTable.size();
		if(size==0)
			Toast.makeText(PointsTableDisplay.this	, "Some Error Occured, Please Try Again...", Toast.LENGTH_LONG).show();
		for(int i=0;i<size;i++){
    		View customView = inflater.inflate(R.layout.pointtableinflater,null);
    		ImageView iv_TeamImage=(ImageView)customView.findViewById(R.id.imgTeam);
    		TextView tv_Matches=(TextView)customView.findViewById(R.id.txtMatches);
    		TextView tv_Won=(TextView)customView.findViewById(R.id.txtWon);
    		TextView tv_Loses=(TextView)customView.findViewById(R.id.txtLoss);
    		TextView tv_NoResults=(TextView)customView.findViewById(R.id.txtNoResult);
    		TextView tv_NRR=(TextView)customView.findViewById(R.id.txtNetRunRate);
    		TextView tv_Pts=(TextView)customView.findViewById(R.id.txtPoints);
          
    		// For example, team ID 1108 maps to 1 and resolves the drawable "team_1";
    		// getIdentifier returns 0 when no drawable has the name.
    		int id1 = getResources().getIdentifier(getPackageName() + ":drawable/team_"+getLocalTeamId(Integer.parseInt(pointsTable.get(i).get("teamID"))), null, null);
        	iv_TeamImage.setImageResource(id1);
	    	tv_Matches.setText(""+pointsTable.get(i).get("played").toString().trim());
	    	tv_Won.setText(""+pointsTable.get(i).get("wins").toString().trim());
	    	tv_Loses.setText(""+pointsTable.get(i).get("losses").toString().trim());
	    	tv_NoResults.setText(""+pointsTable.get(i).get("noResult").toString().trim());
	    	tv_NRR.setText(""+pointsTable.get(i).get("netRunRate").toString().trim());
	    	tv_Pts.setText(""+pointsTable.get(i).get("points").toString().trim());
	    	ll_inflator.addView(customView);
        	}
	}

	/**
	 * Nine feed team IDs are known; any other ID yields -1.
	 */
	private int getLocalTeamId(int teamId){
		int localId = -1;
		switch (teamId) {
		case 1105:
			localId=9;
			break;
		case 1106:
			localId=3;
			break;
		case 1107:
			localId=7;
			break;
		case 1108:
			localId=1;
			break;
		case 1109:
			localId=4;
			break;
		case 1110:
			localId=6;
			break;
		case 1111:
			localId=2;
			break;
		case 1244:
			localId=5;
			break;			
		case 1379:
			localId=8;
			break;
		default:
			localId=-1;
			break;
		}
		return localId;
		
	}
}
