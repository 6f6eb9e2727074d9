/*
 * Checks the screens built from the bundled database: the schedule, the team list and a team's
 * detail, schedule and players, and the venue list and details. Each test starts from a fresh home
 * screen opened in openHome, follows a button or row click to the next activity through the
 * TestSupport helpers, and compares row counts and texts with the rows the database ships with.
 * The expected counts, 10 matches, 9 teams and 9 venues, and all the strings therefore change
 * whenever the bundled data does.
 */
package com.alrilin.ipl2013livestats;

import static com.alrilin.ipl2013livestats.TestSupport.click;
import static com.alrilin.ipl2013livestats.TestSupport.list;
import static com.alrilin.ipl2013livestats.TestSupport.next;
import static com.alrilin.ipl2013livestats.TestSupport.openTeam;
import static com.alrilin.ipl2013livestats.TestSupport.row;
import static com.alrilin.ipl2013livestats.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cyrelor.playerstats.ParseDataForPlayerDetails;
import com.cyrelor.schedule.Schedule;
import com.cyrelor.team.Players;
import com.cyrelor.team.Team;
import com.cyrelor.team.TeamDetail;
import com.cyrelor.venue.Stadium;
import com.cyrelor.venue.StadiumDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The screens that list the bundled database: each opened from the screen that opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {

	private MainActivity home;

	@Before
	public void openHome() throws InterruptedException {
		// Runs before every test, so each one begins from a newly built home screen.
		home = TestSupport.home();
	}

	@Test
	public void scheduleListsEveryMatch() throws Exception {
		Schedule schedule = click(home, R.id.btnSchedule, Schedule.class);
		ListView list = list(schedule, R.id.listSchedule);
		// Ten rows means every match in the bundled data reached the adapter; rows keep the list
		// order, so row 0 is the opening match and row 1 the next.
		assertEquals(10, list.getAdapter().getCount());
		View first = row(list, 0);
		assertEquals("Kolkata V/S Delhi", text(first, R.id.txtTeamsScheduleInf));
		assertEquals("Eden Gardens, Kolkata", text(first, R.id.txtVenueScheduleInf));
		assertEquals("03-Apr-2013 Wed 8:00 PM", text(first, R.id.txtTimeScheduleInf));
		assertEquals("Banglore V/S Mumbai", text(row(list, 1), R.id.txtTeamsScheduleInf));
		// The header reads "Schedule" when opened from home, while from a team it shows that
		// team's name, as checked further down.
		assertEquals("Schedule", text(schedule.getWindow().getDecorView(), R.id.txtScheduleSchedule));
	}

	/**
	 * Left while it loads, the schedule takes its dialog along and drops the load; left once
	 * loaded, it closes its cursor.
	 */
	@Test
	public void leavingTheScheduleReleasesItsDialogAndCursor() throws Exception {
		home.findViewById(R.id.btnSchedule).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		// Only create() runs, so the activity is still loading, with its progress dialog showing,
		// when the dialog is captured.
		ActivityController<Schedule> loading = Robolectric.buildActivity(Schedule.class, intent).create();
		Dialog dialog = ShadowDialog.getLatestDialog();
		loading.destroy();
		assertFalse(dialog.isShowing());
		// Waits long enough for the load to finish in real time, then runs the looper so any
		// posted result would reach the list; the null adapter below shows it was dropped.
		Thread.sleep(1000);
		ShadowLooper.idleMainLooper();
		assertNull(((ListView) loading.get().findViewById(R.id.listSchedule)).getAdapter());
		// A second, fully set-up instance from the same intent gets its adapter filled before it
		// is torn down.
		ActivityController<Schedule> loaded = Robolectric.buildActivity(Schedule.class, intent).setup();
		final ListView list = list(loaded.get(), R.id.listSchedule);
		loaded.pause().stop().destroy();
		// Building a row after destroy reads the closed cursor, which throws
		// IllegalStateException.
		assertThrows(IllegalStateException.class, () -> row(list, 0));
	}

	@Test
	public void teamsListsEveryTeamAndATapOpensIt() throws Exception {
		Team teams = click(home, R.id.btnTeams, Team.class);
		ListView list = list(teams, R.id.listAllTeam);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("Chennai", text(row(list, 0), R.id.txtTeamInflater));
		assertEquals("Banglore", text(row(list, 8), R.id.txtTeamInflater));
		// Index 3 is the fourth team row, which the title check confirms is Kolkata; the same
		// index is used by the other team tests.
		TeamDetail kolkata = openTeam(home, 3);
		assertEquals("Kolkata", text(kolkata.getWindow().getDecorView(), R.id.txtTeamDetails));
	}

	@Test
	public void aTeamsScheduleHoldsOnlyItsMatches() throws Exception {
		Schedule schedule = click(openTeam(home, 3), R.id.btnScheduleTeamDetail, Schedule.class);
		ListView list = list(schedule, R.id.listSchedule);
		// Of the ten matches only two involve Kolkata, at home or away, shown in list order.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Kolkata V/S Delhi", text(row(list, 0), R.id.txtTeamsScheduleInf));
		assertEquals("Rajasthan V/S Kolkata", text(row(list, 1), R.id.txtTeamsScheduleInf));
		assertEquals("Kolkata", text(schedule.getWindow().getDecorView(), R.id.txtScheduleSchedule));
	}

	@Test
	public void aTeamsPlayersOpenTheirProfiles() throws Exception {
		Players players = click(openTeam(home, 3), R.id.btnPlayersTeamDetails, Players.class);
		ListView list = list(players, R.id.listPlayers);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals("Gautam Gambhir", text(row(list, 0), R.id.txtPlayerInflater));
		// Row 1 is the second player; his profile screen receives an id under "PID" and an image
		// name under "Image".
		row(list, 1).findViewById(R.id.layoutPlayerInflater).performClick();
		Intent profile = shadowOf(players).getNextStartedActivity();
		assertEquals(ParseDataForPlayerDetails.class.getName(), profile.getComponent().getClassName());
		Bundle extras = profile.getExtras();
		assertEquals("1009", extras.getString("PID"));
		assertEquals("sunilnarine", extras.getString("Image"));
	}

	@Test
	public void venuesListEveryStadiumAndOpenItsDetails() throws Exception {
		Stadium venues = click(home, R.id.btnVenues, Stadium.class);
		ListView list = list(venues, R.id.listVenue);
		assertEquals(9, list.getAdapter().getCount());
		assertEquals("M. Chinnaswamy Stadium,Banglore", text(row(list, 0), R.id.txtVenueInflater));
		// Row 4 is the Eden Gardens venue; its details fill the info, pitch, home team, manager,
		// airport and railway fields.
		row(list, 4).findViewById(R.id.layoutVenueInflater).performClick();
		View eden = next(venues, StadiumDetails.class).getWindow().getDecorView();
		assertEquals("Established in 1864, the oldest cricket ground in India.", text(eden, R.id.txtInfoVenueDetails));
		assertEquals("Good for batting, with turn for the spinners later in the game.", text(eden, R.id.txtPitchVenueDetails));
		assertEquals("Home Team : Kolkata Knight Riders", text(eden, R.id.txtHomeTeamVenueDetails));
		assertEquals("Managed by : Cricket Association of Bengal", text(eden, R.id.txtManagedbyVenueDetails));
		assertEquals("Netaji Subhas Chandra Bose International Airport", text(eden, R.id.txtAirportVenueDetails));
		assertEquals("Howrah Junction", text(eden, R.id.txtRailwayVenueDetails));
		// The first venue has no airport or railway data, and those two fields come out as empty
		// strings.
		row(list, 0).findViewById(R.id.layoutVenueInflater).performClick();
		View chinnaswamy = next(venues, StadiumDetails.class).getWindow().getDecorView();
		assertEquals("", text(chinnaswamy, R.id.txtAirportVenueDetails));
		assertEquals("", text(chinnaswamy, R.id.txtRailwayVenueDetails));
	}
}
