/*
 * Shows players with their fours and match counts, read from a list of string maps passed as the
 * "fourtable" intent extra. The database is opened in onCreate because inflateMostFours asks it
 * for each player's image name while adding one inflated row per entry to a LinearLayout. The
 * database is closed once the rows are built. Afterwards a transparent web view loads an inline ad
 * page.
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

public class MostFoursDisplay extends Activity {
	private ArrayList<HashMap<String, String>> fourTable;
	private LinearLayout ll_inflator;
	private DBIPL dbIPL;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battingmostfours);
		dbIPL = new DBIPL(this);
		dbIPL.open();
		// Unchecked cast: the extra must be an ArrayList of HashMap<String, String>.
		fourTable = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("fourtable");
		ll_inflator = (LinearLayout) findViewById(R.id.ll_battingfours_inflater);
		inflateMostFours();
		wv = (WebView) findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");

	}

	private void inflateMostFours() {
		// Starts from an empty container so only this list's rows remain.
		ll_inflator.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int size = fourTable.size();
		// With no entries the user sees an error toast, no rows are added, and the database is
		// still closed.
		if (size == 0)
			Toast.makeText(this, "Some Error Occured, Please Try Again...",
					Toast.LENGTH_LONG).show();

		for (int i = 0; i < size; i++) {
			View customView = inflater.inflate(
					R.layout.battingmostfoursinflater, null);
			ImageView iv_PlayerImage = (ImageView) customView
					.findViewById(R.id.imgPlayemostFours);
			TextView tv_PlayerName = (TextView) customView
					.findViewById(R.id.txtPlayermostFours);
			TextView tv_Matches = (TextView) customView
					.findViewById(R.id.txtMatchesmostFours);
			TextView tv_Fours = (TextView) customView
					.findViewById(R.id.txtFoursmostFours);
			// The personId string must parse as an int, or this throws. An image name abc from
			// DBIPL resolves <package>:drawable/abc, and the result is 0 when no such drawable
			// exists.
			int id1 = this.getResources().getIdentifier(
					this.getPackageName()
							+ ":drawable/"
							+ dbIPL.getImageByPlayerId(Integer
									.parseInt(fourTable.get(i).get("personId"))),
					null, null);
			iv_PlayerImage.setImageResource(id1);
			// For example, Name X and teamSN Y show as "X (Y)".
			tv_PlayerName.setText(fourTable.get(i).get("Name") + " ("
					+ fourTable.get(i).get("teamSN") + ")");
			// count and matchCount must be present; toString() on a missing value throws, and
			// trim() drops surrounding spaces.
			tv_Fours.setText("" + fourTable.get(i).get("count").toString().trim());
			tv_Matches.setText(""
					+ fourTable.get(i).get("matchCount").toString().trim());
			ll_inflator.addView(customView);
		}
		// Kept open until every row has fetched its image name.
		dbIPL.close();
	}
}
