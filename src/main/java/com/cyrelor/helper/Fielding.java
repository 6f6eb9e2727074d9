/*
 * Holds a player's fielding totals (catches, stumpings, run-outs) as Strings behind plain
 * accessors; nothing is validated, so an unset field reads as null.
 */
package com.cyrelor.helper;

public class Fielding {

	private String catchesTaken, stumpingsDone, runOuts;

	public String getCatchesTaken() {
		return catchesTaken;
	}

	public void setCatchesTaken(String catchesTaken) {
		this.catchesTaken = catchesTaken;
	}

	public String getStumpingsDone() {
		return stumpingsDone;
	}

	public void setStumpingsDone(String stumpingsDone) {
		this.stumpingsDone = stumpingsDone;
	}

	public String getRunOuts() {
		return runOuts;
	}

	public void setRunOuts(String runOuts) {
		this.runOuts = runOuts;
	}

}
