/*
 * Builds a PlayerStats object from a SAX stream of a player profile, keeping personal details,
 * playing style and IPL career figures while ignoring blocks of other match types. startDocument
 * creates the top-level holders. startElement sets boolean context flags and allocates a holder
 * when a section opens with the required attributes. characters gathers element text into one
 * shared buffer, and endElement sends that trimmed text to the setter picked by the tag name and
 * the current flags, then attaches finished sections to their parents. Callers read the result
 * through getPlayerStats once parsing ends.
 */
package com.cyrelor.playerstats;

import android.util.Log;

import com.cyrelor.helper.BattingDetails;
import com.cyrelor.helper.BattingDismissals;
import com.cyrelor.helper.BattingHighest;
import com.cyrelor.helper.BowlingDetails;
import com.cyrelor.helper.BowlingHighest;
import com.cyrelor.helper.Captain;
import com.cyrelor.helper.Fielding;
import com.cyrelor.helper.IPLMatchDetails;
import com.cyrelor.helper.PersonalDetails;
import com.cyrelor.helper.PlayerStats;
import com.cyrelor.helper.PlayerStyle;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps all parse state in fields shared by the callbacks, so routing depends on SAX calling
 * start, characters and end for each element in document order.
 */
public class ParsingHandler extends DefaultHandler {

	/**
	 * Result object, created in startDocument; it receives personal details when Style closes and
	 * match details when an IPL MatchStats closes.
	 */
	private PlayerStats playerStats;

	private final String TAG = "ParsingHandler";

	/**
	 * Element names compared, ignoring case, against the trimmed local name in both element
	 * callbacks.
	 */
	private final String FIRST_NAME = "FirstName";
	private final String LAST_NAME = "LastName";
	private final String DOB = "DateOfBirth";
	private final String CITY = "City";
	private final String BATTING = "Batting";
	private final String STYLE = "Style";

	/**
	 * MATCH_TYPE is the attribute read on MatchStats to decide whether the block is the IPL one.
	 */
	private final String MATCH_STATS = "MatchStats";
	private final String MATCH_TYPE = "mtype";
	private final String MOM = "MOM";
	private final String TYPE = "type";
	private final String VALUE = "value";
	private final String MATCHES = "Matches";
	private final String INNINGS = "Innings";
	private final String NOT_OUTS = "NotOuts";
	private final String RUNS = "Runs";
	private final String HIGHEST = "Highest";
	private final String RUNS_SCORED = "RunsScored";
	private final String BALLS_FACED = "BallsFaced";
	private final String STRIKE_RATE = "StrikeRate";
	private final String AVERAGE = "Average";
	private final String HUNDREDS = "Hundreds";
	private final String FIFTIES = "Fifties";
	private final String FOURS = "Fours";
	private final String SIXES = "Sixes";
	private final String DISMISSAL = "Dismissal";
	private final String DUCKS = "Ducks";

	private final String BOWLING = "Bowling";
	private final String BALLS = "Balls";
	private final String WICKETS = "Wickets";
	private final String BEST_BOWLING = "BBI";
	private final String WICKETS_TAKEN = "WicketsTaken";
	private final String RUNS_GIVEN = "RunsGiven";
	private final String DATE_OCCURED = "DateOccured";
	private final String ECONOMY_RATE = "EconomyRate";
	private final String FOUR_WICKETS = "FourWickets";
	private final String FIVE_WICKETS = "FiveWickets";
	private final String TEN_WICKETS = "TenWickets";

	private final String FIELDING = "Fielding";
	private final String CATCHES_TAKEN = "CatchesTaken";
	private final String STUMPINGS_DONE = "StumpingsDone";
	private final String RUN_OUTS = "RunOuts";

	private final String CAPTAIN = "Captain";
	private final String WON = "Won";
	private final String LOST = "Lost";
	private final String TIE = "Tie";
	private final String NO_RESULT = "NoResult";
	private final String NUMBER_OF_MATCHES = "NumberOfMatches";
	private final String WIN_PERCENTAGE = "WinPercentage";

	/**
	 * isIPL is true between the start and end of an IPL MatchStats, and isStyleTag inside Style.
	 * The other flags mark an open qualifying Batting, Bowling, batting Highest, Fielding or
	 * Captain section, so shared leaf names such as Matches or Runs reach the right holder.
	 */
	private boolean isStyleTag = false, isBattingTag = false, isBowlingTag = false, isHighestBattingTag = false,
			isFieldingTag = false, isCaptainTag = false, isIPL = false;

	/**
	 * Text buffer filled by characters and emptied at the end of every endElement call.
	 */
	private StringBuilder builder;

	/**
	 * Filled by the FirstName, LastName, DateOfBirth and City end tags whatever the context, and
	 * linked to playerStats only when Style closes.
	 */
	private PersonalDetails personalDetails;
	private PlayerStyle playerStyle;

	/**
	 * Single IPL record per parse, created in startDocument; batting, bowling, fielding, captain
	 * and MOM values are all attached to it.
	 */
	private IPLMatchDetails careerDetails;
	private BattingDetails battingDetails;
	private BowlingDetails bowlingDetails;
	private Fielding fieldingDetails;
	private Captain captainDetails;
	private BattingHighest battingHighest;
	private BowlingHighest bowlingHighest;
	private BattingDismissals battingDismissals;

	/**
	 * type attribute of the latest batting Dismissal start tag, read again when that Dismissal
	 * closes to choose the setter.
	 */
	private String dismissalType;

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// New holders for each parse, so the new PlayerStats and its details start empty.
		builder = new StringBuilder();
		personalDetails = new PersonalDetails();
		careerDetails = new IPLMatchDetails();
		playerStats = new PlayerStats();
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// The MatchStats test runs first. A MatchStats whose mtype is IPL, in any case, opens the
		// IPL context. A MatchStats of another type matches no later branch, and every later
		// branch except Style needs isIPL, so nothing inside that block is collected.
		if (localName.toString().trim().equalsIgnoreCase(MATCH_STATS)
				&& attributes.getValue(MATCH_TYPE).toString().trim().equalsIgnoreCase("IPL")) {
			isIPL = true;
			Log.i(TAG, "IPL initialised");
		}

		else if (localName.toString().trim().equalsIgnoreCase(STYLE)) {
			// Opens the style block; inside it Batting and Bowling are plain text values, not stat
			// sections.
			isStyleTag = true;
			playerStyle = new PlayerStyle();
		}

		else if (localName.toString().trim().equalsIgnoreCase(BATTING)) {
			// Only a Batting element inside IPL with type against and value all sets isBattingTag.
			// A Batting block with other attribute values leaves the flag false, so its children
			// are skipped.
			if (isStyleTag == false && isIPL == true && attributes.getValue("type").toString().trim()
					.equalsIgnoreCase("against") && attributes.getValue("value").toString().trim()
					.equalsIgnoreCase("all")) {

				// New batting and dismissal holders for each qualifying section; they join
				// careerDetails only when this Batting closes.
				isBattingTag = true;
				battingDetails = new BattingDetails();
				battingDismissals = new BattingDismissals();
			}
		}

		else if (localName.toString().trim().equalsIgnoreCase(BOWLING)) {
			if (isStyleTag == false && isIPL == true && attributes.getValue("type").toString().trim()
					.equalsIgnoreCase("against") && attributes.getValue("value").toString().trim()
					.equalsIgnoreCase("all")) {

				isBowlingTag = true;
				bowlingDetails = new BowlingDetails();
			}
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(HIGHEST)) {
			// Highest is tracked only inside batting. Anywhere else isHighestBattingTag stays
			// false, so that block's RunsScored, BallsFaced and StrikeRate never reach
			// battingHighest.
			if (isBattingTag == true) {
				isHighestBattingTag = true;
				battingHighest = new BattingHighest();
			}
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(RUNS_SCORED)
				&& isHighestBattingTag == true) {
			// not_out is read at the start tag because endElement receives only the element text,
			// not its attributes.
			battingHighest.setNotOut(attributes.getValue("not_out").toString());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase("Dismissal") && isBattingTag == true) {
			// The type is kept here because endElement has no attributes; the count inside the
			// element arrives later through characters.
			dismissalType = attributes.getValue("type").toString().trim();
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(BEST_BOWLING)
				&& isBowlingTag == true) {
			// BBI holder. Its WicketsTaken, RunsGiven and DateOccured values are routed by
			// isBowlingTag, since no BBI flag exists.
			bowlingHighest = new BowlingHighest();
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FIELDING)
				&& attributes.getValue("role").toString().trim().equalsIgnoreCase("fielder")
				&& attributes.getValue("type").toString().trim().equalsIgnoreCase("against")
				&& attributes.getValue("value").toString().trim().equalsIgnoreCase("all")) {

			// Fielding counts only with role fielder together with type against and value all.
			isFieldingTag = true;
			fieldingDetails = new Fielding();
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(CAPTAIN)) {
			if (attributes.getValue("type").toString().trim().equalsIgnoreCase("against") && attributes
					.getValue("value").toString().trim().equalsIgnoreCase("all")) {

				// Captain section with type against and value all; its Won, Lost, Tie and other
				// totals go into captainDetails.
				isCaptainTag = true;
				captainDetails = new Captain();
			}
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		super.characters(ch, start, length);
		// SAX may deliver one element's text in several chunks, so they are appended rather than
		// assigned. Whitespace between tags lands here too, which is why every read trims.
		builder.append(ch, start, length);
	}

	/**
	 * Only the first matching branch of the else-if chain runs, so order matters for shared names.
	 * For example, DateOccured goes to battingHighest while isHighestBattingTag is set, and to
	 * bowlingHighest only when it is not set and isBowlingTag is.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		super.endElement(uri, localName, qName);
		// Name, birth date and city tags are read in any context, inside or outside IPL.
		if (localName.toString().trim().equalsIgnoreCase(FIRST_NAME)) {
			personalDetails.setFirstName(builder.toString().trim());
		}

		else if (localName.toString().trim().equalsIgnoreCase(LAST_NAME)) {
			personalDetails.setLastName(builder.toString().trim());
		}

		else if (localName.toString().trim().equalsIgnoreCase(DOB)) {
			personalDetails.setDOB(builder.toString().trim());
		}

		else if (localName.toString().trim().equalsIgnoreCase(CITY)) {
			personalDetails.setPlaceOfBirth(builder.toString().trim());
		}

		else if (localName.toString().trim().equalsIgnoreCase(BATTING)) {
			// Inside Style the text is the batting style. Otherwise closing a qualifying section
			// attaches the dismissals to the details and the details to careerDetails, then clears
			// the flag so later Matches or Runs tags are not written into this section.
			if (isStyleTag == true)
				playerStyle.setBatting(builder.toString().trim());
			else if (isStyleTag == false && isIPL == true && isBattingTag == true) {
				battingDetails.setBattingDismissals(battingDismissals);
				careerDetails.setBattingDetails(battingDetails);
				isBattingTag = false;
			}
		}

		else if (localName.toString().trim().equalsIgnoreCase(BOWLING)) {
			// Same split for Bowling. Clearing isBowlingTag also stops later WicketsTaken,
			// RunsGiven or DateOccured tags from reaching this section's BBI holder.
			if (isStyleTag == true)
				playerStyle.setBowling(builder.toString().trim());
			else if (isStyleTag == false && isIPL == true && isBowlingTag == true) {
				careerDetails.setBowlingDetails(bowlingDetails);
				isBowlingTag = false;
			}
		}

		else if (localName.toString().trim().equalsIgnoreCase(STYLE)) {
			// Personal details join playerStats only here, so a document without a Style element
			// leaves them unattached.
			personalDetails.setPlayerStyle(playerStyle);
			playerStats.setPersonalDetails(personalDetails);
			isStyleTag = false;
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(MOM)) {
			careerDetails.setManOfTheMatch(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(MATCHES)) {
			// Matches, Innings, Runs and Average appear in both sections. Batting wins when both
			// flags are set, and with neither set the value is dropped.
			if (isBattingTag == true)
				battingDetails.setMatches(builder.toString().trim());
			else if (isBowlingTag == true)
				bowlingDetails.setMatches(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(INNINGS)) {
			if (isBattingTag == true)
				battingDetails.setInnings(builder.toString().trim());

			else if (isBowlingTag == true)
				bowlingDetails.setInnings(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(NOT_OUTS) && isBattingTag == true) {
			battingDetails.setNotOuts(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(RUNS)) {
			if (isBattingTag == true)
				battingDetails.setRuns(builder.toString().trim());

			else if (isBowlingTag == true)
				bowlingDetails.setRuns(builder.toString().trim());

		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(AVERAGE)) {
			if (isBattingTag == true)
				battingDetails.setAverage(builder.toString().trim());

			else if (isBowlingTag == true)
				bowlingDetails.setAverage(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(STRIKE_RATE)) {
			// Inside a batting Highest the rate goes to battingHighest, otherwise to the batting
			// totals; a rate under Bowling is not stored. Example:
			// <Highest><StrikeRate>150.0</StrikeRate> inside Batting stores "150.0" on
			// battingHighest.
			if (isBattingTag == true && isHighestBattingTag == false)
				battingDetails.setStrikeRate(builder.toString().trim());
			else if (isHighestBattingTag == true && isBattingTag == true)
				battingHighest.setStrikeRate(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(HUNDREDS) && isBattingTag == true) {
			battingDetails.setHundreds(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FIFTIES) && isBattingTag == true) {
			battingDetails.setFifties(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FIFTIES) && isBattingTag == true) {
			battingDetails.setFifties(builder.toString().trim());
		}
		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FOURS) && isBattingTag == true) {
			battingDetails.setFours(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(SIXES) && isBattingTag == true) {
			battingDetails.setSixes(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(DUCKS) && isBattingTag == true) {
			battingDetails.setDucks(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(RUNS_SCORED)
				&& isHighestBattingTag == true) {
			battingHighest.setRunsScored(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(BALLS_FACED)
				&& isHighestBattingTag == true) {
			battingHighest.setBallsFaced(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(DATE_OCCURED)
				&& isHighestBattingTag == true) {
			battingHighest.setDate(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(HIGHEST)
				&& isHighestBattingTag == true) {
			// Attaches the highest score on close. Clearing the flag sends any later StrikeRate
			// back to battingDetails.
			battingDetails.setBattingHighest(battingHighest);
			isHighestBattingTag = false;
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase("Dismissal") && isBattingTag == true) {

			// Example: <Dismissal type="lbw">7</Dismissal> leaves dismissalType as "lbw", which
			// matches LBW ignoring case, so setLBW("7") runs. A type not listed here stores
			// nothing.
			if (dismissalType.toString().trim().equalsIgnoreCase("CAUGHT")) {
				battingDismissals.setCaught(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("BOWLED")) {
				battingDismissals.setBowled(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("CAUGHTBYBOWLER")) {
				battingDismissals.setCaughtByBowler(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("CAUGHTBYKEEPER")) {
				battingDismissals.setCaughtByKeeper(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("LBW")) {
				battingDismissals.setLBW(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("RETIREDHURT")) {
				battingDismissals.setRetiredHurt(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("RUNOUT")) {
				battingDismissals.setRunOut(builder.toString().trim());
			} else if (dismissalType.toString().trim().equalsIgnoreCase("STUMPED")) {
				battingDismissals.setStumped(builder.toString().trim());
			}
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(BALLS) && isBowlingTag == true) {
			bowlingDetails.setBalls(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(WICKETS) && isBowlingTag == true) {
			bowlingDetails.setWickets(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(ECONOMY_RATE) && isBowlingTag == true) {
			bowlingDetails.setEconomyRate(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FOUR_WICKETS) && isBowlingTag == true) {
			bowlingDetails.setFourWickets(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FIVE_WICKETS) && isBowlingTag == true) {
			bowlingDetails.setFiveWickets(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(TEN_WICKETS) && isBowlingTag == true) {
			bowlingDetails.setTenWickets(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(WICKETS_TAKEN) && isBowlingTag == true) {
			bowlingHighest.setWicketsTaken(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(RUNS_GIVEN) && isBowlingTag == true) {
			bowlingHighest.setRunsGiven(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(DATE_OCCURED) && isBowlingTag == true) {
			bowlingHighest.setBowlingHighestDate(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(BEST_BOWLING) && isBowlingTag == true) {
			// Attaches the best bowling figures when BBI closes. No flag needs clearing because
			// BBI routing rides on isBowlingTag.
			bowlingDetails.setBowlingHighest(bowlingHighest);
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(CATCHES_TAKEN) && isFieldingTag == true)
			fieldingDetails.setCatchesTaken(builder.toString().trim());

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(STUMPINGS_DONE)
				&& isFieldingTag == true) {
			fieldingDetails.setStumpingsDone(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(RUN_OUTS) && isFieldingTag == true) {
			fieldingDetails.setRunOuts(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(FIELDING) && isFieldingTag == true) {
			// Fielding totals join careerDetails on close. Clearing the flag stops later
			// CatchesTaken, StumpingsDone or RunOuts tags from being stored.
			careerDetails.setFielding(fieldingDetails);
			isFieldingTag = false;
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(WON) && isCaptainTag == true)
			captainDetails.setWon(builder.toString().trim());

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(LOST) && isCaptainTag == true) {
			captainDetails.setLost(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(TIE) && isCaptainTag == true) {
			captainDetails.setTie(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(NO_RESULT) && isCaptainTag == true) {
			captainDetails.setNoResult(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(NUMBER_OF_MATCHES)
				&& isCaptainTag == true) {
			captainDetails.setNumberOfMatches(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(WIN_PERCENTAGE)
				&& isCaptainTag == true) {
			captainDetails.setWinPercentage(builder.toString().trim());
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(CAPTAIN) && isCaptainTag == true) {
			// Captaincy record joins careerDetails on close, and later Won, Lost or Tie tags are
			// ignored until another qualifying Captain opens.
			careerDetails.setCaptain(captainDetails);
			isCaptainTag = false;
		}

		else if (isIPL == true && localName.toString().trim().equalsIgnoreCase(MATCH_STATS)) {
			// Closing the IPL MatchStats stores the career record and ends the IPL context, so
			// stat tags after it are ignored until another IPL MatchStats starts. Because
			// careerDetails is created once per document, a second IPL block writes into the same
			// object.
			playerStats.setMatchDetails(careerDetails);
			isIPL = false;
		}

		// Cleared after every end tag, including ones no branch matched, so each element's value
		// holds only text seen since the previous end tag.
		builder.setLength(0);
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	/**
	 * Returns the object built by the latest parse, or null before any document has started on
	 * this handler. Sections whose closing tags never arrived stay unset.
	 */
	public PlayerStats getPlayerStats() {
		return playerStats;
	}
}
