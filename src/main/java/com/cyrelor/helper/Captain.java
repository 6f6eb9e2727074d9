/*
 * Holds a player's record as captain as six plain strings; nothing checks that won, lost, tied and
 * no-result add up to the match count, or that the win percentage agrees with them.
 */
package com.cyrelor.helper;

/**
 * A player's record as captain as strings: won, lost, tied, no result, matches and win percentage.
 */
public class Captain {

	/**
	 * Every value is stored as given, so the win percentage is text such as "60.74", not a number
	 * computed here.
	 */
	private String won, lost, tie, noResult, numberOfMatches, winPercentage;

	public String getWon() {
		return won;
	}

	public void setWon(String won) {
		this.won = won;
	}

	public String getLost() {
		return lost;
	}

	public void setLost(String lost) {
		this.lost = lost;
	}

	public String getTie() {
		return tie;
	}

	public void setTie(String tie) {
		this.tie = tie;
	}

	public String getNoResult() {
		return noResult;
	}

	public void setNoResult(String noResult) {
		this.noResult = noResult;
	}

	public String getNumberOfMatches() {
		return numberOfMatches;
	}

	public void setNumberOfMatches(String numberOfMatches) {
		this.numberOfMatches = numberOfMatches;
	}

	public String getWinPercentage() {
		return winPercentage;
	}

	public void setWinPercentage(String winPercentage) {
		this.winPercentage = winPercentage;
	}

}
