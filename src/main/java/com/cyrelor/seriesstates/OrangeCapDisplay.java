/*
 * Shows a batting table of runs, average, strike rate, fours and sixes per player, from an
 * ArrayList of string maps passed as the "orangetable" extra. onCreate opens DBIPL, then
 * inflateOrangeCap adds one inflated row per map to a LinearLayout. Each row takes its image name
 * from the database by personId. The database is closed after the loop, and the transparent web
 * view then loads an inline ad page.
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

public class OrangeCapDisplay extends Activity {

	private ArrayList<HashMap<String, String>> orangeTable;
	private LinearLayout ll_inflator;
	private DBIPL dbIPL;
	private WebView wv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orangecap);
		dbIPL = new DBIPL(this);
		dbIPL.open();
		// Unchecked cast; the value under "orangetable" must be an ArrayList of HashMap<String,
		// String>.
		orangeTable = (ArrayList<HashMap<String, String>>) getIntent().getSerializableExtra("orangetable");
		ll_inflator = (LinearLayout) findViewById(R.id.ll_orangecapinflater);
		inflateOrangeCap();
		wv = (WebView) findViewById(R.id.webAdd);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html = "<html><body style='margin:0;padding:0;'><body><script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'></script></body></html>";
		wv.loadData(html, "text/html", "utf-8");
	}

	private void inflateOrangeCap() {
		// Clears the container so only this table's rows are shown.
		ll_inflator.removeAllViews();
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				int size = orangeTable.size();
		// An empty table shows an error toast and no rows; the database is still closed
		// afterwards.
		if(size == 0)
			Toast.makeText(this, "Some Error Occured, Please Try Again...", Toast.LENGTH_LONG).show();			

		for (int i = 0; i < size; i++) {
			View customView = inflater.inflate(R.layout.orangecapinflater,null);
			ImageView iv_PlayerImage = (ImageView) customView.findViewById(R.id.imgPlayeOrangeCap);
			TextView tv_PlayerName = (TextView) customView.findViewById(R.id.txtPlayerNmOrangeCap);
			TextView tv_Runs = (TextView) customView.findViewById(R.id.txtRunsOrangeCap);
			TextView tv_Avg = (TextView) customView.findViewById(R.id.txtAvgOrangeCap);
			TextView tv_SR = (TextView) customView.findViewById(R.id.txtSrOrangeCap);
			TextView tv_Fours = (TextView) customView.findViewById(R.id.txtFoursOrangeCap);
			TextView tv_Sixes = (TextView) customView.findViewById(R.id.txtSixesOrangeCap);
			// personId must parse as an int. The image name DBIPL returns, say abc, is looked up
			// as <package>:drawable/abc, giving 0 when no drawable matches.
			int id1 = this.getResources().getIdentifier(this.getPackageName()+":drawable/"+dbIPL.getImageByPlayerId(Integer.parseInt(orangeTable.get(i).get("personId"))), null, null);
			iv_PlayerImage.setImageResource(id1);
			// For example, Name X with teamSN Y shows as "X (Y)".
			tv_PlayerName.setText(orangeTable.get(i).get("Name")+" ("+orangeTable.get(i).get("teamSN")+")");
			// Values are shown as stored, without trimming; string concatenation turns a missing
			// key into the text "null" instead of throwing.
			tv_Runs.setText(""+orangeTable.get(i).get("runsScored"));
			tv_Avg.setText(""+orangeTable.get(i).get("avg"));
			tv_SR.setText(""+orangeTable.get(i).get("strikeRate"));
			tv_Fours.setText(""+orangeTable.get(i).get("fours"));
			tv_Sixes.setText(""+orangeTable.get(i).get("sixes"));
			ll_inflator.addView(customView);
		}
		// Closed after the loop, since each row queried it for an image name.
		dbIPL.close();
	
		
	}
	
}
