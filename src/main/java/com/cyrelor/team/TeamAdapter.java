/*
 * Binds a team cursor to list rows, each showing the team name from column 1 and a logo drawable
 * named after it. getView moves the shared cursor to the row, resolves the logo and tags the row
 * layout with its position. A tap reads that position, reads the name again and opens TeamDetail
 * with it as the "TEAM" extra, using a fade transition.
 */
package com.cyrelor.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrilin.ipl2013livestats.R;

public class TeamAdapter extends BaseAdapter {
	private Activity activity;
	private Cursor value;
	View vi;
	SharedPreferences app_prefs;
	/**
	 * Each adapter keeps its own activity's inflater.
	 */
	private LayoutInflater inflater = null;
	private String Url;

	public TeamAdapter(Activity context, Cursor value) {
		this.activity = context;
		this.value = value;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app_prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Override
	public int getCount() {
		return value.getCount();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		vi = convertView;
		if (convertView == null) {
			// The layout is inflated only when no row is recycled, and the ViewHolder tag then
			// saves the child lookups.
			vi = inflater.inflate(R.layout.teaminflater, null);

			holder = new ViewHolder();

			holder.txtTeam = (TextView) vi.findViewById(R.id.txtTeamInflater);
			holder.img = (ImageView) vi.findViewById(R.id.imgTeamName);
			holder.layoutTeam = (LinearLayout) vi.findViewById(R.id.layoutTeam);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		int resID = 0;

		value.moveToPosition(position);
		// Android resource names are lowercase, so the name is lowercased first: "Kings" resolves
		// as "<package>:drawable/kings", and a name with no matching drawable yields id 0.
		resID = activity.getResources().getIdentifier(
				activity.getPackageName() + ":drawable/"
						+ value.getString(1).toLowerCase(), null, null);

		System.out.println("Team 1 is :" + value.getString(1));

		holder.img.setImageResource(resID);

		holder.txtTeam.setText(value.getString(1));
		holder.layoutTeam.setTag(position);
		holder.layoutTeam.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tag identifies the row rather than the bind-time position, because views are
				// recycled and tagged again on each bind.
				int position = (Integer) v.getTag();

				value.moveToPosition(position);
				String teamname = value.getString(1);

				System.out.println("TEam name is :" + teamname);

				Bundle b = new Bundle();
				Intent i = new Intent(activity, TeamDetail.class);

				b.putString("TEAM", teamname);
				
				i.putExtras(b);
				
				v.getContext().startActivity(i);
				
				// This must follow startActivity so that it replaces the default animation for
				// that transition.
				activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
			}
		});

		return vi;
	}

	public static class ViewHolder {
		public TextView txtTeam;
		public LinearLayout layoutTeam;
		public ImageView img;
	}
}
