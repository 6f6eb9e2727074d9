package com.cyrelor.helper;

/**
 * A parsed player profile: personal details and the IPL match figures; either may be null.
 */
public class PlayerStats {

	/**
	 * Null until the parser sets it; there is no default, so check both parts before use.
	 */
	private PersonalDetails personalDetails;
	private IPLMatchDetails matchDetails;

	public PersonalDetails getPersonalDetails() {
		return personalDetails;
	}

	public void setPersonalDetails(PersonalDetails personalDetails) {
		this.personalDetails = personalDetails;
	}

	public IPLMatchDetails getMatchDetails() {
		return matchDetails;
	}

	public void setMatchDetails(IPLMatchDetails matchDetails) {
		this.matchDetails = matchDetails;
	}

}
