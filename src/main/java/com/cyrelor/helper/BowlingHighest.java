/*
 * Carries a bowler's best figures as three Strings behind accessors that store and return values
 * unchanged.
 */
package com.cyrelor.helper;

public class BowlingHighest {

	/**
	 * Wickets, runs and date are kept apart as text; each reads null until set.
	 */
	private String wicketsTaken, runsGiven, bowlingHighestDate;

	public String getWicketsTaken() {
		return wicketsTaken;
	}

	public void setWicketsTaken(String wicketsTaken) {
		this.wicketsTaken = wicketsTaken;
	}

	public String getRunsGiven() {
		return runsGiven;
	}

	public void setRunsGiven(String runsGiven) {
		this.runsGiven = runsGiven;
	}

	public String getBowlingHighestDate() {
		return bowlingHighestDate;
	}

	public void setBowlingHighestDate(String bowlingHighestDate) {
		this.bowlingHighestDate = bowlingHighestDate;
	}

}
