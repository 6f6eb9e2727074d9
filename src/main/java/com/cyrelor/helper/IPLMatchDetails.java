package com.cyrelor.helper;

/**
 * A player's IPL figures: man of the match awards and the batting, bowling, fielding and captaincy
 * sections; a section the profile lacks stays null.
 */
public class IPLMatchDetails {

	/**
	 * Text as received, shown unchanged on the profile, e.g. "12".
	 */
	private String manOfTheMatch;
	private BattingDetails battingDetails;
	private BowlingDetails bowlingDetails;
	private Fielding fielding;
	/**
	 * Stays null for a player with no captaincy record; the profile then hides its captaincy
	 * section.
	 */
	private Captain captain;

	public String getManOfTheMatch() {
		return manOfTheMatch;
	}

	public void setManOfTheMatch(String manOfTheMatch) {
		this.manOfTheMatch = manOfTheMatch;
	}

	public BattingDetails getBattingDetails() {
		return battingDetails;
	}

	public void setBattingDetails(BattingDetails battingDetails) {
		this.battingDetails = battingDetails;
	}

	public BowlingDetails getBowlingDetails() {
		return bowlingDetails;
	}

	public void setBowlingDetails(BowlingDetails bowlingDetails) {
		this.bowlingDetails = bowlingDetails;
	}

	public Fielding getFielding() {
		return fielding;
	}

	public void setFielding(Fielding fielding) {
		this.fielding = fielding;
	}

	public Captain getCaptain() {
		return captain;
	}

	public void setCaptain(Captain captain) {
		this.captain = captain;
	}

}
