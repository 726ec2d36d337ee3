package com.lanbevio.forest.free;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does what Android's wallpaper host does with Forest, and opens its Settings screen.
 * Run by mvn -q test -Dtest=ForestHost with -Dforest.prefs=key=value,... -Dforest.size=WxH
 * -Dforest.frames=N -Dforest.tap=x,y -Dforest.click=key,... (all optional). The tests use its
 * host steps too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForestHost {
	/** Binds Forest, takes its engine and gives it a visible surface of the given size. */
	static Forest.Engine start(int width, int height) {
		Forest forest = Robolectric.buildService(Forest.class).create().get();
		Forest.Engine engine = (Forest.Engine) forest.onCreateEngine();
		SurfaceHolder holder = engine.getSurfaceHolder();
		holder.getSurfaceFrame().set(0, 0, width, height);
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
		return engine;
	}

	static ShadowBaseSurfaceHolder display(Forest.Engine engine) {
		return Shadow.extract(engine.getSurfaceHolder());
	}

	/** Lets the main looper run for the engine's own frame delay. */
	static void nextFrame(Forest.Engine engine) {
		idle(engine.animationspeed);
	}

	/** Lets the main looper run for this many milliseconds. */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Delivers a tap as the host does: only while the engine's window takes touches. */
	static void tap(Forest.Engine engine, float x, float y) {
		int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
		if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
			engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		}
	}

	/** The "settings" file that Settings writes and Forest reads. */
	static SharedPreferences settingsFile() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/** Saves key=value pairs in the "settings" file, as the Settings screen does. */
	static void prefs(String pairs) {
		SharedPreferences.Editor editor = settingsFile().edit();
		for (String pair : pairs.split(",")) {
			String[] kv = pair.split("=");
			if (kv[1].equals("true") || kv[1].equals("false")) {
				editor.putBoolean(kv[0], Boolean.parseBoolean(kv[1]));
			} else {
				editor.putString(kv[0], kv[1]);
			}
		}
		editor.commit();
	}

	/** The x of this bird, 1 to 7. */
	static float x(Forest.Engine engine, int bird) {
		return ReflectionHelpers.getField(engine, "birds" + bird);
	}

	/** Clicks the preference with this key in the Settings list, as a finger on its row does. */
	static void click(Settings settings, String key) {
		ListView list = settings.getListView();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			if (adapter.getItem(i) instanceof Preference
					&& key.equals(((Preference) adapter.getItem(i)).getKey())) {
				list.performItemClick(null, i, adapter.getItemId(i));
				return;
			}
		}
		throw new IllegalArgumentException("no preference " + key);
	}

	@Test
	public void run() throws IOException {
		String pairs = System.getProperty("forest.prefs", "");
		if (!pairs.isEmpty()) {
			prefs(pairs);
		}
		String[] size = System.getProperty("forest.size", "480x800").split("x");
		int frames = Integer.parseInt(System.getProperty("forest.frames", "100"));
		String tap = System.getProperty("forest.tap", "");
		Forest.Engine engine = start(Integer.parseInt(size[0]), Integer.parseInt(size[1]));
		for (int i = 0; i < frames; i++) {
			nextFrame(engine);
			if (i == 0 && !tap.isEmpty()) {
				String[] xy = tap.split(",");
				tap(engine, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				System.out.println("tap at " + tap);
			}
		}
		ShadowBaseSurfaceHolder display = display(engine);
		save(display.frame, "target/forest.png");
		System.out.println(display.frames + " frames drawn, " + engine.animationspeed
				+ " ms apart; last frame in target/forest.png");
		SharedPreferences settings = settingsFile();
		for (int i = 1; i <= 7; i++) {
			System.out.printf("bird %d: %s, %s at (%.0f, %.0f), flying %s%n", i,
					settings.getBoolean("bird" + i, true) ? "shows" : "hidden",
					name(ReflectionHelpers.getField(engine, "birdselect" + i)),
					x(engine, i),
					(float) ReflectionHelpers.getField(engine, "birdh" + i),
					(boolean) ReflectionHelpers.getField(engine, "bird" + i + "wing") ? "right" : "left");
		}
		if (engine.birdsw) {
			int bird = engine.birdnumber == 0 ? 2 : engine.birdnumber;
			System.out.printf("tap bird: %s, %s at (%.0f, %.0f), flying %s%n",
					settings.getBoolean("touch", true) ? "shows" : "hidden",
					name(ReflectionHelpers.getField(engine, "birdselect" + bird)),
					engine.touchX - (engine.randombirdwing ? 10 : -10),
					engine.touchY - engine.bird7.getHeight() / 2,
					engine.randombirdwing ? "right" : "left");
		} else {
			System.out.println("tap bird: none in flight");
		}

		String clicks = System.getProperty("forest.click", "");
		if (!clicks.isEmpty()) {
			Settings screen = Robolectric.buildActivity(Settings.class).setup().get();
			System.out.println("Settings opened, ads shown: " + screen.count);
			for (String key : clicks.split(",")) {
				click(screen, key);
				Intent started = shadowOf(screen).getNextStartedActivity();
				System.out.println("clicked " + key
						+ (started == null ? "" : ", started " + started.getAction() + " " + started.getData())
						+ ", ads shown: " + screen.count);
			}
			// lets the list lay out the rows that the clicks changed
			idle(1000);
			View root = screen.getWindow().getDecorView();
			root.jumpDrawablesToCurrentState();
			Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(shot));
			save(shot, "target/settings.png");
			System.out.println("screen in target/settings.png");
		}
	}

	private static String name(int drawable) {
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawable);
	}

	private static void save(Bitmap bitmap, String path) throws IOException {
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
