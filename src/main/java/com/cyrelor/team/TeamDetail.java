/*
 * Shows the team named by the "TEAM" extra and offers two buttons that pass the same name, under
 * the same "TEAM" key, to Schedule and to Players. The ad web view is loaded here without an
 * online check. Airpush ads are started with the application context each time the screen is
 * created.
 */
package com.cyrelor.team;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.airpush.sdk.Airpush;
import com.alrilin.ipl2013livestats.R;
import com.cyrelor.schedule.Schedule;

public class TeamDetail extends Activity {

	private Button btnSchedule, btnPlayer;

	private TextView txtheader;

	private WebView wv;
	
	/**
	 * Set from the extra in onCreate and read later by both click listeners, so it always holds
	 * the name shown in the header.
	 */
	String team="";

	Airpush airpush;
	
	private static  String APPLICATION_ID ="YOUR_APPLICATION_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teamdetail);

		btnSchedule = (Button) findViewById(R.id.btnScheduleTeamDetail);
		btnPlayer = (Button) findViewById(R.id.btnPlayersTeamDetails);

		txtheader = (TextView) findViewById(R.id.txtTeamDetails);

		wv = (WebView) findViewById(R.id.webAddTeamDetail);
		
		team = getIntent().getExtras().getString("TEAM");
		
		txtheader.setText(team);

		btnSchedule.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				Intent i = new Intent(TeamDetail.this, Schedule.class);

				b.putString("TEAM", team);
				
				i.putExtras(b);

				// The fade override must come right after startActivity to apply to this
				// transition.
				startActivity(i);
				
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		});
		
		btnPlayer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				Intent i = new Intent(TeamDetail.this, Players.class);

				b.putString("TEAM", team);
				
				i.putExtras(b);

				startActivity(i);
				
				overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		});
		
		WebSettings settings = wv.getSettings();
		settings.setJavaScriptEnabled(true);
		wv.setBackgroundColor(Color.TRANSPARENT);
		String html = "<html><body style='margin:0;padding:0;'><body>"
				+ "<script type='text/javascript' src='https://ad.leadboltads.net/show_app_ad.js?section_id=YOUR_SECTION_ID'>"
				+ "</script></body></html>";
		wv.loadData(html, "text/html", "utf-8");
		
		// Both ad types are started each time this screen is created, after the web view ad has
		// been loaded.
		airpush = new Airpush(getApplicationContext());
        airpush.startIconAd();
        airpush.startSmartWallAd();

	}

}
