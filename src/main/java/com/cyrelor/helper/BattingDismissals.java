/*
 * Holds a player's batting dismissal counts by kind, one String per kind, each read and written
 * through a plain getter and setter pair with no checks or conversion.
 */
package com.cyrelor.helper;

public class BattingDismissals {

	/**
	 * Every field is null until its setter runs, and values stay text, so callers must parse them
	 * before any arithmetic.
	 */
	private String caught, bowled, caughtByBowler, caughtByKeeper, LBW,
			retiredHurt, runOut,stumped;

	public String getCaught() {
		return caught;
	}

	public void setCaught(String caught) {
		this.caught = caught;
	}

	public String getBowled() {
		return bowled;
	}

	public void setBowled(String bowled) {
		this.bowled = bowled;
	}

	public String getCaughtByBowler() {
		return caughtByBowler;
	}

	public void setCaughtByBowler(String caughtByBowler) {
		this.caughtByBowler = caughtByBowler;
	}

	public String getCaughtByKeeper() {
		return caughtByKeeper;
	}

	public void setCaughtByKeeper(String caughtByKeeper) {
		this.caughtByKeeper = caughtByKeeper;
	}

	public String getLBW() {
		return LBW;
	}

	/**
	 * The parameter name differs from the field, so this assignment needs no this prefix.
	 */
	public void setLBW(String lBW) {
		LBW = lBW;
	}

	public String getRetiredHurt() {
		return retiredHurt;
	}

	public void setRetiredHurt(String retiredHurt) {
		this.retiredHurt = retiredHurt;
	}

	public String getRunOut() {
		return runOut;
	}

	public void setRunOut(String runOut) {
		this.runOut = runOut;
	}

	public String getStumped() {
		return stumped;
	}

	public void setStumped(String stumped) {
		this.stumped = stumped;
	}

}
