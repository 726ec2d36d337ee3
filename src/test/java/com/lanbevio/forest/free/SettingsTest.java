/*
 * Checks the Settings screen that the wallpaper opens. It tests three things. The screen saves the
 * wallpaper's defaults and the user's choices to the "settings" file that Forest reads. The store
 * rows start view intents. No more than three ads are counted per visit. The stub UnityAds reports
 * each show as done at once, so count goes up on every show.
 */
package com.lanbevio.forest.free;

import static com.lanbevio.forest.free.ForestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = ForestHost.settingsFile();

	@Test
	public void opensFromTheWallpaperAndSavesWhatTheWallpaperReads() throws Exception {
		// Resolves this package's own wallpaper service with its meta-data, so WallpaperInfo can
		// read the settings activity named in the wallpaper's declaration.
		WallpaperInfo wallpaper = new WallpaperInfo(context, context.getPackageManager().resolveService(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
				PackageManager.GET_META_DATA));
		Intent open = new Intent().setClassName(context, wallpaper.getSettingsActivity());
		Settings settings = Robolectric.buildActivity(Settings.class, open).setup().get();

		// every key the wallpaper reads is on the screen, saved with the wallpaper's own default
		for (int i = 1; i <= 7; i++) {
			assertNotNull(settings.findPreference("bird" + i));
			// false is passed as the default, so only a value actually stored as true passes.
			assertTrue(prefs.getBoolean("bird" + i, false));
			// Bird i defaults to sprite set i.
			assertEquals("" + i, prefs.getString("bird" + i + "select", null));
			assertEquals("2", prefs.getString("speedofbird" + i, null));
		}
		for (String key : new String[] { "touch", "birdtouch", "runner" }) {
			assertNotNull(settings.findPreference(key));
		}
		assertTrue(prefs.getBoolean("touch", false) && prefs.getBoolean("birdtouch", false));
		assertEquals("2", prefs.getString("runner", null));

		click(settings, "bird3");
		click(settings, "runner");
		// Lets the runner list dialog appear before an item is picked in it.
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(prefs.getBoolean("bird3", true));
		// A new engine reads the runner choice at position 3 and gives a 20 ms delay, the same
		// delay ForestTest gets for runner 4.
		assertEquals(20, ForestHost.start(480, 800).animationspeed);
	}

	@Test
	public void storeLinksStartViewIntents() {
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		String[][] links = { { "more", "market://search?q=pub:Example Apps" },
				{ "rate", "market://details?id=com.lanbevio.forest.free" },
				{ "full", "market://details?id=com.lanbevio.forest" } };
		for (String[] link : links) {
			click(settings, link[0]);
			Intent started = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, started.getAction());
			assertEquals(link[1], started.getDataString());
		}
	}

	@Test
	public void showsAtMostThreeAdsAVisit() {
		ActivityController<Settings> screen = Robolectric.buildActivity(Settings.class).setup();
		Settings settings = screen.get();
		// Opening the screen shows one ad; each later row click counted here adds one, up to 3.
		assertEquals(1, settings.count);
		click(settings, "bird1select");
		click(settings, "speedofbird7");
		assertEquals(3, settings.count);
		click(settings, "bird2select");
		assertEquals(3, settings.count);

		// After the activity is stopped and brought back, the count starts over and reads 1 after
		// a single click.
		screen.pause().stop().restart().start().resume();
		click(settings, "speedofbird2");
		assertEquals(1, settings.count);
	}
}
