/*
 * Shows one cricket player's profile. onCreate binds every view and builds a query URL from the
 * "PID" extra. When a network is present, commonParser downloads the XML on a worker thread and
 * runs it through a SAX reader whose content handler is the shared parsingHandler. The worker
 * stores the resulting PlayerStats in a field and posts message 0 to mHandler, or -1 on a caught
 * failure. On the main thread, mHandler drops messages once onDestroy has set destroyed; otherwise
 * it either calls displayData or shows an error and closes. displayData fills the text views and
 * reveals each stats section only when its part of the model is non-null.
 */
package com.cyrelor.playerstats;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airpush.sdk.Airpush;
import com.alrilin.ipl2013livestats.R;
import com.cyrelor.helper.HttpRequest;
import com.cyrelor.helper.PlayerStats;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

//******************************************
//*****Class to parse data for PlayerStats*****
//******************************************

public class ParseDataForPlayerDetails extends Activity {
	
	/**
	 * Log tag used for the request URL and for the messages displayData logs when a section is
	 * missing.
	 */
	private final String TAG = ParseDataForPlayerDetails.class.getSimpleName();
	
	private ImageView iv_PlayerImage;
	
	private TextView tv_personal_name;
	private TextView tv_personal_dob;
	private TextView tv_personal_birthplace;
	
	private TextView tv_style_batting;
	private TextView tv_style_bowling;
	
	/**
	 * Section containers: displayData sets each one VISIBLE only when the matching part of the
	 * model exists, so any other visibility they have comes from the layout.
	 */
	private LinearLayout ll_battingstats;
	private TextView tv_batstats_matches;
	private TextView tv_batstats_innings;
	private TextView tv_batstats_notouts;
	private TextView tv_batstats_runs;
	private TextView tv_batstats_avg;
	private TextView tv_batstats_strikerate;
	private TextView tv_batstats_fifties;
	private TextView tv_batstats_century;
	private TextView tv_batstats_fours;
	private TextView tv_batstats_sixes;
	private TextView tv_batstats_ducks;
	
	private LinearLayout ll_bowlingstats;
	private TextView tv_bowlstats_matches;
	private TextView tv_bowlstats_innings;
	private TextView tv_bowlstats_balls;
	private TextView tv_bowlstats_runs;
	private TextView tv_bowlstats_wickets;
	private TextView tv_bowlstats_avg;
	private TextView tv_bowlstats_economy;
	private TextView tv_bowlstats_4wkts;
	private TextView tv_bowlstats_5wkts;
	private TextView tv_bowlstats_10wkts;
	
	private LinearLayout ll_fieldingstats;
	private TextView tv_field_catches;
	private TextView tv_field_runouts;
	private TextView tv_field_stumpings;
	
	private LinearLayout ll_ascaptain;
	private TextView tv_captain_won;
	private TextView tv_captain_lost;
	private TextView tv_captain_matches;
	private TextView tv_captain_nr;
	private TextView tv_captain_tie;
	private TextView tv_captain_winpercentage;
	
	private LinearLayout ll_bestfigures;
	private TextView tv_bat_bestfigures;
	private TextView tv_bowl_bestfigures;
	
	private LinearLayout ll_dismissals;
	private TextView tv_dismissals_caught;
	private TextView tv_dismissals_bowled;
	private TextView tv_dismissals_caughtbybowler;
	private TextView tv_dismissals_caughtbykeeper;
	private TextView tv_dismissals_lbw;
	private TextView tv_dismissals_retiredhurt;
	private TextView tv_dismissals_runout;
	private TextView tv_dismissals_stumped;
	
	private TextView tv_mom;
	
	Airpush airpush;
	
	/**
	 * Created once in onCreate, filled by the SAX callbacks on the worker thread, and read back
	 * there after the parse returns.
	 */
	private ParsingHandler parsingHandler;
	/**
	 * Written by the worker thread and read by displayData on the main thread, only after message
	 * 0 has been posted.
	 */
	private PlayerStats playerStats;
	/**
	 * Set only when commonParser starts a download, so it stays null on the offline and "0" paths;
	 * it is dismissed by mHandler or onDestroy, whichever runs first.
	 */
	private ProgressDialog pd;
	/**
	 * Set in onDestroy and checked at the top of mHandler, so a result that arrives after the
	 * screen closes touches no views.
	 */
	private boolean destroyed = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before the findViewById calls below, which would otherwise
		// find nothing.
		setContentView(R.layout.playerstats);

		iv_PlayerImage = (ImageView) findViewById(R.id.iv_player_image);
		
		tv_mom = (TextView) findViewById(R.id.tv_mom);
		
		tv_personal_name = (TextView) findViewById(R.id.tv_personal_name);
		tv_personal_dob = (TextView) findViewById(R.id.tv_personal_dob);
		tv_personal_birthplace = (TextView) findViewById(R.id.tv_personal_birthplace);
		
		tv_style_batting = (TextView) findViewById(R.id.tv_style_batting);
		tv_style_bowling = (TextView) findViewById(R.id.tv_style_bowling);
		
		ll_battingstats = (LinearLayout) findViewById(R.id.ll_battingstats);
		tv_batstats_matches = (TextView) findViewById(R.id.tv_batstats_matches);
		tv_batstats_innings = (TextView) findViewById(R.id.tv_batstats_innings);
		tv_batstats_notouts = (TextView) findViewById(R.id.tv_batstats_notouts);
		tv_batstats_runs = (TextView) findViewById(R.id.tv_batstats_runs);
		tv_batstats_avg = (TextView) findViewById(R.id.tv_batstats_avg);
		tv_batstats_strikerate = (TextView) findViewById(R.id.tv_batstats_strikerate);
		tv_batstats_century = (TextView) findViewById(R.id.tv_batstats_century);
		tv_batstats_fifties = (TextView) findViewById(R.id.tv_batstats_fifties);
		tv_batstats_fours = (TextView) findViewById(R.id.tv_batstats_fours);
		tv_batstats_sixes = (TextView) findViewById(R.id.tv_batstats_sixes);
		tv_batstats_ducks = (TextView) findViewById(R.id.tv_batstats_ducks);
		
		ll_bowlingstats = (LinearLayout) findViewById(R.id.ll_bowlingstats);
		tv_bowlstats_matches = (TextView) findViewById(R.id.tv_bowlstats_matches);
		tv_bowlstats_innings = (TextView) findViewById(R.id.tv_bowlstats_innings);
		tv_bowlstats_balls = (TextView) findViewById(R.id.tv_bowlstats_balls);
		tv_bowlstats_runs = (TextView) findViewById(R.id.tv_bowlstats_runs);
		tv_bowlstats_wickets = (TextView) findViewById(R.id.tv_bowlstats_wickets);
		tv_bowlstats_avg = (TextView) findViewById(R.id.tv_bowlstats_avg);
		tv_bowlstats_economy = (TextView) findViewById(R.id.tv_bowlstats_economy);
		tv_bowlstats_4wkts = (TextView) findViewById(R.id.tv_bowlstats_4wkts);
		tv_bowlstats_5wkts = (TextView) findViewById(R.id.tv_bowlstats_5wkts);
		tv_bowlstats_10wkts = (TextView) findViewById(R.id.tv_bowlstats_10wkts);
		
		ll_fieldingstats = (LinearLayout) findViewById(R.id.ll_fieldingstats);
		tv_field_catches = (TextView) findViewById(R.id.tv_field_catches);
		tv_field_runouts = (TextView) findViewById(R.id.tv_field_runouts);
		tv_field_stumpings = (TextView) findViewById(R.id.tv_field_stumpings);
		
		ll_ascaptain = (LinearLayout) findViewById(R.id.ll_ascaptain);
		tv_captain_won = (TextView) findViewById(R.id.tv_captain_won);
		tv_captain_lost = (TextView) findViewById(R.id.tv_captain_lost);
		tv_captain_tie = (TextView) findViewById(R.id.tv_captain_tie);
		tv_captain_nr = (TextView) findViewById(R.id.tv_captain_nr);
		tv_captain_matches = (TextView) findViewById(R.id.tv_captain_matches);
		tv_captain_winpercentage = (TextView) findViewById(R.id.tv_captain_winpercentage);
		
		ll_bestfigures = (LinearLayout) findViewById(R.id.ll_bestfigures);
		tv_bat_bestfigures = (TextView) findViewById(R.id.tv_bat_bestfigures);
		tv_bowl_bestfigures = (TextView) findViewById(R.id.tv_bowl_bestfigures);
		
		ll_dismissals = (LinearLayout) findViewById(R.id.ll_dismissals);
		tv_dismissals_caught = (TextView) findViewById(R.id.tv_dismissals_caught);
		tv_dismissals_bowled = (TextView) findViewById(R.id.tv_dismissals_bowled);
		tv_dismissals_caughtbybowler = (TextView) findViewById(R.id.tv_dismissals_caughtbybowler);
		tv_dismissals_caughtbykeeper = (TextView) findViewById(R.id.tv_dismissals_caughtbykeeper);
		tv_dismissals_lbw = (TextView) findViewById(R.id.tv_dismissals_lbw);
		tv_dismissals_retiredhurt = (TextView) findViewById(R.id.tv_dismissals_retiredhurt);
		tv_dismissals_runout = (TextView) findViewById(R.id.tv_dismissals_runout);
		tv_dismissals_stumped = (TextView) findViewById(R.id.tv_dismissals_stumped);
		
		// Must exist before commonParser runs, because the worker thread hands this same instance
		// to the XML reader.
		parsingHandler = new ParsingHandler();
		
		// The extras carry the player id used in the query ("PID") and a drawable name for the
		// photo ("Image").
		Bundle b = getIntent().getExtras();
		final String pid = b.getString("PID");
		// The pid is appended as-is after the already-encoded "player_id=" clause; for example,
		// pid "123" yields "...player_id%3D123&diagnostics=true...".
		final String url = "http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20cricket.player.profile%20where%20player_id%3D" + pid+ "&diagnostics=true&env=store%3A%2F%2F0TxIGQMQbObzvU4Apia0V0";
	
		String img = b.getString("Image");
		// The fully qualified "package:drawable/name" form lets getIdentifier resolve the drawable
		// by name; it returns 0 when no drawable has that name.
		int imageId = getResources().getIdentifier(getPackageName() + ":drawable/" + img, null, null);
		iv_PlayerImage.setImageResource(imageId);
		
		// When offline, or when the pid is "0", a toast is shown and finish() is called without
		// starting a download or dialog. finish() does not return from onCreate, so the ad setup
		// below still runs on those paths.
		if(isOnline(this)) {
			Log.i(TAG, "URL :: "+url);
			if(pid.equals("0")) {
				Toast.makeText(this, "No Results Found !!!", Toast.LENGTH_LONG).show();
				finish();
			} else
				commonParser(url);
		} else 	{
			Toast.makeText(this, "Please check your network connection", Toast.LENGTH_LONG).show();
			finish();
		}
		
		// The ad SDK gets the application context rather than this Activity, and several ad types
		// are started on every path through onCreate.
		airpush = new Airpush(getApplicationContext());
		airpush.startPushNotification(false);
		airpush.startIconAd();
		airpush.startDialogAd();
		airpush.startSmartWallAd();
		airpush.startLandingPageAd();
	}
	
	/**
	 * The dialog goes with the screen; a download still running is dropped when it ends.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// This and mHandler both run on the main thread, so every message handled after this point
		// sees the flag.
		destroyed = true;
		if(pd != null)
			pd.dismiss();
	}
	
	//******************************************
	//**method to check internet connection
	//******************************************
	public static Boolean isOnline(Context context) {
		// getActiveNetworkInfo gives null when there is no default network.
		// isConnectedOrConnecting also counts a network that is still connecting, so the request
		// can still fail later.
		ConnectivityManager cm = (ConnectivityManager)
		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) 
			return true;
		return false;
	}
	
	private void commonParser(final String strUrl) {
		
		// The dialog is indeterminate and not cancelable (last argument false), so the user cannot
		// close it; it stays up until mHandler or onDestroy dismisses it.
		pd = ProgressDialog.show(this, null, "Loading....", true, false);
		// Download and parsing run off the main thread. No reference to the thread is kept, so it
		// cannot be stopped; a late result is discarded through the destroyed flag instead.
		new Thread(new Runnable() {
	    	
	    	@Override
	    	public void run() {
	    		try {
	    			SAXParserFactory spf = SAXParserFactory.newInstance();
	    			// Namespace-aware parsing means the handler's element callbacks receive local
	    			// names and namespace URIs separately.
	    			spf.setNamespaceAware(true);
	    			SAXParser sp = spf.newSAXParser();
	    			
	    			// The features are set on the reader before parse is called, since they govern
	    			// how that parse treats entity declarations.
	    			XMLReader xr = sp.getXMLReader();
	    			// do not resolve external entities from the downloaded document
	    			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
	    			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	    			xr.setContentHandler(parsingHandler);
	    			
	    			HttpRequest httpRequest = new HttpRequest();
	    			// The whole response is held in memory as one string and then parsed from a
	    			// StringReader.
	    			String response = httpRequest.sendGet(strUrl);
		    		
		    		InputSource inputSource = new InputSource();
		    		// Because a character stream is supplied, the reader uses the already-decoded
		    		// characters and ignores this encoding value.
		    		inputSource.setEncoding("UTF-8");
		    		inputSource.setCharacterStream(new StringReader(response));
		    		xr.parse(inputSource);
		    		
		    		// parse returns only after every callback has run on this thread, so the
		    		// handler's model is complete here.
		    		playerStats = parsingHandler.getPlayerStats();
		    		
		    		// The message is sent only after playerStats is assigned, so displayData on
		    		// the main thread reads the finished model.
		    		mHandler.sendEmptyMessage(0);

				} catch (MalformedURLException e) {
					// Each caught failure is printed and reported as message -1, which shows an
					// error toast and closes the screen.
					e.printStackTrace();
					mHandler.sendEmptyMessage(-1);
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(-1);
				} catch (SAXException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(-1);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(-1);
				}
	    	}
	    }).start();
	
	}
	
	/**
	 * Created while the Activity is constructed on the main thread, so it is bound to the main
	 * looper and handleMessage may touch views.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// A download that ends after the screen is gone is dropped.
			if(destroyed)
				return;
			// 0 means the model is ready, and -1 means a caught failure. Any other value falls
			// through and only dismisses the dialog.
			if(msg.what == 0) {
				displayData();
			} else if(msg.what == -1) {
				Toast.makeText(ParseDataForPlayerDetails.this, "Error occured. Please try again", Toast.LENGTH_LONG).show();
				finish();
			}
			
			// The dialog is dismissed after either outcome, so it stays up while the views are
			// being filled.
			if(pd != null)
				pd.dismiss();
		}
		
	};
	
	/**
	 * Copies playerStats into the views on the main thread. Personal details and playing style are
	 * dereferenced without checks, while each match-stats section is checked for null before use.
	 */
	private void displayData() {
		
		// One formatter both parses "yyyy-MM-dd" and, after applyPattern, formats "dd-MMM-yyyy";
		// it is local because its pattern is changed partway through.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		
		tv_personal_name.setText(playerStats.getPersonalDetails().getFirstName() + " " + playerStats.getPersonalDetails().getLastName());
		String date = playerStats.getPersonalDetails().getDOB();
		try {
			// Keeps the part before "T": "1988-11-05T00:00:00" becomes "1988-11-05" and is shown
			// as "05-Nov-1988", with the month name in the default locale. Without a "T", indexOf
			// gives -1 and substring throws; the catch leaves the DOB view unchanged.
			date = date.substring(0, date.indexOf("T"));
			Date tempDate = dateFormat.parse(date);
			dateFormat.applyPattern("dd-MMM-yyyy");
			tv_personal_dob.setText("DOB : " + dateFormat.format(tempDate));
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
		}
			
		tv_personal_birthplace.setText("Birth Place : " + playerStats.getPersonalDetails().getPlaceOfBirth());
	
		tv_style_batting.setText(playerStats.getPersonalDetails().getPlayerStyle().getBatting());
		tv_style_bowling.setText(playerStats.getPersonalDetails().getPlayerStyle().getBowling());
		
		
		// Without match details, every stats section and the man-of-the-match view keep their
		// layout state.
		if(playerStats.getMatchDetails() != null) {
			
			tv_mom.setText(playerStats.getMatchDetails().getManOfTheMatch());
			
			if(playerStats.getMatchDetails().getBattingDetails() != null) {
				
				// Each section is made visible before its fields are filled, and each sub-model is
				// checked on its own.
				ll_battingstats.setVisibility(View.VISIBLE);
				
				tv_batstats_matches.setText(playerStats.getMatchDetails().getBattingDetails().getMatches());
				tv_batstats_innings.setText(playerStats.getMatchDetails().getBattingDetails().getInnings());
				tv_batstats_notouts.setText(playerStats.getMatchDetails().getBattingDetails().getNotOuts());
				tv_batstats_runs.setText(playerStats.getMatchDetails().getBattingDetails().getRuns());
				tv_batstats_avg.setText(playerStats.getMatchDetails().getBattingDetails().getAverage());
				tv_batstats_strikerate.setText(playerStats.getMatchDetails().getBattingDetails().getStrikeRate());
				tv_batstats_fifties.setText(playerStats.getMatchDetails().getBattingDetails().getFifties());
				tv_batstats_century.setText(playerStats.getMatchDetails().getBattingDetails().getHundreds());
				tv_batstats_fours.setText(playerStats.getMatchDetails().getBattingDetails().getFours());
				tv_batstats_sixes.setText(playerStats.getMatchDetails().getBattingDetails().getSixes());
				tv_batstats_ducks.setText(playerStats.getMatchDetails().getBattingDetails().getDucks());
				
				// The best-figures box is shared by batting and bowling, so it appears when either
				// one is present.
				ll_bestfigures.setVisibility(View.VISIBLE);
				
				// A "*" marks a not-out innings only when the flag equals "yes" exactly: 85 runs
				// from 60 balls shows "85*(60)" if not out, or "85(60)" otherwise.
				if(playerStats.getMatchDetails().getBattingDetails().getBattingHighest().getNotOut().equals("yes"))
					tv_bat_bestfigures.setText(playerStats.getMatchDetails().getBattingDetails().getBattingHighest().getRunsScored() + "*(" +
						playerStats.getMatchDetails().getBattingDetails().getBattingHighest().getBallsFaced() + ")");
				else
					tv_bat_bestfigures.setText(playerStats.getMatchDetails().getBattingDetails().getBattingHighest().getRunsScored() + "(" +
							playerStats.getMatchDetails().getBattingDetails().getBattingHighest().getBallsFaced() + ")");
				
				// The dismissals box shows only with batting details, since its values come from
				// the batting model.
				ll_dismissals.setVisibility(View.VISIBLE);
				
				tv_dismissals_caught.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getCaught());
				tv_dismissals_bowled.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getBowled());
				tv_dismissals_caughtbybowler.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getCaughtByBowler());
				tv_dismissals_caughtbykeeper.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getCaughtByKeeper());
				tv_dismissals_lbw.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getLBW());
				tv_dismissals_retiredhurt.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getRetiredHurt());
				tv_dismissals_runout.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getRunOut());
				tv_dismissals_stumped.setText(playerStats.getMatchDetails().getBattingDetails().getBattingDismissals().getStumped());
 				
			} else
				Log.i(TAG, "Batting NULL");
			
			if(playerStats.getMatchDetails().getBowlingDetails() != null) {
				
				ll_bowlingstats.setVisibility(View.VISIBLE);
				
				tv_bowlstats_matches.setText(playerStats.getMatchDetails().getBowlingDetails().getMatches());
				tv_bowlstats_wickets.setText(playerStats.getMatchDetails().getBowlingDetails().getWickets());
				tv_bowlstats_innings.setText(playerStats.getMatchDetails().getBowlingDetails().getInnings());
				tv_bowlstats_runs.setText(playerStats.getMatchDetails().getBowlingDetails().getRuns());
				tv_bowlstats_balls.setText(playerStats.getMatchDetails().getBowlingDetails().getBalls());
				tv_bowlstats_avg.setText(playerStats.getMatchDetails().getBowlingDetails().getAverage());
				tv_bowlstats_economy.setText(playerStats.getMatchDetails().getBowlingDetails().getEconomyRate());
				tv_bowlstats_4wkts.setText(playerStats.getMatchDetails().getBowlingDetails().getFourWickets());
				tv_bowlstats_5wkts.setText(playerStats.getMatchDetails().getBowlingDetails().getFiveWickets());
				tv_bowlstats_10wkts.setText(playerStats.getMatchDetails().getBowlingDetails().getTenWickets());
				
				ll_bestfigures.setVisibility(View.VISIBLE);
				
				// Best bowling is shown as wickets then runs: 4 wickets for 20 runs appears as
				// "4/20".
				tv_bowl_bestfigures.setText(playerStats.getMatchDetails().getBowlingDetails().getBowlingHighest().getWicketsTaken() + "/" +
						playerStats.getMatchDetails().getBowlingDetails().getBowlingHighest().getRunsGiven());
				
			} else
				Log.i(TAG, "Balling NULL");
				
			// Fielding counts are copied straight from the model without any calculation.
			if(playerStats.getMatchDetails().getFielding() != null) {
				
				ll_fieldingstats.setVisibility(View.VISIBLE);
				
				tv_field_catches.setText(playerStats.getMatchDetails().getFielding().getCatchesTaken());
				tv_field_runouts.setText(playerStats.getMatchDetails().getFielding().getRunOuts());
				tv_field_stumpings.setText(playerStats.getMatchDetails().getFielding().getStumpingsDone());
			} else
				Log.i(TAG, "Fielding NULL");
				
			// The captaincy figures, including the win percentage, are displayed as the model
			// supplies them; nothing is computed here.
			if(playerStats.getMatchDetails().getCaptain() != null) {
				
				ll_ascaptain.setVisibility(View.VISIBLE);
				
				tv_captain_won.setText(playerStats.getMatchDetails().getCaptain().getWon());
				tv_captain_lost.setText(playerStats.getMatchDetails().getCaptain().getLost());
				tv_captain_matches.setText(playerStats.getMatchDetails().getCaptain().getNumberOfMatches());
				tv_captain_nr.setText(playerStats.getMatchDetails().getCaptain().getNoResult());
				tv_captain_tie.setText(playerStats.getMatchDetails().getCaptain().getTie());
				tv_captain_winpercentage.setText(playerStats.getMatchDetails().getCaptain().getWinPercentage());
				
			} else
				Log.i(TAG, "Captain NULL");
		}
	}
}
