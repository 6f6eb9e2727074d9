/*
 * Holds a player's names, date of birth and birth place as the strings received, plus a nested
 * PlayerStyle that is null until set; no field is parsed or validated.
 */
package com.cyrelor.helper;

/**
 * A player's name, date of birth, birth place and playing style, as received.
 */
public class PersonalDetails {

	/**
	 * DOB stays text, so no date parsing or checking happens here.
	 */
	private String firstName, lastName, DOB, placeOfBirth;
	private PlayerStyle playerStyle;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getDOB() {
		return DOB;
	}

	public void setDOB(String dOB) {
		DOB = dOB;
	}

	public String getPlaceOfBirth() {
		return placeOfBirth;
	}

	public void setPlaceOfBirth(String placeOfBirth) {
		this.placeOfBirth = placeOfBirth;
	}

	public PlayerStyle getPlayerStyle() {
		return playerStyle;
	}

	public void setPlayerStyle(PlayerStyle playerStyle) {
		this.playerStyle = playerStyle;
	}

}
