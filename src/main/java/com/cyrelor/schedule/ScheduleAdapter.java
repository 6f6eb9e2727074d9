/*
 * Turns the match cursor from Schedule into list rows. Each row view is inflated once, and its
 * widgets are cached in a ViewHolder kept in the view's tag. getView moves the cursor to the row
 * and reads columns by index: 4 and 5 for the teams, 6 for the venue, and 1 to 3 for the time
 * line. Team logos are found as drawables named after each team. getItem and getItemId both return
 * the position itself.
 */
package com.cyrelor.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilin.ipl2013livestats.R;

public class ScheduleAdapter extends BaseAdapter
{
	private Activity activity;
	/**
	 * Not closed here; Schedule closes it in onDestroy.
	 */
	private Cursor value;	
	/**
	 * Each adapter keeps its own activity's inflater.
	 */
	private LayoutInflater inflater = null;
	private String Url;
	View vi;
	SharedPreferences app_prefs;
	public ScheduleAdapter(Activity m,
			Cursor matches)
	{
		activity = m;
		this.value = matches;		
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app_prefs = PreferenceManager
		.getDefaultSharedPreferences(activity);
	}

	@Override
	public int getCount()
	{
		return value.getCount();
	}

	@Override
	public Object getItem(int position)
	{
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	public static class ViewHolder
	{
	public LinearLayout layoutSchedule;
	public TextView txtTeam;
	public TextView txtVenue;
	public TextView txtTime;	
	public ImageView imgTeam1;
	public ImageView imgTeam2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		vi = convertView;
		ViewHolder holder;

		// A recycled row already holds its ViewHolder, so the findViewById lookups run only for
		// newly inflated rows.
		if (convertView == null)
		{
			vi = inflater.inflate(R.layout.scheduleinflater, null);
			holder = new ViewHolder();
			holder.txtTeam = (TextView) vi
					.findViewById(R.id.txtTeamsScheduleInf);
			holder.txtVenue = (TextView) vi
					.findViewById(R.id.txtVenueScheduleInf);
			holder.txtTime = (TextView) vi
					.findViewById(R.id.txtTimeScheduleInf);			
			holder.layoutSchedule = (LinearLayout) vi.findViewById(R.id.scheduleInflater);			
			holder.imgTeam1 = (ImageView) vi.findViewById(R.id.imgTeam1SchInf);
			holder.imgTeam2 = (ImageView) vi.findViewById(R.id.imgTeam2SchInf);
			vi.setTag(holder);
		}
		else
		{

			holder = (ViewHolder) vi.getTag();
		}

		// One cursor serves every row, so it is repositioned before each read.
		value.moveToPosition(position);

		// For example, teams A and B show as "A V/S B"; the time line joins columns 1, 2 and 3
		// with single spaces.
		holder.txtTeam.setText(value.getString(4) + " V/S "
				+ value.getString(5));
		holder.txtVenue.setText(value.getString(6)); 
		holder.txtTime
				.setText(value.getString(1) + " " + value.getString(2) + " "
						+ value.getString(3));
		String team1 = value.getString(4).toLowerCase();
		String team2 = value.getString(5).toLowerCase();	
		// team logos are drawables named after the lower-cased team name
		int id1 = activity.getResources().getIdentifier(activity.getPackageName()+":drawable/"+team1, null, null);
		System.out.println("Team 1 is :"+ team1);
		holder.imgTeam1.setImageResource(id1);
		int id2 = activity.getResources().getIdentifier(activity.getPackageName()+":drawable/"+team2, null, null);
		System.out.println("Team 2 is :"+ team2);
		holder.imgTeam2.setImageResource(id2);
		// The position is stored in the layout's tag so the click listener can read it back from
		// the clicked view.
		holder.layoutSchedule.setTag(position);		
		holder.layoutSchedule.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				int i = (Integer) v.getTag(); 
				
			}
		});

		return vi;
	}
}
