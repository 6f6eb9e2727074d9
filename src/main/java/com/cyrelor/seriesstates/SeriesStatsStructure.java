/*
 * Holds the parsed series data as eight independent lists of string maps, one per table: points
 * table, orange and purple cap, top scores, fours, sixes, fifties and hundreds. Each list starts
 * empty, so a getter returns an empty list, not null, until its setter runs. Setters store the
 * list reference they are given, and getters return that stored list itself, so a caller's changes
 * to it show up in the structure.
 */
package com.cyrelor.seriesstates;

import java.util.ArrayList;
import java.util.HashMap;

public class SeriesStatsStructure {
	
    
	 public ArrayList<HashMap<String, String>> getPointsTable() {
		return pointsTable;
	}

	/**
	 * Replaces the list wholesale; passing null makes the matching getter return null from then
	 * on.
	 */
	public void setPointsTable(ArrayList<HashMap<String, String>> pointsTable) {
		this.pointsTable = pointsTable;
	}

	public ArrayList<HashMap<String, String>> getOrangeCapStats() {
		return orangeCapStats;
	}

	public void setOrangeCapStats(
			ArrayList<HashMap<String, String>> orangeCapStats) {
		this.orangeCapStats = orangeCapStats;
	}

	public ArrayList<HashMap<String, String>> getTopScoreStats() {
		return topScoreStats;
	}

	public void setTopScoreStats(ArrayList<HashMap<String, String>> topScoreStats) {
		this.topScoreStats = topScoreStats;
	}

	public ArrayList<HashMap<String, String>> getFoursStats() {
		return foursStats;
	}

	public void setFoursStats(ArrayList<HashMap<String, String>> foursStats) {
		this.foursStats = foursStats;
	}

	public ArrayList<HashMap<String, String>> getSixesStats() {
		return sixesStats;
	}

	public void setSixesStats(ArrayList<HashMap<String, String>> sixesStats) {
		this.sixesStats = sixesStats;
	}

	public ArrayList<HashMap<String, String>> getFiftiesStats() {
		return fiftiesStats;
	}

	public void setFiftiesStats(ArrayList<HashMap<String, String>> fiftiesStats) {
		this.fiftiesStats = fiftiesStats;
	}

	public ArrayList<HashMap<String, String>> getHundredsStats() {
		return hundredsStats;
	}

	public void setHundredsStats(
			ArrayList<HashMap<String, String>> hundredsStats) {
		this.hundredsStats = hundredsStats;
	}

	public ArrayList<HashMap<String, String>> getPurpleCapStats() {
		return purpleCapStats;
	}

	public void setPurpleCapStats(
			ArrayList<HashMap<String, String>> purpleCapStats) {
		this.purpleCapStats = purpleCapStats;
	}

	/**
	 * The keys in each row map are whatever the parser wrote, such as personId, Name and teamSN;
	 * this class does not check them.
	 */
	private ArrayList<HashMap<String, String>> pointsTable = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> orangeCapStats = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> topScoreStats = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> foursStats = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> sixesStats = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> fiftiesStats = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> hundredsStats = new ArrayList<HashMap<String, String>>();
	
	private ArrayList<HashMap<String, String>> purpleCapStats = new ArrayList<HashMap<String, String>>();

}
