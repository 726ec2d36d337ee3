package com.lanbevio.forest.free;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

/**
 * Preference screen stored in the "settings" file. Its shared-preference and Unity Ads callbacks
 * are all empty, so registering them triggers no action.
 */
public class Settings extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener,IUnityAdsListener
{
	/**
	 * Counts ads shown since the last onStop; appfloodAds stops at 3.
	 */
	int count=0;
	/**
	 * Static, so it is shared by every instance. Only onCreate sets it true, and onStop sets it
	 * false.
	 */
	public static boolean onactivity=false;
	
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		onactivity=true;
		// Must run before addPreferencesFromResource, or the inflated preferences read and write
		// the default file instead.
		getPreferenceManager().setSharedPreferencesName("settings");
		addPreferencesFromResource(R.xml.settings);
		// Paired with the unregister call in onDestroy.
		getPreferenceManager().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);
		  // Must precede the first appfloodAds call. Until an ad is ready, canShow is false,
		  // nothing shows and count is unchanged.
		  UnityAds.init(this,"YOUR_UNITY_GAME_ID",this);
		 // Opening the screen already uses one of the three ad slots.
		 appfloodAds();
		 
		// findPreference returns null for a key missing from R.xml.settings, so every key used
		// below must exist there.
		Preference Paramip = findPreference("more");
		Paramip.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {

				Intent intent = new Intent("android.intent.action.VIEW",Uri
						.parse("market://search?q=pub:Example Apps"));
				startActivity(intent);
				// Returning false leaves the click unconsumed, so default preference handling
				// still runs.
				return false;
			}
		});
		// Each bird and speed click tries an ad, and all of them share the same cap.
		Preference Paramip5 = findPreference("bird1select");
		Paramip5.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip6 = findPreference("bird2select");
		Paramip6.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip7 = findPreference("bird3select");
		Paramip7.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip8 = findPreference("bird4select");
		Paramip8.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				return false;
			}
		});
		Preference Paramip9 = findPreference("bird5select");
		Paramip9.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				
				return false;
			}
		});
		Preference Paramip10 = findPreference("bird6select");
		Paramip10.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip11 = findPreference("bird7select");
		Paramip11.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip12 = findPreference("speedofbird1");
		Paramip12.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip13 = findPreference("speedofbird2");
		Paramip13.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip14 = findPreference("speedofbird3");
		Paramip14.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip15 = findPreference("speedofbird4");
		Paramip15.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip16 = findPreference("speedofbird5");
		Paramip16.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener()
		{
			public boolean onPreferenceClick(Preference preference)
			{
				appfloodAds();
				return false;
			}
		});
		Preference Paramip17 = findPreference("speedofbird6");
		Paramip17.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {

				appfloodAds();
				return false;
			}
		});
		Preference Paramip18 = findPreference("speedofbird7");
		Paramip18.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

			public boolean onPreferenceClick(Preference preference) {
             
				appfloodAds();
				return false;
			}
		});
		  Preference rate= findPreference("rate");
			rate.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

				public boolean onPreferenceClick(Preference preference) {

					// Opens the store page for this app's own package.
					Intent intent = new Intent("android.intent.action.VIEW",
							Uri.parse("market://details?id=com.lanbevio.forest.free"));
					startActivity(intent);
					return false;
				}
			});
	    	
	    Preference full= findPreference("full");
	    full.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

	    	public boolean onPreferenceClick(Preference preference) {

	    		// Opens the store page for the package without the ".free" suffix.
	    		Intent intent = new Intent("android.intent.action.VIEW",
	    				Uri.parse("market://details?id=com.lanbevio.forest"));
	    		startActivity(intent);
	    		return false;
	    	}
	    });
	}
	// Shows a Unity ad, at most three times until the activity is stopped
	public void appfloodAds()
	{
		// Both check and increment run on the UI thread, so count needs no locking.
		runOnUiThread(new Runnable()
		{
		    public void run() {
				if (count < 3) 
				{
				    if (UnityAds.canShow())
				    {
				    	   // Incremented only when an ad can show, so failed attempts don't use up
				    	   // the cap.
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
		onactivity=false;
		// Resets the cap so the next visit can show three ads again.
		count=0;
	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void onDestroy() {
		// Unregistered before super.onDestroy, while the preference manager is still usable.
		getPreferenceManager().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();
	}

	public void onSharedPreferenceChanged(SharedPreferences paramSharedPreferences, String paramString)
	{
	
	}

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
