/*
 * Binds each row of a stadium cursor to a list row that shows a drawable looked up from the image
 * column and the text "stadium,team", and opens StadiumDetails when a row is tapped. The cursor is
 * not copied: it is moved with moveToPosition on each bind and on each click, so it has to stay
 * open while the list is shown. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.cyrelor.venue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilin.ipl2013livestats.R;

public class StadiumAdapter extends BaseAdapter{

	private Activity activity;
	private LayoutInflater inflater=null;
	private Cursor value;
	/**
	 * Holds the row currently being bound; getView reassigns it on every call, so it carries
	 * nothing from one row to the next.
	 */
	View vi;
	SharedPreferences app_prefs;
    private String Url;
	
	 public  StadiumAdapter(Activity a,Cursor list) {
			activity = a;
			value=list;
		inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app_prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Override
	public int getCount() {
		return value.getCount();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than row data; code that needs the row moves the
		// cursor to that position instead.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		 vi=convertView;
		 
				// Only a newly inflated view gets a holder and a tag; a recycled view already
				// carries its holder, so the lookups below are skipped.
				if(convertView==null)
	            {
		           vi = inflater.inflate(R.layout.venueinflater, null);		           
		           ViewHolder holder = new ViewHolder();		           
			       holder.txtVenue = (TextView) vi.findViewById(R.id.txtVenueInflater);
			       holder.layoutVenue = (LinearLayout) vi.findViewById(R.id.layoutVenueInflater);
			       holder.img=(ImageView)vi.findViewById(R.id.imgVenueVenue);			      
			       vi.setTag(holder);	     	    			       		
	            }
	            ViewHolder holder = (ViewHolder)vi.getTag();
	            
	            int id; 	            
	            value.moveToPosition(position);
	            // Column 11 is the image column of getAllStadium, and its lowercased text names a
	            // drawable in this package. For example, "Abc" becomes package:drawable/abc.
	            // getIdentifier returns 0 when no drawable has that name.
	            id=activity.getResources().getIdentifier(""+activity.getPackageName()+":drawable/"+value.getString(11).toLowerCase() , null, null);
	            System.out.println("Team 1 is :"+value.getString(11));
	            holder.img.setImageResource(id);
	            // Columns 2 and 1 are the stadium and team, shown as "stadium,team".
	            holder.txtVenue.setText(value.getString(2)+","+value.getString(1));
	            // The position is stored on the clickable layout because a recycled row is rebound
	            // to other positions; the listener reads the tag at click time, not the position
	            // at bind time.
	            holder.layoutVenue.setTag(position);	    
	            holder.layoutVenue.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						int index = (Integer)v.getTag();
						System.out.println("Index is :"+index);
						Bundle b = new Bundle();						
						Intent i=new Intent(activity,StadiumDetails.class);
						// INDEX is a position in the team-sorted cursor. StadiumDetails runs
						// getAllStadium again with the same ordering and moves to this position,
						// so both places have to keep that order.
						b.putInt("INDEX", index);
						// read the image of the clicked row, not of the last bound one
						value.moveToPosition(index);
						b.putString("IMAGE", value.getString(11));
						i.putExtras(b);
						v.getContext().startActivity(i);
					}
				});
		return vi;
	}
	 
	public static class ViewHolder{
		     public TextView txtVenue;	    
		     public LinearLayout layoutVenue;
		     public ImageView img;
		 }
}
