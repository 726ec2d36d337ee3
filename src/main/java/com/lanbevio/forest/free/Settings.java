/*
 * Shows a preference screen stored under the shared-preferences name "settings", whose click
 * handlers either open store pages or try to show a Unity ad. onCreate sets that name before
 * inflating the preference XML and registers this activity as change listener, which onDestroy
 * removes again. Ads go through showAds, which reads and raises count on the UI thread. onStop
 * resets count to 0 and clears the static onactivity flag that onCreate sets.
 */
package com.lanbevio.forest.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener,IUnityAdsListener
{
	/**
	 * Counts ads shown since the last onStop; showAds stops at 3.
	 */
	int count=0;
	/**
	 * Static, so it is shared by all instances and can be read without one; it is true from
	 * onCreate until onStop.
	 */
	public static boolean onactivity=false;
	
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		onactivity=true;
		// Must come before addPreferencesFromResource so that the inflated preferences read and
		// save their values in the "settings" file instead of the default one.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		// Registered on the same named preferences; the listener body is empty, and onDestroy
		// unregisters it.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		  // Must precede the first showAds call. Until an ad is ready, canShow is false,
		  // nothing shows and count is unchanged.
		  UnityAds.init(this,"YOUR_UNITY_GAME_ID",this);
		 // The first ad attempt happens when the screen opens, and it counts toward the cap of
		 // three only if an ad is ready.
		 showAds();
		 
		// findPreference returns null when the key is not in the XML, so every key looked up here
		// must exist there or the setOnPreferenceClickListener call throws.
		Preference more = findPreference("more");
		more.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {

				// Uses a market: URI; startActivity throws ActivityNotFoundException if no
				// installed app handles that scheme.
				Intent intent = new Intent(Intent.ACTION_VIEW,Uri
						.parse("market://search?q=pub:Example Apps"));
				startActivity(intent);
				// Returning false leaves the click to the preference's default handling, such as
				// opening its dialog.
				return false;
			}
		});
		// The bird select handlers call showAds, and together with the call in onCreate they can
		// show at most three ads between stops.
		Preference bird1select = findPreference("bird1select");
		bird1select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference bird2select = findPreference("bird2select");
		bird2select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference bird3select = findPreference("bird3select");
		bird3select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference bird4select = findPreference("bird4select");
		bird4select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				// This handler does not call showAds, so clicks on bird4select never use up the ad
				// cap.
				return false;
			}
		});
		Preference bird5select = findPreference("bird5select");
		bird5select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				
				return false;
			}
		});
		Preference bird6select = findPreference("bird6select");
		bird6select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference bird7select = findPreference("bird7select");
		bird7select.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		// Each of the seven speed preferences follows the same pattern: try an ad within the cap,
		// then let the default click handling run.
		Preference speedofbird1 = findPreference("speedofbird1");
		speedofbird1.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference speedofbird2 = findPreference("speedofbird2");
		speedofbird2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference speedofbird3 = findPreference("speedofbird3");
		speedofbird3.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference speedofbird4 = findPreference("speedofbird4");
		speedofbird4.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference speedofbird5 = findPreference("speedofbird5");
		speedofbird5.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				showAds();
				return false;
			}
		});
		Preference speedofbird6 = findPreference("speedofbird6");
		speedofbird6.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {

				showAds();
				return false;
			}
		});
		Preference speedofbird7 = findPreference("speedofbird7");
		speedofbird7.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
             
				showAds();
				return false;
			}
		});
		  Preference rate= findPreference("rate");
			rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				public boolean onPreferenceClick(Preference preference) {

					// Opens the store page for the package id com.lanbevio.forest.free.
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=com.lanbevio.forest.free"));
					startActivity(intent);
					return false;
				}
			});
	    	
	    Preference full= findPreference("full");
	    full.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

	    	public boolean onPreferenceClick(Preference preference) {

	    		// This link uses the package id without the .free suffix.
	    		Intent intent = new Intent(Intent.ACTION_VIEW,
	    				Uri.parse("market://details?id=com.lanbevio.forest"));
	    		startActivity(intent);
	    		return false;
	    	}
	    });
	}
	// Shows a Unity ad, at most three times until the activity is stopped
	public void showAds()
	{
		// runOnUiThread runs the body at once when called on the UI thread and otherwise posts it
		// there, so count is only read and changed on that thread.
		runOnUiThread(new Runnable()
		{
		    public void run() {
				// Example: after three shown ads count is 3, and further calls do nothing until
				// onStop sets it back to 0.
				if (count < 3) 
				{
				    // count only grows when canShow is true, so calls made before an ad is ready
				    // do not use up the cap.
				    if (UnityAds.canShow())
				    {
				    	   count++;
				    	UnityAds.show();
				       
				    }
				}
		    	}
		});
	}

	protected void onStop()
	{
		super.onStop();
		// With count back at 0, later showAds calls get a fresh allowance of three ads.
		onactivity=false;
		count=0;
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void onDestroy() {
		// Unregisters before super.onDestroy, so the preferences stop holding this activity as a
		// listener.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}

	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
	
	}

	/**
	 * All the Unity ad callbacks are empty; showing an ad depends only on canShow and count, not
	 * on these events.
	 */
	@Override
	public void onFetchCompleted() {
		
	}

	@Override
	public void onFetchFailed() {
		
	}

	@Override
	public void onHide() {
		
	}

	@Override
	public void onShow() {
		
	}

	@Override
	public void onVideoStarted() {
		
	}

	@Override
	public void onVideoCompleted(String rewardItemKey, boolean skipped) {
		
	}
}
