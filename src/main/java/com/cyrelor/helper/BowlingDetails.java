/*
 * Holds one player's bowling totals as the strings received, without parsing, along with the best
 * figures as a nested BowlingHighest that stays null until set. Setters fill it, getters return
 * the same references, and no field depends on another.
 */
package com.cyrelor.helper;

/**
 * A player's bowling totals as unparsed strings, with the best figures.
 */
public class BowlingDetails {

	/**
	 * Ten totals, all text: an economy rate of 8.03 is kept as "8.03", so comparisons must parse
	 * first, and unset fields are null.
	 */
	private String matches, innings, balls, runs, wickets, average, economyRate, fourWickets, fiveWickets, tenWickets;
	/**
	 * null until setBowlingHighest runs.
	 */
	private BowlingHighest bowlingHighest;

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

	public String getBalls() {
		return balls;
	}

	public void setBalls(String balls) {
		this.balls = balls;
	}

	public String getRuns() {
		return runs;
	}

	public void setRuns(String runs) {
		this.runs = runs;
	}

	public String getWickets() {
		return wickets;
	}

	public void setWickets(String wickets) {
		this.wickets = wickets;
	}

	public String getAverage() {
		return average;
	}

	public void setAverage(String average) {
		this.average = average;
	}

	public String getEconomyRate() {
		return economyRate;
	}

	public void setEconomyRate(String economyRate) {
		this.economyRate = economyRate;
	}

	public String getFourWickets() {
		return fourWickets;
	}

	public void setFourWickets(String fourWickets) {
		this.fourWickets = fourWickets;
	}

	public String getFiveWickets() {
		return fiveWickets;
	}

	public void setFiveWickets(String fiveWickets) {
		this.fiveWickets = fiveWickets;
	}

	public String getTenWickets() {
		return tenWickets;
	}

	public void setTenWickets(String tenWickets) {
		this.tenWickets = tenWickets;
	}

	public BowlingHighest getBowlingHighest() {
		return bowlingHighest;
	}

	public void setBowlingHighest(BowlingHighest bowlingHighest) {
		this.bowlingHighest = bowlingHighest;
	}

}
