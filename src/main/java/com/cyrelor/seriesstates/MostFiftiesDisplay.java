/*
 * Shows players with their fifties and match counts, taken from an ArrayList of string maps in the
 * "fiftytable" intent extra. onCreate opens DBIPL before building rows because inflateMostFifties
 * queries it for each entry's image name. The database is closed after the rows are built, and the
 * ad web view is set up after that. Each map is read for personId, Name, teamSN, count and
 * matchCount.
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

public class MostFiftiesDisplay extends Activity {
	private ArrayList<HashMap<String, String>> fiftyTable;
	private LinearLayout ll_inflator;
	private DBIPL dbIPL;
	private WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battingmostfifties);
		dbIPL = new DBIPL(this);
		dbIPL.open();
		// Unchecked cast: the sender must put an ArrayList of HashMap<String, String> under this
		// key.
		fiftyTable = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("fiftytable");
		ll_inflator = (LinearLayout) findViewById(R.id.ll_battingmostfifties_inflater);
		inflateMostFifties();
		wv = (WebView) findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");
		
	}

	private void inflateMostFifties() {
		// Clears the container first so it holds only this list's rows.
		ll_inflator.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				int size = fiftyTable.size();
		// An empty list shows an error toast and no rows; the loop is skipped and the database
		// still closes.
		if(size == 0)
			Toast.makeText(this, "Some Error Occured, Please Try Again...", Toast.LENGTH_LONG).show();			

		for (int i = 0; i < size; i++) {
			View customView = inflater.inflate(R.layout.battingmostfiftyinflater,null);
			ImageView iv_PlayerImage = (ImageView) customView.findViewById(R.id.imgPlayemostFifty);
			TextView tv_PlayerName = (TextView) customView.findViewById(R.id.txtPlayermostFifty);
			TextView tv_Matches = (TextView) customView.findViewById(R.id.txtMatchesmostFifty);
			TextView tv_Fifties = (TextView) customView.findViewById(R.id.txtFiftymostFifty);
			// personId must parse as an int. If DBIPL returns the name abc for it,
			// <package>:drawable/abc is looked up, and 0 comes back when none exists.
			int id1 = this.getResources().getIdentifier(this.getPackageName()+":drawable/"+dbIPL.getImageByPlayerId(Integer.parseInt(fiftyTable.get(i).get("personId"))), null, null);
			iv_PlayerImage.setImageResource(id1);
			// Name X with teamSN Y shows as "X (Y)".
			tv_PlayerName.setText(fiftyTable.get(i).get("Name")+" ("+fiftyTable.get(i).get("teamSN")+")");
			// A missing count or matchCount key throws here, because toString() is called on the
			// value.
			tv_Fifties.setText(""+fiftyTable.get(i).get("count").toString().trim());
			tv_Matches.setText(""+fiftyTable.get(i).get("matchCount").toString().trim());
			ll_inflator.addView(customView);
		}
		// Closed only after the loop, since every row queries it.
		dbIPL.close();
	}
}
