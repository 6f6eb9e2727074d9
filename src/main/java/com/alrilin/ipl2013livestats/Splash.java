package com.alrilin.ipl2013livestats;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.Date;

/**
 * Launch screen: shows the loader layout for one second, then opens the main screen.
 */
public class Splash extends Activity {

	 
	SharedPreferences app_prefe;
	private Thread t;
  
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loader);
		
		System.out.println("The date is :"+ new Date());
		
		app_prefe = PreferenceManager.getDefaultSharedPreferences(this);
		
		// shows the loader for a second, then opens the main screen
		t = new Thread(new Runnable () {
			
			// The sleep runs off the UI thread so the loader keeps drawing; finish removes the
			// splash from the back stack, so Back from the main screen does not return here.
			public void run() {
				try {
					Thread.sleep(1000);
					
				
					Intent i = new Intent(Splash.this,MainActivity.class);
					startActivity(i);
				
					finish();
						
				} catch (InterruptedException e) {
					
					e.printStackTrace();
				}
			}
		});
		t.start();
	}

	// Back or a rotation during the wait ends this splash's wait, so the main screen opens once.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		t.interrupt();
	}
}
