/*
 * Binds each row of a player cursor to a recycled list row that holds a name and two images whose
 * drawable names come from cursor columns. getView moves the shared cursor to the row, looks up
 * each drawable by name in the app package and stores the row position on the row layout. Tapping
 * that layout moves the same cursor back to the tagged row and starts ParseDataForPlayerDetails
 * with the player id (column 6) and image name (column 5) as extras. The adapter only reads the
 * cursor and never closes it.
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
import com.cyrelor.playerstats.ParseDataForPlayerDetails;

public class PlayerAdapter extends BaseAdapter {
	private Activity activity;
	private Cursor value;
	View vi;
	SharedPreferences app_prefs;
	/**
	 * Each adapter keeps its own activity's inflater.
	 */
	private LayoutInflater inflater = null;
	private String Url;

	public PlayerAdapter(Activity context, Cursor value) {
		this.activity = context;
		this.value = value;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app_prefs = PreferenceManager.getDefaultSharedPreferences(activity);
	}

	@Override
	public int getCount() {
		// Row count follows the cursor, so the list shows one row per player the query returned.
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
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// child views are cached in a ViewHolder tag, letting later binds skip findViewById.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.playerinflater, null);

			holder = new ViewHolder();

			holder.txtPlayerName = (TextView) vi
					.findViewById(R.id.txtPlayerInflater);
			holder.layoutPlayer = (LinearLayout) vi
					.findViewById(R.id.layoutPlayerInflater);
			holder.imgPlayer = (ImageView) vi
					.findViewById(R.id.imgPlayerInflater);
			holder.imgSign = (ImageView) vi.findViewById(R.id.imgSign);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}

		int resID = 0;
		// One cursor serves every row, so it must be moved to this row before any column is read.
		value.moveToPosition(position);

		// Column 5 holds a drawable name: the value "xyz" becomes "<package>:drawable/xyz", and
		// getIdentifier returns that resource's id, or 0 if no such drawable exists.
		resID = activity.getResources().getIdentifier(
				activity.getPackageName() + ":drawable/"
						+ value.getString(5), null, null);

		System.out.println("Player NAme is :" + value.getString(5));

		holder.imgPlayer.setImageResource(resID);

		resID = activity.getResources().getIdentifier(
				activity.getPackageName() + ":drawable/"
						+ value.getString(4), null, null);

		System.out.println("Sign is :" + value.getString(4));

		holder.imgSign.setImageResource(resID);

		holder.txtPlayerName.setText(value.getString(1));

		// A recycled view keeps its old tag, so the position is set again on each bind and read
		// back when the row is clicked.
		holder.layoutPlayer.setTag(position);

		holder.layoutPlayer.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int position = (Integer) v.getTag();
				
				System.out.println("Index is :"+position);

				value.moveToPosition(position);

				String playerId = value.getString(6);
				
				String playerImage = value.getString(5);

				Bundle b = new Bundle();
				Intent i = new Intent(activity,
						ParseDataForPlayerDetails.class);

				b.putString("PID", playerId);
				b.putString("Image", playerImage);

				i.putExtras(b);

				v.getContext().startActivity(i);
			}
		});

		return vi;
	}

	public static class ViewHolder {
		public TextView txtPlayerName;
		public LinearLayout layoutPlayer;
		public ImageView imgPlayer;
		public ImageView imgSign;
	}
}
