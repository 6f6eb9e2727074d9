/*
 * Tests the Stats branch: SeriesStatesOptions downloads one series file, 11385.json, from a
 * YqlStandIn, and each of its buttons opens a table screen for the points table, top scores,
 * orange and purple caps, or most fours, sixes, fifties and hundreds. Tests either serve the
 * shipped folder unchanged or read the shipped file as JSON, edit it, and serve the edited copy
 * from a temporary folder, which lets one test bend a single field, such as a net run rate, and
 * check how the screens handle it. A test that downloads calls stats once, and the server it
 * starts is stopped in stopStandIn.
 */
package com.alrilin.ipl2013livestats;

import static com.alrilin.ipl2013livestats.TestSupport.click;
import static com.alrilin.ipl2013livestats.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrelor.seriesstates.MostFiftiesDisplay;
import com.cyrelor.seriesstates.MostFoursDisplay;
import com.cyrelor.seriesstates.MostHundredsDisplay;
import com.cyrelor.seriesstates.MostSixesDisplay;
import com.cyrelor.seriesstates.OrangeCapDisplay;
import com.cyrelor.seriesstates.PointsTableDisplay;
import com.cyrelor.seriesstates.PurpleCapDisplay;
import com.cyrelor.seriesstates.SeriesStatesOptions;
import com.cyrelor.seriesstates.TopScorerDisplay;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import yql.YqlStandIn;

/**
 * Home > Stats and its screens, the series coming through the YQL stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesStatsTest {

	/**
	 * The folder served unchanged, and the source that edited series are read from.
	 */
	private static final File SHIPPED = new File("stubs/yql/data");

	/**
	 * A fresh folder per test, removed by the rule afterwards, holds an edited series so the
	 * shipped file is never changed.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private MainActivity home;
	private YqlStandIn standIn;

	@Before
	public void openHome() throws InterruptedException {
		home = TestSupport.home();
	}

	@After
	public void stopStandIn() {
		// Stays null when a test never starts a server, as in the offline test.
		if (standIn != null) {
			standIn.stop();
		}
	}

	private SeriesStatesOptions stats(File data) throws Exception {
		standIn = TestSupport.serve(data);
		final SeriesStatesOptions options = click(home, R.id.btnStats, SeriesStatesOptions.class);
		// seriesStats is set once the download has been parsed; waiting on it keeps the table
		// buttons from being pressed before the data exists.
		TestSupport.waitFor(() -> options.seriesStats != null);
		return options;
	}

	/**
	 * Serves the series as the test changed it, from a folder of its own.
	 */
	private SeriesStatesOptions stats(JSONObject series) throws Exception {
		// The file must be named 11385.json, the name served for the series the screen requests.
		Files.write(new File(folder.getRoot(), "11385.json").toPath(), series.toString().getBytes(StandardCharsets.UTF_8));
		return stats(folder.getRoot());
	}

	private JSONObject shippedSeries() throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(SHIPPED, "11385.json").toPath()), StandardCharsets.UTF_8));
	}

	private JSONArray most(JSONObject series) throws Exception {
		// Path into the first season's batting "Most" array; as the tests below use it, entry 2
		// holds the fifties and entry 3 the hundreds.
		return series.getJSONArray("SeriesStat").getJSONObject(0).getJSONObject("Batting").getJSONArray("Most");
	}

	private ViewGroup table(SeriesStatesOptions options, int button, Class<? extends Activity> screen, int container) {
		// Clicks the button on the options screen and returns the container the new screen fills
		// with one child per row.
		return (ViewGroup) click(options, button, screen).findViewById(container);
	}

	private void assertRow(View row, int[] ids, String... texts) {
		for (int i = 0; i < ids.length; i++) {
			assertEquals(texts[i], text(row, ids[i]));
		}
	}

	@Test
	public void theStatsDownloadAndEachButtonOpensItsTable() throws Exception {
		SeriesStatesOptions options = stats(SHIPPED);
		// The counts are the rows in the shipped series: 9 teams in the points table, 5 top
		// scores, 6 orange cap batsmen and 4 in each remaining list.
		assertEquals(9, table(options, R.id.btn_series_stats_points_table, PointsTableDisplay.class, R.id.ll_pointtableinflator).getChildCount());
		assertEquals(5, table(options, R.id.btn_series_stats_top_scores, TopScorerDisplay.class, R.id.ll_battingbestscore).getChildCount());
		assertEquals(6, table(options, R.id.btn_series_stats_orange_cap, OrangeCapDisplay.class, R.id.ll_orangecapinflater).getChildCount());
		assertEquals(4, table(options, R.id.btn_series_stats_purple_cap, PurpleCapDisplay.class, R.id.ll_purplecapinflater).getChildCount());
		assertEquals(4, table(options, R.id.btn_series_stats_fours, MostFoursDisplay.class, R.id.ll_battingfours_inflater).getChildCount());
		assertEquals(4, table(options, R.id.btn_series_stats_sixes, MostSixesDisplay.class, R.id.ll_battingmostsixes_inflater).getChildCount());
		assertEquals(4, table(options, R.id.btn_series_stats_fifties, MostFiftiesDisplay.class, R.id.ll_battingmostfifties_inflater).getChildCount());
		assertEquals(4, table(options, R.id.btn_series_stats_hundreds, MostHundredsDisplay.class, R.id.ll_battingmosthundred_inflater).getChildCount());
	}

	@Test
	public void thePointsTableSortsByPointsThenNetRunRateWithADashAsZero() throws Exception {
		JSONObject series = shippedSeries();
		JSONArray teams = series.getJSONObject("Participant").getJSONArray("Team");
		// Sets team 2's net run rate to -0.20 and team 8's to a dash, so two teams tie on 20
		// points with different rates.
		teams.getJSONObject(2).getJSONObject("Result").put("NetRunRate", "-0.20");
		teams.getJSONObject(8).getJSONObject("Result").put("NetRunRate", "-");
		ViewGroup rows = table(stats(series), R.id.btn_series_stats_points_table, PointsTableDisplay.class, R.id.ll_pointtableinflator);
		// The dash counts as zero, so at 20 points "-" comes above -0.20; other ties also go by
		// rate, as 22 with +0.53 sits above 22 with +0.44.
		String[] expected = { "22 +0.53", "22 +0.44", "20 -", "20 -0.20", "18 +0.45", "16 +0.23", "12 -0.10", "8 -1.01", "6 -0.85" };
		for (int i = 0; i < expected.length; i++) {
			View row = rows.getChildAt(i);
			assertEquals(expected[i], text(row, R.id.txtPoints) + " " + text(row, R.id.txtNetRunRate));
		}
		assertRow(rows.getChildAt(0), new int[] { R.id.txtMatches, R.id.txtWon, R.id.txtLoss, R.id.txtNoResult }, "16", "11", "5", "0");
	}

	@Test
	public void topScoresMarkANotOutScoreWithASuperscriptStar() throws Exception {
		ViewGroup rows = table(stats(SHIPPED), R.id.btn_series_stats_top_scores, TopScorerDisplay.class, R.id.ll_battingbestscore);
		View miller = rows.getChildAt(1);
		assertRow(miller, new int[] { R.id.txtPlayerNmbestIscore, R.id.txtRunsbestIscore, R.id.txtBallsBestIscore, R.id.txtSrbestIscore,
				R.id.txtFoursbestIscore, R.id.txtSixesbestIscore, R.id.txtOteambestIscore },
				"David Miller (KXIP)", "101*", "38", "265.8", "8", "7", "Royal Challengers Bangalore");
		Spanned runs = (Spanned) ((TextView) miller.findViewById(R.id.txtRunsbestIscore)).getText();
		// Characters 3 to 4 of "101*" are the star, which must carry exactly one superscript span;
		// a score without the not-out mark, as in row 2, shows bare digits.
		assertEquals(1, runs.getSpans(3, 4, SuperscriptSpan.class).length);
		assertEquals("101", text(rows.getChildAt(2), R.id.txtRunsbestIscore));
	}

	@Test
	public void theOrangeCapShowsEachBatsmansFigures() throws Exception {
		ViewGroup rows = table(stats(SHIPPED), R.id.btn_series_stats_orange_cap, OrangeCapDisplay.class, R.id.ll_orangecapinflater);
		assertRow(rows.getChildAt(0), new int[] { R.id.txtPlayerNmOrangeCap, R.id.txtRunsOrangeCap, R.id.txtAvgOrangeCap,
				R.id.txtSrOrangeCap, R.id.txtFoursOrangeCap, R.id.txtSixesOrangeCap },
				"Michael Hussey (CSK)", "733", "52.35", "129.5", "81", "17");
	}

	@Test
	public void thePurpleCapShowsEachBowlersFigures() throws Exception {
		ViewGroup rows = table(stats(SHIPPED), R.id.btn_series_stats_purple_cap, PurpleCapDisplay.class, R.id.ll_purplecapinflater);
		assertRow(rows.getChildAt(0), new int[] { R.id.txtPlayerNmbowlingwicket, R.id.txtMatchbowlingwicket, R.id.txtWksbowlingwicket,
				R.id.txtRunsbowlingwicket, R.id.txtMaidensBowlingWickets, R.id.txtEcoBowlingWickets },
				"Mitchell Johnson (MI)", "17", "24", "453", "0", "7.45");
	}

	@Test
	public void theMostFoursSixesFiftiesAndHundredsShowCountAndMatches() throws Exception {
		SeriesStatesOptions options = stats(SHIPPED);
		assertRow(table(options, R.id.btn_series_stats_fours, MostFoursDisplay.class, R.id.ll_battingfours_inflater).getChildAt(0),
				new int[] { R.id.txtPlayermostFours, R.id.txtFoursmostFours, R.id.txtMatchesmostFours }, "Michael Hussey (CSK)", "81", "17");
		assertRow(table(options, R.id.btn_series_stats_sixes, MostSixesDisplay.class, R.id.ll_battingmostsixes_inflater).getChildAt(1),
				new int[] { R.id.txtPlayermostSix, R.id.txtSixssmostSix, R.id.txtMatchesmostSix }, "Rohit Sharma (MI)", "28", "19");
		assertRow(table(options, R.id.btn_series_stats_fifties, MostFiftiesDisplay.class, R.id.ll_battingmostfifties_inflater).getChildAt(1),
				new int[] { R.id.txtPlayermostFifty, R.id.txtFiftymostFifty, R.id.txtMatchesmostFifty }, "Virat Kohli (RCB)", "6", "16");
		assertRow(table(options, R.id.btn_series_stats_hundreds, MostHundredsDisplay.class, R.id.ll_battingmosthundred_inflater).getChildAt(3),
				new int[] { R.id.txtPlayermostHundred, R.id.txtHundredmostHundred, R.id.txtMatchesmostHundred }, "David Miller (KXIP)", "1", "12");
	}

	@Test
	public void aLoneBatsmanSentAsAnObjectIsListedAndAnotherSeasonIgnored() throws Exception {
		JSONObject series = shippedSeries();
		JSONArray seasons = series.getJSONArray("SeriesStat");
		// Copies the first season as a second one tagged IPL-2012 and empties its best-score
		// batsmen, so reading that season as well would change the counts checked below.
		JSONObject otherSeason = new JSONObject(seasons.getJSONObject(0).toString()).put("which", "IPL-2012");
		otherSeason.getJSONObject("Batting").getJSONArray("Best").getJSONObject(0).put("Batsman", new JSONArray());
		seasons.put(otherSeason);
		JSONArray most = most(series);
		// Replaces the fifties list with its second batsman as a single object, and the hundreds
		// list with its third, the form a lone entry takes.
		most.getJSONObject(2).put("Batsman", most.getJSONObject(2).getJSONArray("Batsman").getJSONObject(1));
		most.getJSONObject(3).put("Batsman", most.getJSONObject(3).getJSONArray("Batsman").getJSONObject(2));
		SeriesStatesOptions options = stats(series);
		ViewGroup fifties = table(options, R.id.btn_series_stats_fifties, MostFiftiesDisplay.class, R.id.ll_battingmostfifties_inflater);
		// One row here shows a lone object is read as a list of one.
		assertEquals(1, fifties.getChildCount());
		assertEquals("Virat Kohli (RCB)", text(fifties.getChildAt(0), R.id.txtPlayermostFifty));
		ViewGroup hundreds = table(options, R.id.btn_series_stats_hundreds, MostHundredsDisplay.class, R.id.ll_battingmosthundred_inflater);
		assertEquals(1, hundreds.getChildCount());
		assertEquals("Suresh Raina (CSK)", text(hundreds.getChildAt(0), R.id.txtPlayermostHundred));
		// The orange cap keeps the shipped six rows, so the added season was not read.
		assertEquals(6, table(options, R.id.btn_series_stats_orange_cap, OrangeCapDisplay.class, R.id.ll_orangecapinflater).getChildCount());
	}

	@Test
	public void noHundredsShowTheEmptyListMessage() throws Exception {
		JSONObject series = shippedSeries();
		// Removing the hundreds' Batsman key leaves the table with no rows and brings up the error
		// toast instead.
		most(series).getJSONObject(3).remove("Batsman");
		ViewGroup hundreds = table(stats(series), R.id.btn_series_stats_hundreds, MostHundredsDisplay.class, R.id.ll_battingmosthundred_inflater);
		assertEquals(0, hundreds.getChildCount());
		assertEquals("Some Error Occured, Please Try Again...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offlineTheScreenSaysSoAndCloses() {
		TestSupport.goOffline();
		// Offline, the screen toasts and finishes straight away, before any download starts.
		SeriesStatesOptions options = click(home, R.id.btnStats, SeriesStatesOptions.class);
		assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
		assertTrue(options.isFinishing());
	}

	@Test
	public void aFailedDownloadSaysSoAndCloses() throws Exception {
		// Serves the empty temporary folder, so the request for 11385.json fails and the screen
		// reports the error once the failure comes back.
		standIn = TestSupport.serve(folder.getRoot());
		final SeriesStatesOptions options = click(home, R.id.btnStats, SeriesStatesOptions.class);
		TestSupport.waitFor(options::isFinishing);
		assertEquals("Error occured. Please try again", ShadowToast.getTextOfLatestToast());
	}
}
