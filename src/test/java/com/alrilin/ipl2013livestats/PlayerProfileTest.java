/*
 * Exercises the player profile screen, ParseDataForPlayerDetails, reached by tapping a row in a
 * team's player list. Before each test a home screen is opened and a YqlStandIn serves the files
 * under stubs/yql/data; it is stopped after each test, and two tests stop it earlier so the
 * download fails. The helpers walk from team to players to profile and wait for the screen to
 * fill, since the profile is shown only after its download completes. Tests then check the shown
 * texts, which sections are visible, and the toast and finishing behaviour for a player without an
 * id, no network, a failed download and a screen left mid-download.
 */
package com.alrilin.ipl2013livestats;

import static com.alrilin.ipl2013livestats.TestSupport.click;
import static com.alrilin.ipl2013livestats.TestSupport.list;
import static com.alrilin.ipl2013livestats.TestSupport.next;
import static com.alrilin.ipl2013livestats.TestSupport.row;
import static com.alrilin.ipl2013livestats.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyrelor.playerstats.ParseDataForPlayerDetails;
import com.cyrelor.team.Players;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yql.YqlStandIn;

/**
 * A player's profile, opened from a team's player list, downloaded through the YQL stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerProfileTest {

	/**
	 * Row indexes in the team list, matching the order the team list test checks: 0 is Chennai, 3
	 * Kolkata, 8 Banglore.
	 */
	private static final int CHENNAI = 0, KOLKATA = 3, BANGLORE = 8;

	private MainActivity home;
	private YqlStandIn standIn;

	@Before
	public void openHome() throws Exception {
		home = TestSupport.home();
		// Serving starts before any test taps a player, so a profile's request finds its data.
		standIn = TestSupport.serve(new File("stubs/yql/data"));
	}

	@After
	public void stopStandIn() {
		standIn.stop();
	}

	/**
	 * Opens the given team's detail screen, then its players list.
	 */
	private Players players(int team) throws InterruptedException {
		return click(TestSupport.openTeam(home, team), R.id.btnPlayersTeamDetails, Players.class);
	}

	private ParseDataForPlayerDetails tap(Players players, int player) throws InterruptedException {
		// Taps the row's layout view, then builds the profile activity the tap started.
		row(list(players, R.id.listPlayers), player).findViewById(R.id.layoutPlayerInflater).performClick();
		return next(players, ParseDataForPlayerDetails.class);
	}

	private View shown(ParseDataForPlayerDetails profile) throws InterruptedException {
		final View screen = profile.getWindow().getDecorView();
		// The name text stays empty until the downloaded profile has been parsed and shown, so
		// waiting on it keeps the checks from reading fields too early.
		TestSupport.waitFor(() -> !text(screen, R.id.tv_personal_name).isEmpty());
		return screen;
	}

	private void assertTexts(View screen, int[] ids, String... texts) {
		// ids and texts are matched by position; texts must hold at least as many entries as ids.
		for (int i = 0; i < ids.length; i++) {
			assertEquals(texts[i], text(screen, ids[i]));
		}
	}

	/**
	 * His profile also holds T20 internationals after the IPL figures: those stay out.
	 */
	@Test
	public void aProfileShowsThePlayerAndHisIplFigures() throws Exception {
		View gayle = shown(tap(players(BANGLORE), 0));
		assertTexts(gayle, new int[] { R.id.tv_personal_name, R.id.tv_personal_dob, R.id.tv_personal_birthplace,
				R.id.tv_style_batting, R.id.tv_style_bowling, R.id.tv_mom },
				"Chris Gayle", "DOB : 21-Sep-1979", "Birth Place : Kingston", "Left-hand bat", "Right-arm offbreak", "12");
		assertTexts(gayle, new int[] { R.id.tv_batstats_matches, R.id.tv_batstats_innings, R.id.tv_batstats_notouts,
				R.id.tv_batstats_runs, R.id.tv_batstats_avg, R.id.tv_batstats_strikerate, R.id.tv_batstats_fifties,
				R.id.tv_batstats_century, R.id.tv_batstats_fours, R.id.tv_batstats_sixes, R.id.tv_batstats_ducks },
				"51", "51", "8", "2512", "58.42", "163.70", "17", "4", "197", "196", "2");
		assertTexts(gayle, new int[] { R.id.tv_bowlstats_matches, R.id.tv_bowlstats_innings, R.id.tv_bowlstats_balls,
				R.id.tv_bowlstats_runs, R.id.tv_bowlstats_wickets, R.id.tv_bowlstats_avg, R.id.tv_bowlstats_economy,
				R.id.tv_bowlstats_4wkts, R.id.tv_bowlstats_5wkts, R.id.tv_bowlstats_10wkts },
				"51", "40", "720", "963", "25", "38.52", "8.03", "0", "0", "0");
		assertTexts(gayle, new int[] { R.id.tv_field_catches, R.id.tv_field_runouts, R.id.tv_field_stumpings }, "15", "1", "0");
		assertTexts(gayle, new int[] { R.id.tv_bat_bestfigures, R.id.tv_bowl_bestfigures }, "175*(66)", "3/21");
		assertTexts(gayle, new int[] { R.id.tv_dismissals_caught, R.id.tv_dismissals_bowled, R.id.tv_dismissals_caughtbybowler,
				R.id.tv_dismissals_caughtbykeeper, R.id.tv_dismissals_lbw, R.id.tv_dismissals_retiredhurt,
				R.id.tv_dismissals_runout, R.id.tv_dismissals_stumped },
				"30", "7", "1", "1", "2", "0", "2", "0");
		// All five stat sections show for a player who has batting, bowling, fielding, best
		// figures and dismissals.
		for (int section : new int[] { R.id.ll_battingstats, R.id.ll_bowlingstats, R.id.ll_fieldingstats, R.id.ll_bestfigures, R.id.ll_dismissals }) {
			assertEquals(View.VISIBLE, gayle.findViewById(section).getVisibility());
		}
		// This profile has no captaincy figures, so that section stays hidden.
		assertEquals(View.GONE, gayle.findViewById(R.id.ll_ascaptain).getVisibility());
	}

	@Test
	public void aCaptainWhoNeverBowledShowsHisCaptaincyAndNoBowling() throws Exception {
		View dhoni = shown(tap(players(CHENNAI), 0));
		assertEquals(View.VISIBLE, dhoni.findViewById(R.id.ll_ascaptain).getVisibility());
		assertTexts(dhoni, new int[] { R.id.tv_captain_won, R.id.tv_captain_lost, R.id.tv_captain_tie, R.id.tv_captain_nr,
				R.id.tv_captain_matches, R.id.tv_captain_winpercentage },
				"65", "41", "0", "1", "107", "60.74");
		// With no bowling figures the bowling section is hidden and the best bowling text is left
		// empty, while best batting still reads runs, a not-out star and balls faced, as in
		// 70*(38).
		assertEquals(View.GONE, dhoni.findViewById(R.id.ll_bowlingstats).getVisibility());
		assertTexts(dhoni, new int[] { R.id.tv_bat_bestfigures, R.id.tv_bowl_bestfigures }, "70*(38)", "");
	}

	@Test
	public void aPlayerWithNoProfileIdFindsNoResults() throws Exception {
		// Row 2 of Kolkata's players carries no profile id, so the screen toasts and finishes at
		// once, with no download to wait on.
		ParseDataForPlayerDetails profile = tap(players(KOLKATA), 2);
		assertEquals("No Results Found !!!", ShadowToast.getTextOfLatestToast());
		assertTrue(profile.isFinishing());
	}

	@Test
	public void offlineTheProfileSaysSoAndCloses() throws Exception {
		Players players = players(KOLKATA);
		// The network is cut after the players list is open and before the tap, so only the
		// profile sees the offline state.
		TestSupport.goOffline();
		ParseDataForPlayerDetails profile = tap(players, 0);
		assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
		assertTrue(profile.isFinishing());
	}

	@Test
	public void aFailedDownloadSaysSoAndCloses() throws Exception {
		Players players = players(KOLKATA);
		// With nothing serving, the request fails; the toast is read only once the screen has
		// finished, since the failure arrives later.
		standIn.stop();
		final ParseDataForPlayerDetails profile = tap(players, 0);
		TestSupport.waitFor(profile::isFinishing);
		assertEquals("Error occured. Please try again", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Left while it downloads, the profile takes its dialog along, and the download's end, here a
	 * failure, shows nothing.
	 */
	@Test
	public void aProfileLeftWhileItDownloadsShowsNothingMore() throws Exception {
		Players players = players(KOLKATA);
		standIn.stop();
		row(list(players, R.id.listPlayers), 0).findViewById(R.id.layoutPlayerInflater).performClick();
		Intent intent = shadowOf(players).getNextStartedActivity();
		// Only create() runs, leaving the download pending and its progress dialog showing.
		ActivityController<ParseDataForPlayerDetails> profile = Robolectric.buildActivity(ParseDataForPlayerDetails.class, intent).create();
		Dialog dialog = ShadowDialog.getLatestDialog();
		profile.destroy();
		assertFalse(dialog.isShowing());
		// Gives the failing request time to return and runs the looper, so a toast posted by the
		// late result would be seen; none may appear.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		assertNull(ShadowToast.getTextOfLatestToast());
	}
}
