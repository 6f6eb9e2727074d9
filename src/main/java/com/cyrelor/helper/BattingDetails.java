/*
 * Holds one player's batting totals exactly as received, with no parsing or checks, so an average
 * of 58.42 stays the text "58.42" and a figure never set stays null. Two nested objects carry the
 * highest score and the breakdown of dismissals. Callers fill it through the setters and read it
 * back through the getters, and no figure here is derived from another.
 */
package com.cyrelor.helper;

/**
 * A player's batting totals as unparsed strings, with the highest score and the dismissals.
 */
public class BattingDetails {

	/**
	 * All eleven totals are strings, so any arithmetic or sorting on them needs parsing by the
	 * caller, and a non-numeric value passes through unchanged.
	 */
	private String matches, innings, notOuts, runs, average, strikeRate, hundreds, fifties, fours, sixes, ducks;
	/**
	 * Both nested parts start null and stay so unless their setters run, so readers must check
	 * them before use.
	 */
	private BattingHighest battingHighest;
	private BattingDismissals battingDismissals;

	public String getMatches() {
		return matches;
	}

	public void setMatches(String matches) {
		this.matches = matches;
	}

	public String getInnings() {
		return innings;
	}

	public void setInnings(String innings) {
		this.innings = innings;
	}

	public String getNotOuts() {
		return notOuts;
	}

	public void setNotOuts(String notOuts) {
		this.notOuts = notOuts;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getAverage() {
		return average;
	}

	public void setAverage(String average) {
		this.average = average;
	}

	public String getStrikeRate() {
		return strikeRate;
	}

	public void setStrikeRate(String strikeRate) {
		this.strikeRate = strikeRate;
	}

	public String getHundreds() {
		return hundreds;
	}

	public void setHundreds(String hundreds) {
		this.hundreds = hundreds;
	}

	public String getFifties() {
		return fifties;
	}

	public void setFifties(String fifties) {
		this.fifties = fifties;
	}

	public String getFours() {
		return fours;
	}

	public void setFours(String fours) {
		this.fours = fours;
	}

	public String getSixes() {
		return sixes;
	}

	public void setSixes(String sixes) {
		this.sixes = sixes;
	}

	public String getDucks() {
		return ducks;
	}

	public void setDucks(String ducks) {
		this.ducks = ducks;
	}

	public BattingHighest getBattingHighest() {
		return battingHighest;
	}

	public void setBattingHighest(BattingHighest battingHighest) {
		this.battingHighest = battingHighest;
	}

	public BattingDismissals getBattingDismissals() {
		return battingDismissals;
	}

	public void setBattingDismissals(BattingDismissals battingDismissals) {
		this.battingDismissals = battingDismissals;
	}

}
