/*
 * Fetches one series' statistics as JSON over HTTP and flattens them into a SeriesStatsStructure
 * made of lists of string maps, with one map per team or player row. getSeriesStats sends a GET
 * for a fixed query URL through HttpRequest and walks query, then results, then Series. It builds
 * the points table from Participant.Team, then scans the SeriesStat array for the one labelled
 * block and reads its Batting Best, Batting Most and Bowling Best lists by their type tag. Each
 * JSON field is copied as a string under a renamed camel-case key, and screens such as
 * TopScorerDisplay read those keys back. A missing required key or a wrong JSON shape aborts the
 * whole call with JSONException.
 */
package com.cyrelor.seriesstates;

import android.util.Log;

import com.cyrelor.helper.HttpRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesStatsParser {
	
	/**
	 * Log tag used for the request and response lines below.
	 */
	private final String TAG="SeriesStatsParser";
	
	/**
	 * One HttpRequest per parser, created in the constructor and reused by every getSeriesStats
	 * call.
	 */
	private HttpRequest  httpRequest;
	
	
	public SeriesStatsParser()
	{
		httpRequest = new HttpRequest();
	}

	/**
	 * Returns a new structure on each call; lists whose type is absent from the response stay as
	 * the structure's initial empty lists, and a type seen twice keeps only the rows of its last
	 * occurrence.
	 */
	public SeriesStatsStructure getSeriesStats() throws ClientProtocolException, IOException, JSONException
	{
		// Fixed query URL whose parameters are already percent-encoded and passed unchanged; it
		// asks for JSON format, which is why the body is parsed with org.json below.
		String url = "http://query.yahooapis.com/v1/public/yql?q=select%20*%20from%20cricket.series.ongoing%20where%20series_id%3D11385%20and%20output%3D%27complete%27&format=json&env=store%3A%2F%2F0TxIGQMQbObzvU4Apia0V0";
		
		Log.i(TAG, "Sending request :::::::::");
		String jsonStr = httpRequest.sendGet(url);
		
		// Logs the whole response body, which helps when a later getX call throws on an unexpected
		// shape.
		Log.i(TAG, "Json String :: "+jsonStr);
		
		// The body must be one JSON object; any other text throws JSONException here, before any
		// list is built.
		JSONObject jsonObjMain = new JSONObject(jsonStr);
		JSONObject jsonObjchild=jsonObjMain.getJSONObject("query");
		
		JSONObject jsonResulSeriesObj=jsonObjchild.getJSONObject("results");
		
		
		// Series is kept in its own variable because both the Participant points table and the
		// SeriesStat list hang off it.
		JSONObject jsonSeries=jsonResulSeriesObj.getJSONObject("Series");
		JSONObject jsonPart=jsonSeries.getJSONObject("Participant");
		
		SeriesStatsStructure seriesStatsStructure= new SeriesStatsStructure();
		
		//Points table List
		JSONArray jsonTeamList=jsonPart.getJSONArray("Team");
		// Team must be a JSON array, so a single team sent as a bare object makes getJSONArray
		// throw; rows keep the array's order.
		int teamListLength=jsonTeamList.length();
		
		ArrayList<HashMap<String, String>> pointsTable= new ArrayList<HashMap<String,String>>();
		
		for(int i=0;i<teamListLength;i++)
		{
			JSONObject jsonObjTeamChild=jsonTeamList.getJSONObject(i);
			
			// One map per team, with keys such as teamid renamed to teamID; every value stays a
			// string, so a net run rate is kept as text, not parsed as a number.
			HashMap<String, String> pointsTableTeamChild= new HashMap<String,String>();
			
			String teamId=jsonObjTeamChild.getString("teamid");
			pointsTableTeamChild.put("teamID", teamId);
			
			String teamName=jsonObjTeamChild.getString("Name");
			pointsTableTeamChild.put("teamName", teamName);
			
			// Played, Wins, Losses, Ties, NoResult, NetRunRate and Points are read from the nested
			// Result object, not from the team object itself.
			JSONObject jsonTeamResultObj=jsonObjTeamChild.getJSONObject("Result");
			
			String play=jsonTeamResultObj.getString("Played");
			pointsTableTeamChild.put("played", play);
			
			String wins=jsonTeamResultObj.getString("Wins");
			pointsTableTeamChild.put("wins", wins);
			
			String losses=jsonTeamResultObj.getString("Losses");
			pointsTableTeamChild.put("losses", losses);
			
			String ties=jsonTeamResultObj.getString("Ties");
			pointsTableTeamChild.put("ties", ties);
			
			String noResult=jsonTeamResultObj.getString("NoResult");
			pointsTableTeamChild.put("noResult", noResult);
			
			String netRunRate=jsonTeamResultObj.getString("NetRunRate");
			pointsTableTeamChild.put("netRunRate", netRunRate);
			
			String points=jsonTeamResultObj.getString("Points");
			pointsTableTeamChild.put("points", points);
			
		
			
			pointsTable.add(pointsTableTeamChild);
		}
		
		// set the pointsTable to the structure pointsTable
		seriesStatsStructure.setPointsTable(pointsTable);
		
		
		//Series stat list
		JSONArray jsonSeriesStatLstArray=jsonSeries.getJSONArray("SeriesStat");
		// Every SeriesStat entry is checked, not just the first; only the labelled one is parsed,
		// and if two entries matched, the second one's setters would replace the first one's
		// lists.
		int 	  listLength=jsonSeriesStatLstArray.length();
		
		for(int i=0;i<listLength;i++)
		{
			// The label comparison below trims the value and ignores case, so a which value of "
			// ipl-2013 " still matches.
			JSONObject jsonSeriesObj=jsonSeriesStatLstArray.getJSONObject(i);
			
			//series stat of ipl-2013
			
			if(jsonSeriesObj.getString("which").toString().trim().equalsIgnoreCase("IPL-2013"))
			{
				//series stat -> batting
				JSONObject jsonBattingSeriesObj=jsonSeriesObj.getJSONObject("Batting");
				
				//series stat -> batting -> best list
				JSONArray jsonBestlist=jsonBattingSeriesObj.getJSONArray("Best");
				
				// Batting Best holds one entry per type; only TS and ISCORE are read, and other
				// types are skipped without error.
				int  bestlistLength=jsonBestlist.length();
				for(int j=0;j<bestlistLength;j++)
				{
					
					JSONObject jsonBestListObj=jsonBestlist.getJSONObject(j);
					String type=jsonBestListObj.getString("type");
					 
					// TS rows go to orangeCapStats; a fresh list is built for this entry and then
					// set, replacing whatever list the structure held before.
					if(type.toString().trim().equalsIgnoreCase("TS"))
					{
						ArrayList<HashMap<String, String>> orangeCapStats = new ArrayList<HashMap<String,String>>();
						
						JSONArray jsonBestListBatsmanList=jsonBestListObj.getJSONArray("Batsman");
						
						int length=jsonBestListBatsmanList.length();
						for(int k=0;k<length;k++)
						{
							JSONObject jsonOrangeObj=jsonBestListBatsmanList.getJSONObject(k);
							
							HashMap<String, String> orangCap=new HashMap<String,String>();
							
							String order=jsonOrangeObj.getString("order");
							
							orangCap.put("order", order);
							
							String personId=jsonOrangeObj.getString("personid");
							orangCap.put("personId", personId);
							
							String teamSN=jsonOrangeObj.getString("teamsn");
							orangCap.put("teamSN", teamSN);
							
							String name=jsonOrangeObj.getString("Name");
							orangCap.put("Name", name);
							
							String runScored=jsonOrangeObj.getString("RunsScored");
							orangCap.put("runsScored", runScored);
							
							String avg=jsonOrangeObj.getString("Avg");
							orangCap.put("avg", avg);
							
							String strikeRate=jsonOrangeObj.getString("StrikeRate");
							orangCap.put("strikeRate", strikeRate);
							
							String fours=jsonOrangeObj.getString("Fours");
							orangCap.put("fours", fours);
							
							String sixes=jsonOrangeObj.getString("Sixes");
							orangCap.put("sixes", sixes);
							
							String matchCount=jsonOrangeObj.getString("MatchCount");
							orangCap.put("matchCount", matchCount);
							
							orangeCapStats.add(orangCap);
							
						}
						//set orange cap stats to the seriesStatsStructure
						seriesStatsStructure.setOrangeCapStats(orangeCapStats);
					}
					
					else if(type.toString().trim().equalsIgnoreCase("ISCORE"))
					{
						// ISCORE rows hold per-innings data, with BallFaced in place of MatchCount
						// and the opposing team from Oteam; the keys runsScored, ballsFaced,
						// strikeRate and againstTeam are the ones TopScorerDisplay reads.
						ArrayList<HashMap<String, String>> iScoreList = new ArrayList<HashMap<String,String>>();
						
						JSONArray jsonBestListBatsmanList=jsonBestListObj.getJSONArray("Batsman");
						
						int length=jsonBestListBatsmanList.length();
						for(int k=0;k<length;k++)
						{
							JSONObject jsonIScoreObj=jsonBestListBatsmanList.getJSONObject(k);
							
							HashMap<String, String> iScore=new HashMap<String,String>();
							
							
							
							String order=jsonIScoreObj.getString("order");
							iScore.put("order", order);
							
							String personId=jsonIScoreObj.getString("personid");
							iScore.put("personId", personId);
							
							String teamSN=jsonIScoreObj.getString("teamsn");
							iScore.put("teamSN", teamSN);
							
							String name=jsonIScoreObj.getString("Name");
							iScore.put("Name", name);
							
							String runScored=jsonIScoreObj.getString("RunsScored");
							iScore.put("runsScored", runScored);
							
							String avg=jsonIScoreObj.getString("Avg");
							iScore.put("avg", avg);
							
							String strikeRate=jsonIScoreObj.getString("StrikeRate");
							iScore.put("strikeRate", strikeRate);
							
							String fours=jsonIScoreObj.getString("Fours");
							iScore.put("fours", fours);
							
							String sixes=jsonIScoreObj.getString("Sixes");
							iScore.put("sixes", sixes);
							
							String ballsFaced=jsonIScoreObj.getString("BallFaced");
							iScore.put("ballsFaced", ballsFaced);
							
							// Oteam is an object, and only its content field is kept as the
							// opponent name.
							JSONObject jsonOtherTeamObj=jsonIScoreObj.getJSONObject("Oteam");
							
							String againstTeam =jsonOtherTeamObj.getString("content");
							iScore.put("againstTeam", againstTeam);
							
							iScoreList.add(iScore);
							
						}
						
						//set top scorer stats to structure topScoreStats
						seriesStatsStructure.setTopScoreStats(iScoreList);
					}	
					
				}// End of Batting best list
				
				//series stat -> batting -> most list
				JSONArray jsonMostlist=jsonBattingSeriesObj.getJSONArray("Most");
				
				// Batting Most entries are matched on FOURS, SIXES, FIFTIES and HUNDREDS; each row
				// keeps order, personId, teamSN, Name, count and matchCount.
				int  mostlistLength=jsonMostlist.length();
				for(int j=0;j<mostlistLength;j++)
				{
					
					JSONObject jsonMostListObj=jsonMostlist.getJSONObject(j);
					String type=jsonMostListObj.getString("type");
					 
					if(type.toString().trim().equalsIgnoreCase("FOURS"))
					{
						
						ArrayList<HashMap<String, String>> foursStats = new ArrayList<HashMap<String,String>>();
						// Batsman must be an array here; unlike the fifties and hundreds branches,
						// this branch has no single-object fallback.
						JSONArray jsonMostListBatsmanList=jsonMostListObj.getJSONArray("Batsman");
						
						int length=jsonMostListBatsmanList.length();
						
						for(int k=0;k<length;k++)
						{
							JSONObject jsonFourObj=jsonMostListBatsmanList.getJSONObject(k);
							
							HashMap<String, String> four=new HashMap<String,String>();
							
							String order=jsonFourObj.getString("order");
							four.put("order", order);
							
							String personId=jsonFourObj.getString("personid");
							four.put("personId", personId);
							
							String teamSN=jsonFourObj.getString("teamsn");
							four.put("teamSN", teamSN);
							
							String name=jsonFourObj.getString("Name");
							four.put("Name", name);
							
							String count=jsonFourObj.getString("Count");
							four.put("count", count);
							
							
							String matchCount=jsonFourObj.getString("MatchCount");
							four.put("matchCount", matchCount);
							
							foursStats.add(four);
							
							
						}

						//set fours stats to the seriesStatsStructure
						seriesStatsStructure.setFoursStats(foursStats);
					}
					
					else if(type.toString().trim().equalsIgnoreCase("SIXES"))
					{
						
						ArrayList<HashMap<String, String>> sixesStats = new ArrayList<HashMap<String,String>>();
						JSONArray jsonMostListBatsmanList=jsonMostListObj.getJSONArray("Batsman");
						
						int length=jsonMostListBatsmanList.length();
						
						for(int k=0;k<length;k++)
						{
							JSONObject jsonSixObj=jsonMostListBatsmanList.getJSONObject(k);
							
							HashMap<String, String> six=new HashMap<String,String>();
							
							String order=jsonSixObj.getString("order");
							six.put("order", order);
							
							String personId=jsonSixObj.getString("personid");
							six.put("personId", personId);
							
							String teamSN=jsonSixObj.getString("teamsn");
							six.put("teamSN", teamSN);
							
							String name=jsonSixObj.getString("Name");
							six.put("Name", name);
							
							String count=jsonSixObj.getString("Count");
							six.put("count", count);
							
							
							String matchCount=jsonSixObj.getString("MatchCount");
							six.put("matchCount", matchCount);
							
							
							sixesStats.add(six);
							
							
						}

						//set sixes stats to the seriesStatsStructure
						seriesStatsStructure.setSixesStats(sixesStats);
					}
					
					else if (type.toString().trim().equalsIgnoreCase("FIFTIES"))
					{
						
						// In this branch a missing Batsman key throws JSONException from
						// getJSONObject, and in the non-array case exactly one row is added.
						ArrayList<HashMap<String, String>> fiftiesStats = new ArrayList<HashMap<String,String>>();
					
						// "Batsman" is an array for several players, a single object for one
						if(jsonMostListObj.optJSONArray("Batsman")!=null)
						{
							JSONArray jsonMostListBatsmanList=jsonMostListObj.getJSONArray("Batsman");
							
							int length=jsonMostListBatsmanList.length();
							
							for(int k=0;k<length;k++)
							{
								JSONObject jsonFiftyObj=jsonMostListBatsmanList.getJSONObject(k);
								
								HashMap<String, String> fifties=new HashMap<String,String>();
								
								String order=jsonFiftyObj.getString("order");
								fifties.put("order", order);
								
								String personId=jsonFiftyObj.getString("personid");
								fifties.put("personId", personId);
								
								String teamSN=jsonFiftyObj.getString("teamsn");
								fifties.put("teamSN", teamSN);
								
								String name=jsonFiftyObj.getString("Name");
								fifties.put("Name", name);
								
								String count=jsonFiftyObj.getString("Count");
								fifties.put("count", count);
								
								
								String matchCount=jsonFiftyObj.getString("MatchCount");
								fifties.put("matchCount", matchCount);
								
								fiftiesStats.add(fifties);
							}
						}
						else
						{
							// Single-player case: the one object becomes a one-row list, so
							// callers handle both shapes the same way.
							JSONObject jsonFiftyObj=jsonMostListObj.getJSONObject("Batsman");
							
							HashMap<String, String> fifties=new HashMap<String,String>();
							
							String order=jsonFiftyObj.getString("order");
							fifties.put("order", order);
							
							String personId=jsonFiftyObj.getString("personid");
							fifties.put("personId", personId);
							
							String teamSN=jsonFiftyObj.getString("teamsn");
							fifties.put("teamSN", teamSN);
							
							String name=jsonFiftyObj.getString("Name");
							fifties.put("Name", name);
							
							String count=jsonFiftyObj.getString("Count");
							fifties.put("count", count);
							
							
							String matchCount=jsonFiftyObj.getString("MatchCount");
							fifties.put("matchCount", matchCount);
							
							
							
							fiftiesStats.add(fifties);
							
						}
						
						//set fifty  stats to the seriesStatsStructure
						seriesStatsStructure.setFiftiesStats(fiftiesStats);
					}
					
					else if (type.toString().trim().equalsIgnoreCase("HUNDREDS"))
					{
						// Only this branch accepts an absent or JSON-null Batsman; then the list
						// stays empty but is still set, replacing any earlier hundreds list.
						ArrayList<HashMap<String, String>> hundredsStats = new ArrayList<HashMap<String,String>>();
						
						// isNull is true for both a missing key and an explicit JSON null, so
						// either case skips parsing.
						if(!jsonMostListObj.isNull("Batsman"))
						{
							// Same array-or-object split as the fifties branch: optJSONArray
							// returns null when Batsman is a single object.
							if(jsonMostListObj.optJSONArray("Batsman")!=null)
							{
								JSONArray jsonMostListBatsmanList=jsonMostListObj.getJSONArray("Batsman");
								
								int length=jsonMostListBatsmanList.length();
								
								for(int k=0;k<length;k++)
								{
									JSONObject jsonHundredObj=jsonMostListBatsmanList.getJSONObject(k);
									
									HashMap<String, String> hundreds=new HashMap<String,String>();
									
									String order=jsonHundredObj.getString("order");
									hundreds.put("order", order);
									
									String personId=jsonHundredObj.getString("personid");
									hundreds.put("personId", personId);
									
									String teamSN=jsonHundredObj.getString("teamsn");
									hundreds.put("teamSN", teamSN);
									
									String name=jsonHundredObj.getString("Name");
									hundreds.put("Name", name);
									
									String count=jsonHundredObj.getString("Count");
									hundreds.put("count", count);
									
									
									String matchCount=jsonHundredObj.getString("MatchCount");
									hundreds.put("matchCount", matchCount);
									
									hundredsStats.add(hundreds);
									
									
								}
							}
							else
							{
								JSONObject jsonHundredObj=jsonMostListObj.getJSONObject("Batsman");
								
								HashMap<String, String> hundreds=new HashMap<String,String>();
								
								String order=jsonHundredObj.getString("order");
								hundreds.put("order", order);
								
								String personId=jsonHundredObj.getString("personid");
								hundreds.put("personId", personId);
								
								String teamSN=jsonHundredObj.getString("teamsn");
								hundreds.put("teamSN", teamSN);
								
								String name=jsonHundredObj.getString("Name");
								hundreds.put("Name", name);
								
								String count=jsonHundredObj.getString("Count");
								hundreds.put("count", count);
								
								
								String matchCount=jsonHundredObj.getString("MatchCount");
								hundreds.put("matchCount", matchCount);
								
								hundredsStats.add(hundreds);
							}
						}
						//set hundreds  stats to the seriesStatsStructure
						seriesStatsStructure.setHundredsStats(hundredsStats);
					}
					
				}// End of Batting most List
				
				//series stat -> bowling
				JSONObject jsonBowlingSeriesObj=jsonSeriesObj.getJSONObject("Bowling");
				//series stat -> bowling -> best list
				JSONArray bowlingBestLst=jsonBowlingSeriesObj.getJSONArray("Best");
				// Bowling Best is read after both batting lists; only type WT is used, and its
				// rows go to purpleCapStats.
				for(int j=0;j<bowlingBestLst.length();j++)
				{
					JSONObject jsonBowlBestObj=bowlingBestLst.getJSONObject(j);
					
					// The type is trimmed once here and then compared ignoring case.
					String type=jsonBowlBestObj.getString("type").toString().trim();
					
					if(type.equalsIgnoreCase("WT"))
					{
						// Bowler must be an array; each row carries overs, wickets taken, runs
						// given, maidens, economy and match count.
						JSONArray bowlerlst=jsonBowlBestObj.getJSONArray("Bowler");
						
						int bowlerListLength=bowlerlst.length();
						
						ArrayList<HashMap<String, String>> purpleCapStats = new ArrayList<HashMap<String,String>>();
						
						for(int k=0;k<bowlerListLength;k++)
						{
							JSONObject jsonPurpCapObj=bowlerlst.getJSONObject(k);
							
							HashMap<String, String> purpleCap=new HashMap<String,String>();
							
							String order=jsonPurpCapObj.getString("order");
							purpleCap.put("order", order);
							
							String personId=jsonPurpCapObj.getString("personid");
							purpleCap.put("personId", personId);
							
							String teamSN=jsonPurpCapObj.getString("teamsn");
							purpleCap.put("teamSN", teamSN);
							
							String name=jsonPurpCapObj.getString("Name");
							purpleCap.put("Name", name);
							
							String over=jsonPurpCapObj.getString("Overs");
							purpleCap.put("overs", over);
							
							String wicketTaken=jsonPurpCapObj.getString("WicketsTaken");
							purpleCap.put("wicketsTaken", wicketTaken);
							
							String runsGiven=jsonPurpCapObj.getString("RunsGiven");
							purpleCap.put("runsGiven", runsGiven);
							
							String maidens=jsonPurpCapObj.getString("Maidens");
							purpleCap.put("maidens", maidens);
							
							String economy=jsonPurpCapObj.getString("Economy");
							purpleCap.put("economy", economy);
							
							String matchCount=jsonPurpCapObj.getString("MatchCount");
							purpleCap.put("matchCount", matchCount);
							
							purpleCapStats.add(purpleCap);
						}
						
						//set purple cap stats to the seriesStatsStructure
						seriesStatsStructure.setPurpleCapStats(purpleCapStats);
						
						
					}
					
					
				}
				
			}// End of if condition ipl-2013
			
			else
			{
				// Entries with any other label are only logged and add nothing to the structure.
				Log.i(TAG, "Series stats not ipl-2012");
			}
			
		}// End of series stat list loop

		
		// Returned even if no entry matched, in which case only the points table is filled and
		// every other list keeps its initial empty value.
		return seriesStatsStructure;
	}
	
}
