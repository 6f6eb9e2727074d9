package com.cyrelor.helper;

/**
 * A player's batting and bowling styles as text.
 */
public class PlayerStyle {

	/**
	 * Shown as received, e.g. "Left-hand bat" and "Right-arm offbreak".
	 */
	private String batting, bowling;

	public String getBatting() {
		return batting;
	}

	public void setBatting(String batting) {
		this.batting = batting;
	}

	public String getBowling() {
		return bowling;
	}

	public void setBowling(String bowling) {
		this.bowling = bowling;
	}

}
