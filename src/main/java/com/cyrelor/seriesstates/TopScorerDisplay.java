/*
 * Shows the top single-innings scores passed to it as a serialized list under the toptable extra,
 * one inflated row per player, plus a web view for an ad. onCreate opens the DBIPL database, reads
 * the list, and calls inflateISScore. That method looks up each player's image name by personId,
 * fills the row's text views, and closes the database when it is done. The maps must carry the
 * keys written by the parser's ISCORE branch.
 */
package com.cyrelor.seriesstates;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alrilin.ipl2013livestats.R;
import com.gardedor.ipl6.db.DBIPL;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class TopScorerDisplay extends Activity{

	private ArrayList<HashMap<String, String>> topScorerTable;
	private DBIPL dbIPL;
	private LinearLayout ll_inflator;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.battingbestiscore);

		dbIPL = new DBIPL(this);
		// The database must be open before inflateISScore runs, and that method closes it at its
		// end.
		this.dbIPL.open();

		// Each map is expected to hold personId, Name, teamSN, runsScored, ballsFaced,
		// againstTeam, strikeRate, fours and sixes.
		topScorerTable = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("toptable");

		ll_inflator = (LinearLayout)findViewById(R.id.ll_battingbestscore);


		inflateISScore();

		//set the webview for ad
		
		wv = (WebView) findViewById(R.id.webAdd);


		WebSettings webSettings = wv.getSettings();
		// JavaScript is enabled because the loaded HTML does nothing but pull in an external
		// script.
		webSettings.setJavaScriptEnabled(true);

		wv.setBackgroundColor(Color.TRANSPARENT);

		String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='http://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");


	}

	private void inflateISScore() {

		// Clears earlier rows so that a repeat call does not duplicate them.
		ll_inflator.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		int size= topScorerTable.size();

		// An empty list only shows a toast; the loop below then adds no rows.
		if(size==0)
			Toast.makeText(this, "Some Error Occured, Please Try Again...", Toast.LENGTH_LONG).show();

		for(int i=0 ; i<size ; i++)
		{

			View customView    =  inflater.inflate(R.layout.battingbestscoreinflater, null);


			ImageView iv_PlayerImage = (ImageView)customView.findViewById(R.id.imgPlayebestIscore);
			TextView  tv_PlayerName = (TextView)customView.findViewById(R.id.txtPlayerNmbestIscore);
			TextView  tv_Runs = (TextView)customView.findViewById(R.id.txtRunsbestIscore);
			TextView  tv_Balls = (TextView)customView.findViewById(R.id.txtBallsBestIscore);
			TextView  tv_SR = (TextView)customView.findViewById(R.id.txtSrbestIscore);
			TextView  tv_Fours = (TextView)customView.findViewById(R.id.txtFoursbestIscore);
			TextView  tv_Sixes = (TextView)customView.findViewById(R.id.txtSixesbestIscore);
			TextView  tv_Opp = (TextView)customView.findViewById(R.id.txtOteambestIscore);



			// personId must parse as an int; the image name returned by the database is resolved
			// as a drawable of this package, and getIdentifier gives 0 when no such drawable
			// exists.
			int playerImageId =getResources().getIdentifier(getPackageName()+":drawable/"+dbIPL.getImageByPlayerId(Integer.parseInt(topScorerTable.get(i).get("personId"))), null, null);
			iv_PlayerImage.setImageResource(playerImageId);

			tv_PlayerName.setText(topScorerTable.get(i).get("Name")+" ("+topScorerTable.get(i).get("teamSN")+")");

			String runs = topScorerTable.get(i).get("runsScored").toString().trim();

			// a trailing "*" marks not out; show it as superscript
			if(runs.endsWith("*"))
			{
				// For example, a value of 58* becomes 58 followed by a superscript star.
				runs = runs.substring(0, runs.length()-1);
				tv_Runs.setText(runs+"");
				tv_Runs.append(Html.fromHtml("<sup>*</sup>"));
			}
			else
			{
				tv_Runs.setText(runs+"");
			}

			tv_Balls.setText(topScorerTable.get(i).get("ballsFaced").toString().trim()+"");


			tv_Opp.setText(topScorerTable.get(i).get("againstTeam").toString().trim()+"");

			// "#.#" keeps at most one decimal place, for example 175.4545 shows as 175.5 and 150.0
			// as 150.
			DecimalFormat oneDecimalForm = new DecimalFormat("#.#");
			tv_SR.setText(oneDecimalForm.format(Double.parseDouble(topScorerTable.get(i).get("strikeRate").toString().trim()))+"");

			tv_Fours.setText(topScorerTable.get(i).get("fours").toString().trim()+"");

			tv_Sixes.setText(topScorerTable.get(i).get("sixes").toString().trim()+"");

			ll_inflator.addView(customView);

		}

		// Closed after the loop, so the database is used only while the rows are built.
		this.dbIPL.close();

	}


}
