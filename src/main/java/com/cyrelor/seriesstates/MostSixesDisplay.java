/*
 * Shows players with their sixes and match counts, built from the ArrayList of string maps in the
 * "sixtable" intent extra. The database opened in onCreate serves inflateMostSixes. That method
 * maps each personId to an image name while adding one inflated row per entry to a LinearLayout,
 * then closes the database. After the rows exist, the transparent web view loads an inline ad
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

public class MostSixesDisplay extends Activity {
	private ArrayList<HashMap<String, String>> sixTable;
	private LinearLayout ll_inflator;
	private DBIPL dbIPL;
	private WebView wv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.battingmostsix);
		dbIPL = new DBIPL(this);
		dbIPL.open();
		// Unchecked cast; the sender must store an ArrayList of HashMap<String, String> under
		// "sixtable".
		sixTable = (ArrayList<HashMap<String, String>>) getIntent()
				.getSerializableExtra("sixtable");
		ll_inflator = (LinearLayout) findViewById(R.id.ll_battingmostsixes_inflater);
		inflateMostSixes();
		wv = (WebView) findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		
		String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");

	}

	private void inflateMostSixes() {
		// Empties the container so earlier rows are not kept.
		ll_inflator.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int size = sixTable.size();
		// No entries means an error toast and no rows, while the database is still closed after
		// the skipped loop.
		if (size == 0)
			Toast.makeText(this, "Some Error Occured, Please Try Again...",
					Toast.LENGTH_LONG).show();

		for (int i = 0; i < size; i++) {
			View customView = inflater.inflate(R.layout.battingmostsixinflater,
					null);
			ImageView iv_PlayerImage = (ImageView) customView
					.findViewById(R.id.imgPlayemostSix);
			TextView tv_PlayerName = (TextView) customView
					.findViewById(R.id.txtPlayermostSix);
			TextView tv_Matches = (TextView) customView
					.findViewById(R.id.txtMatchesmostSix);
			TextView tv_Six = (TextView) customView
					.findViewById(R.id.txtSixssmostSix);
			// Parsing personId throws if it is not an int. An image name abc from DBIPL resolves
			// <package>:drawable/abc, and 0 is returned when there is none.
			int id1 = this.getResources().getIdentifier(
					this.getPackageName()
							+ ":drawable/"
							+ dbIPL.getImageByPlayerId(Integer.parseInt(sixTable
									.get(i).get("personId"))), null, null);
			iv_PlayerImage.setImageResource(id1);
			// For example, Name X and teamSN Y produce "X (Y)".
			tv_PlayerName.setText(sixTable.get(i).get("Name") + " ("
					+ sixTable.get(i).get("teamSN") + ")");
			// count and matchCount must exist, since toString() on a missing value throws; trim()
			// removes surrounding spaces.
			tv_Six.setText("" + sixTable.get(i).get("count").toString().trim());
			tv_Matches.setText(""
					+ sixTable.get(i).get("matchCount").toString().trim());
			ll_inflator.addView(customView);
		}
		// Closed only once all rows have looked up their images.
		dbIPL.close();
	}
}
