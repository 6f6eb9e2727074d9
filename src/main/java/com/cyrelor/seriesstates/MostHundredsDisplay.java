/*
 * Shows players with their hundreds and match counts, from an ArrayList of string maps sent in the
 * "hundredtable" extra. onCreate opens DBIPL first, since inflateMostHundreds looks up each
 * entry's image name while inflating one row per map into a LinearLayout. The database is closed
 * once the loop ends. Only then does the web view load its inline ad page. Maps are read by the
 * keys personId, Name, teamSN, count and matchCount.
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

public class MostHundredsDisplay extends Activity {
	private ArrayList<HashMap<String, String>> hundredsTable;
	private LinearLayout ll_inflator;
	private DBIPL dbIPL;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battingmosthundred);
		dbIPL = new DBIPL(this);
		dbIPL.open();
		// The extra key is "hundredtable"; the cast is unchecked, so another value type fails here
		// or on first use.
		hundredsTable = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("hundredtable");
		ll_inflator = (LinearLayout) findViewById(R.id.ll_battingmosthundred_inflater);
		inflateMostHundreds();
		wv = (WebView) findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");

	}

	private void inflateMostHundreds() {
		// Removes any rows already present so the container shows only this list.
		ll_inflator.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int size = hundredsTable.size();
		// An empty list gives an error toast and no rows; the database still closes below.
		if (size == 0)
			Toast.makeText(this, "Some Error Occured, Please Try Again...",
					Toast.LENGTH_LONG).show();

		for (int i = 0; i < size; i++) {
			View customView = inflater.inflate(
					R.layout.battingmosthundredinflater, null);
			ImageView iv_PlayerImage = (ImageView) customView
					.findViewById(R.id.imgPlayemostHundred);
			TextView tv_PlayerName = (TextView) customView
					.findViewById(R.id.txtPlayermostHundred);
			TextView tv_Matches = (TextView) customView
					.findViewById(R.id.txtMatchesmostHundred);
			TextView tv_Hundreds = (TextView) customView
					.findViewById(R.id.txtHundredmostHundred);
			// personId must be an integer string. The image name DBIPL returns becomes a drawable
			// lookup, for example abc becomes <package>:drawable/abc, and the result is 0 when
			// absent.
			int id1 = this.getResources().getIdentifier(
					this.getPackageName()
							+ ":drawable/"
							+ dbIPL.getImageByPlayerId(Integer
									.parseInt(hundredsTable.get(i).get("personId"))),
					null, null);
			iv_PlayerImage.setImageResource(id1);
			// For example, Name X with teamSN Y reads "X (Y)".
			tv_PlayerName.setText(hundredsTable.get(i).get("Name") + " ("
					+ hundredsTable.get(i).get("teamSN") + ")");
			// A missing count or matchCount throws at toString(); trim() strips surrounding
			// spaces.
			tv_Hundreds.setText(""
					+ hundredsTable.get(i).get("count").toString().trim());
			tv_Matches.setText(""
					+ hundredsTable.get(i).get("matchCount").toString().trim());
			ll_inflator.addView(customView);
		}
		// Closed after the loop because each row needed it.
		dbIPL.close();
	}
}
