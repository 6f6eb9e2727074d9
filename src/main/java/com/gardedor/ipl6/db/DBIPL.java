/*
 * Wraps a prebuilt SQLite database of teams, players, matches and stadiums that ships in the app's
 * assets and is copied into the app's database folder. The constructor makes the copy when the
 * file can't be opened or when the package versionCode differs from the one saved under the "db"
 * preference, and then saves the new code. Callers must call open before any query and close
 * afterwards, because every query runs on the handle that open sets. Methods that return a Cursor
 * leave it on the first row and leave closing it to the caller; the lookups that return a value or
 * a collection close their own cursors.
 */
package com.gardedor.ipl6.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class DBIPL {
	/**
	 * These are the column names used in the projections; one name can belong to several tables,
	 * e.g. team is read from teams, players and stadiums.
	 */
	public static final String KEY_ROWID = "rowid";
    public static final String KEY_ID = "id";
    public static final String KEY_PID = "PID";
    public static final String KEY_PLAYER = "Player";
    public static final String KEY_NATION = "Nation";
    public static final String KEY_DATE = "Date";
    public static final String KEY_DAY = "Day";
    public static final String KEY_TIME = "Time";
    public static final String KEY_T1 = "Team1";
    public static final String KEY_T2 = "Team2";
    public static final String KEY_VENUE = "Venue";
    public static final String KEY_STADIUM = "stadium";
    public static final String KEY_CAPACITY = "capacity";
    public static final String KEY_INFO = "info";
    public static final String KEY_TEAM = "team";
    public static final String KEY_HOMETEAM = "hometeam";
    public static final String KEY_PITCH = "pitch";
    public static final String KEY_MANAGEDBY = "managedby";
    public static final String KEY_AIRPORT = "airport";
    public static final String KEY_NEARSTATE = "nearstate";
    public static final String KEY_RAILWAY = "railway";
    public static final String KEY_CATEGORY = "Category";
    public static final String KEY_IMAGE = "Image";
    public static final String KEY_IMAGE1 = "image";
    /**
     * The database file is DB_PATH + DB_NAME; copyDataBase, checkDataBase and open all use this
     * full path.
     */
    private static final String DB_PATH = "/data/data/com.alrilin.ipl2013livestats/databases/";
    private static final String DB_NAME = "DBIPL";
    private static final String TAG = "DBIPL";
    private static final String TABLE_TEAMS = "teams";
    private static final String TABLE_PLAYERS = "players";
    private static final String TABLE_MATCHES = "matches";
    private static final String TABLE_STADIUM = "stadiums";
    
	
	 private SQLiteDatabase db;
	 private final Context context;
	 
	 /**
	  * Returns the PackageInfo for this app, or null when the lookup throws NameNotFoundException.
	  */
	 private PackageInfo getPackageInfo() {
	        PackageInfo pi = null;
	        try {
	            pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }
	        return pi;
	    }
	 
	 public DBIPL(Context context) {
	        this.context = context;
	        
	        PackageInfo versionInfo = getPackageInfo();
			int versionCode = versionInfo.versionCode;
			
	        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
			// With no saved value the default 3 is used. So on a first run, a versionCode of 3
			// with an openable file skips the copy, while any other code forces one.
			int savedVersionCode = prefs.getInt("db", 3);
			
			// copy the bundled database when missing or when the app version changed
			if (!checkDataBase() ||versionCode!=savedVersionCode ) {
				try {
					// The version code is saved only after copyDataBase returns. If it throws an
					// IOException, the old code stays saved and the copy is tried again on the
					// next construction.
					copyDataBase();
					
					SharedPreferences.Editor edit = PreferenceManager
							.getDefaultSharedPreferences(context).edit();
					edit.putInt("db", versionCode);
					edit.commit();
					
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	    }
	 
	 public DBIPL open() throws SQLException {
			
		 Log.i(TAG, "DB Open");
        	
        // Opened read-write because updateMatches writes to the matches table; an SQLiteException
        // is thrown if the file can't be opened.
        db = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
        
        return this;
     }

     public void close() {
    	 Log.i(TAG, "DB Close");    	
    	 
    	
            // db is only set by open, so close must follow an open call.
            db.close();    	
    
	 }
     
     
     public String getStadiumByID(int stadium_id) {
         // The id is concatenated into the selection; since it is an int, it can only form a
         // number.
         Cursor mCursor = 
        		 db.query(TABLE_STADIUM, 
        				 new String[] {KEY_STADIUM},
            KEY_ROWID + " = " + stadium_id,
            null, null, null, null);
    
         String str = null;
         if (mCursor != null) {
             mCursor.moveToFirst();
     		try {
     			// The getCount check covers the case where no stadium has that rowid; moveToFirst
     			// then leaves no row to read, and null is returned.
     			if (mCursor.getCount() != 0) str = mCursor.getString(0);
     		} finally {
     			mCursor.close();
     		}
         }
         return str;
     }
     
     
     /**
      * Looks up the rowid by exact stadium name, with the name bound as an argument rather than
      * concatenated.
      */
     public int getStadiumByString(String stadium_name) {
         Cursor mCursor = 
        		 db.query(TABLE_STADIUM, 
        				 new String[] {KEY_ROWID},
           KEY_STADIUM + "=?",
            new String[] {String.valueOf(stadium_name)}, null, null, null);
    
         if (mCursor == null) {
        	 return -1;
         } else {
             // With no match, moveToFirst returns false and -1 is returned.
     		try {
     			return mCursor.moveToFirst() ? mCursor.getInt(0) : -1;
     		} finally {
     			mCursor.close();
     		}
         }
         
     }
     
     public String  getTeamNameById(int id)
     {   
    
    	 
    	 Cursor mCursor = db.query(TABLE_TEAMS, new String[] {KEY_TEAM},
    	            KEY_ROWID + " = " + id,
    	            null, null, null, null);
    	 
    	 String t = null;
         if (mCursor != null) {
             mCursor.moveToFirst();
     		try {
     			// As in getStadiumByID, null comes back when no team has that rowid.
     			if (mCursor.getCount() != 0) t = mCursor.getString(0);
     		} finally {
     			mCursor.close();
     		}
         }
         return t;  
         
     }
     
     /**
      * Results are sorted by team in ascending order. The venue list and the details screen both
      * depend on this order and on the column positions 0 to 11 of this projection, so changing
      * either one shifts what they display.
      */
     public  Cursor getAllStadium()
     {
        
         Cursor mCursor =
         		db.query(TABLE_STADIUM, new String[] {KEY_ROWID, KEY_TEAM,
         				KEY_STADIUM,KEY_CAPACITY, KEY_INFO, KEY_HOMETEAM,
         				KEY_PITCH,KEY_MANAGEDBY, KEY_AIRPORT, KEY_NEARSTATE, 
         				KEY_RAILWAY,KEY_IMAGE1}, null, null, null, null, KEY_TEAM+" ASC");
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor;  
         
     } 
     
     public  Cursor getAllPlayers()
     {
        
         Cursor mCursor =
         		db.query(TABLE_PLAYERS, new String[] {KEY_ROWID, KEY_PLAYER, KEY_NATION, KEY_TEAM}, null, null, null, null, null);
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor;  
         
     } 
     
     /**
      * The team text is trimmed before it is bound, so spaces around the argument don't stop a
      * match.
      */
     public  Cursor getAllPlayersOfteam(String team)
     {
        
         Cursor mCursor =
         		db.query(TABLE_PLAYERS, new String[] {KEY_ROWID, KEY_PLAYER, KEY_NATION, KEY_TEAM, KEY_CATEGORY, KEY_IMAGE, KEY_PID}, 
         				KEY_TEAM + "=?", new String[] {team.trim()}, null, null, null);
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor;  
         
     } 
     
     /**
      * Unlike getAllPlayersOfteam, this takes a numeric team id, concatenated into the selection,
      * and a category that is bound as an argument. It returns one map per player with the keys
      * name, nation, image and pid, read from columns 1, 2, 5 and 6. With no match the loop runs
      * zero times and an empty list is returned.
      */
     public ArrayList<HashMap<String, String>> getAllPlayersOfTeam(int teamid,String cat){
			
 		
 		ArrayList<HashMap<String, String>> values = new ArrayList<HashMap<String, String>>();
 		
 		Cursor mCursor =db.query(TABLE_PLAYERS,
 				new String[] { KEY_ROWID, KEY_PLAYER, KEY_NATION,
 						KEY_CATEGORY, KEY_TEAM, KEY_IMAGE, KEY_PID },
 				KEY_TEAM + " = "
 						+ teamid + " and " + KEY_CATEGORY + "=?", new String[] {String.valueOf(cat)}, null,
 				null, null);
 		
 		
 		if (mCursor != null) {
 			mCursor.moveToFirst();
 			// The loop runs getCount times starting from the first row and advances with
 			// moveToNext, so it reads each row once.
 			for (int i = 0; i < mCursor.getCount(); i++) {

 				HashMap<String, String> value = new HashMap<String, String>();

 				value.put("name", mCursor.getString(1).toString().trim());
 				value.put("nation", mCursor.getString(2).toString().trim());
 				value.put("image", mCursor.getString(5).toString().trim());
 				value.put("pid", String.valueOf(mCursor.getInt(6)).trim());
 				values.add(value);
 				mCursor.moveToNext();
 			}
 		}

 		mCursor.close();
 		return values;
 	}
     
     public  Cursor getAllTeams()
     {
        
         Cursor mCursor =
         		db.query(TABLE_TEAMS, new String[] {KEY_ROWID, KEY_TEAM}, null, null, null, null, null);
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor;  
         
     }
     
          
     
     
     public  Cursor getAllMatches()
     {
        
         Cursor mCursor =
         		db.query(TABLE_MATCHES, new String[] {KEY_ROWID, KEY_DATE, KEY_DAY, KEY_TIME, KEY_T1, KEY_T2, KEY_VENUE}, null, null, null, null, null);
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor;  
         
     } 
     
     
     /**
      * The same id is bound to both placeholders, so a match is selected when the team is on
      * either side.
      */
     public  Cursor getSelectedTeamMatches(String id)
     {
    	 
    	 Cursor mCursor =
          		db.query(TABLE_MATCHES, new String[] {KEY_ROWID, KEY_DATE, KEY_DAY, KEY_TIME, KEY_T1, KEY_T2, KEY_VENUE},
          				KEY_T1 + "=? OR " +KEY_T2 + "=?" , new String[] {String.valueOf(id), String.valueOf(id)}, null, null, null);
         if (mCursor != null) {
             mCursor.moveToFirst();
         }
         return mCursor; 
    	 
     } 
     
     /**
      * Matches on the PID column, not the rowid. teamId is read from the team column as an int and
      * turned back into text; with no matching player the map stays empty.
      */
     public HashMap<String, String> getPlayerInfoByPlayerId(int playerId) {
 		

 		HashMap<String, String> values = new HashMap<String, String>();
 		
		Cursor mCursor = db.query(TABLE_PLAYERS, new String[] { KEY_ROWID, KEY_TEAM, KEY_PLAYER, KEY_IMAGE },KEY_PID + " = "
						+ playerId, null, null,
				null, null);

		if (mCursor != null) {
			// With no matching player, the map is left empty.
			if (mCursor.moveToFirst()) {
			values.put("teamId", String.valueOf(mCursor.getInt(1)));
			values.put("name", mCursor.getString(2));
			values.put("image", mCursor.getString(3));
			}
			mCursor.close();
		}

		return values;

	}
     
     
     public String getTeamByTeamId(int teamId) {
 		
 		// Matches on the teams id column, not the rowid, and reads the name from column 2 of this
 		// projection.
 		Cursor mCursor = db.query(TABLE_TEAMS, new String[] { KEY_ROWID, KEY_ID, KEY_TEAM },KEY_ID + " = "
						+ teamId, null, null,
				null, null);

 		String team = "";

 		if (mCursor != null) {
 			if (mCursor.getCount() != 0) {
 				mCursor.moveToFirst();
 				team = mCursor.getString(2);
 			}
 		}
 		mCursor.close();
 		// Both a missing row and an empty name end up as "Unknown".
 		if (team.equalsIgnoreCase("")) {
 			team = "Unknown";
 		}
 		return team;

 	}
     
     
     /**
      * Reads the Image column by PID, trimmed, and returns "Unknown" when no player matches or the
      * image text is empty.
      */
     public String getImageByPlayerId(int id){ 		
     	
     	Cursor mCursor = db.query(TABLE_PLAYERS, new String[] { KEY_ROWID, KEY_PID, KEY_IMAGE },KEY_PID + " = "
						+ id, null, null,
				null, null);
 		
 		

 		String Image = "";

 		if (mCursor!=null) {
 			if (mCursor.getCount() != 0) {
 				mCursor.moveToFirst();
 				Image = mCursor.getString(2).toString().trim();
 			}
 		}
 		mCursor.close();
 		if (Image.equalsIgnoreCase("")) {
 			Image = "Unknown";
 		}
 		return Image;

 	}
     
     
     
     
 	/**
 	 * Follows the same pattern as getImageByPlayerId, but for the Player column.
 	 */
 	public String getPlayerNameByPlayerId(int id) {
     	
     	Cursor mCursor = db.query(TABLE_PLAYERS, new String[] { KEY_ROWID, KEY_PID, KEY_PLAYER },KEY_PID + " = "
						+ id, null, null,
				null, null);
 		String PlayerName = "";
 		
 		if (mCursor != null) {
 			if (mCursor.getCount() != 0) {
 				mCursor.moveToFirst();
 				PlayerName = mCursor.getString(2).toString().trim();
 			}
 		}
  		mCursor.close();
 		if (PlayerName.equalsIgnoreCase("")) {
 			PlayerName = "Unknown";
 		}
 		return PlayerName;

 	}
     
      /**
       * Overwrites Team1 and Team2 for the four matches with rowids 73 to 76, taking list entries
       * 0 to 3 in order; for example, entry 2 updates rowid 75. The list needs at least four
       * entries, and each trimmed team1 and team2 value must parse as an integer. Otherwise an
       * exception stops the remaining updates, while the ones already made stay applied.
       */
      public void updateMatches(ArrayList<HashMap<String, String>> values){
 		
 		int cnt = 0;
 		for (int i = 73; i <= 76; i++) {
 			ContentValues contentValues = new ContentValues();
 			
 			HashMap<String, String> value = values.get(cnt);

 			contentValues.put("Team1",
 					Integer.parseInt(value.get("team1").toString().trim()));
 			contentValues.put("Team2",
 					Integer.parseInt(value.get("team2").toString().trim()));
 			
 			db.update(TABLE_MATCHES, contentValues, KEY_ROWID + " = " + i, null);
 			cnt++;
 		}

 	}
	 
	
	 /**
     * Copies the database bundled in the assets folder into the app's database folder,
     * replacing any existing file, by transferring the byte stream.
     * */
	 
	    private void copyDataBase() throws IOException {

	        // mkdirs creates the databases folder if it isn't there yet, so the FileOutputStream
	        // can create the file on a first install.
	        File folder = new File(DB_PATH);
	        folder.mkdirs();

	        //Open your local db as the input stream
	        InputStream myInput = context.getAssets().open(DB_NAME);

	        // Path of the target db
	        String outFileName = DB_PATH + DB_NAME;

	        //Open the target db as the output stream
	        OutputStream myOutput = new FileOutputStream(outFileName);

	        //transfer bytes from the inputfile to the outputfile
	        byte[] buffer = new byte[1024];
	        int length;
	        // read returns -1 at the end of the stream, which ends the loop. The last chunk can be
	        // shorter than 1024 bytes, so only length bytes are written each time.
	        while ((length = myInput.read(buffer)) > 0){
	            myOutput.write(buffer, 0, length);
	        }

	        //Close the streams
	        myOutput.flush();
	        myOutput.close();
	        myInput.close();
	    }
	 
	   /**
	    * Treats the database as present when it can be opened read-write. An open failure is
	    * caught and reported as false, so a missing file leads the constructor to copy it.
	    */
	   private boolean checkDataBase() {
	        SQLiteDatabase checkDB = null;
	        try {
	            checkDB = SQLiteDatabase.openDatabase(DB_PATH+DB_NAME, null, SQLiteDatabase.OPEN_READWRITE);
	        } catch (SQLiteException e) {
	            e.printStackTrace();
	        }

	        if (checkDB != null) {
	            checkDB.close();
	        }
	        return checkDB != null ? true : false;
	    }
	 	 
	 
	 

  
}
