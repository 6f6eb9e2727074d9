package com.cyrelor.helper;

/**
 * A batsman's highest score: runs, balls faced, strike rate, date and whether he was not out
 * ("yes" or "no"), all as unparsed strings.
 */
public class BattingHighest {

	/**
	 * On the profile screen these read as runs, a star when not out, then balls faced in brackets,
	 * as in 175*(66).
	 */
	private String runsScored, ballsFaced, strikeRate, date, notOut;

	public String getRunsScored() {
		return runsScored;
	}

	public void setRunsScored(String runsScored) {
		this.runsScored = runsScored;
	}

	public String getBallsFaced() {
		return ballsFaced;
	}

	public void setBallsFaced(String ballsFaced) {
		this.ballsFaced = ballsFaced;
	}

	public void setStrikeRate(String strikeRate) {
		this.strikeRate = strikeRate;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getNotOut() {
		return notOut;
	}

	public void setNotOut(String notOut) {
		this.notOut = notOut;
	}

}
