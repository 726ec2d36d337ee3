/*
 * Runs a live wallpaper that paints a stretched forest background, deer images whose frames are
 * swapped at random, seven birds that cross the screen and drift up and down, and an extra bird
 * that a tap sends flying. Forest hands the platform an Engine, and the engine drives a loop:
 * drawFrame locks the canvas, calls updateScene to read preferences, advance frame counters and
 * move the birds, then calls drawScene to decode the chosen bitmaps and paint them, and finally
 * reposts itself through a Handler while visible. Touch events only store coordinates in fields,
 * and the next frame consumes them. Preferences from the "settings" file are read again on each
 * drawn frame.
 */
package com.lanbevio.forest.free;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/**
 * The platform calls onCreateEngine for each wallpaper instance it shows, and each call builds a
 * separate Engine, so all the animation state below belongs to one engine.
 */
public class Forest extends WallpaperService {

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new Engine();
	}

	/**
	 * Keeps all animation state in fields and passes only the canvas between methods. updateScene
	 * must run before drawScene on the same canvas, because drawScene decodes the resource ids
	 * that updateScene has just chosen.
	 */
	class Engine extends WallpaperService.Engine implements
			SharedPreferences.OnSharedPreferenceChangeListener {

		float x = 0f;
		float leafspeed;
		/**
		 * Horizontal offsets of the alternate hit box that the fly-away tests use when the
		 * matching mom flag is false. A wrap sets each one to plus or minus canvas width / 3.2:
		 * positive after the bird leaves on the right, negative after it leaves on the left.
		 */
		float baby1tolerance, baby2tolerance, baby3tolerance, baby4tolerance,
				baby5tolerance, baby6tolerance, baby7tolerance;

		float cloudRadius2, cloudRadius1;
		float cloudRadius;
		float cloudHeight;
		/**
		 * Extra pixels per frame added to a bird's step after a tap hits it. A hit sets 29 and the
		 * next wrap sets 0 again, so the boost lasts until the bird leaves the screen.
		 */
		float touchspeed1, touchspeed2, touchspeed3, touchspeed4, touchspeed5,
				touchspeed6, touchspeed7;
		/**
		 * Random respawn heights. Only bird1 stores its value here; the other birds write birdhN
		 * directly.
		 */
		float randomHeight1, randomHeight2, randomHeight3, randomHeight4,
				randomHeight5, randomHeight6, randomHeight7;
		/**
		 * X positions of the seven birds in canvas pixels. All start at 0, the left edge.
		 */
		float birds1 = 0, birds2 = 0, birds3 = 0, birds4 = 0, birds5 = 0,
				birds6 = 0, birds7 = 0;
		/**
		 * touchX/touchY place the tap-released bird that drawScene moves. lastTouchX/lastTouchY is
		 * the point tested against the seven birds; once it is used it is moved to -2900 or -5000,
		 * which lies outside every bird's box, so one tap cannot hit twice.
		 */
		float touchX, lastTouchX, touchY, lastTouchY;
		/**
		 * birdnumber is the random pick from 0 to 7 that selects which bird's bitmap the
		 * tap-released bird copies.
		 */
		int birdnumber, zOffset;
		/**
		 * Starting y positions in pixels. After a bird first leaves the screen, a random height
		 * replaces its value.
		 */
		float birdh1 = 151, birdh2 = 454, birdh3 = 548, birdh4 = 315,
				birdh5 = 784, birdh6 = 250, birdh7 = 100;

		/**
		 * True while a tap-released bird is in flight. onTouchEvent sets it and drawScene clears
		 * it when that bird passes either side edge.
		 */
		Boolean birdsw = true;

		private final Paint paint = new Paint();
		private final Paint Paintcld = new Paint();
		float birds = 0;
		float birdl;
		int picIdx = 0;
		/**
		 * Refreshed from the "birdtouch" preference on each frame; false turns off the
		 * tap-to-scare tests.
		 */
		boolean flyaway = true;
		/**
		 * Vertical pixels added to each bird's y on each frame, within (-5, 5). The sign flips
		 * when a bird passes the top or the lower limit.
		 */
		float angle1, angle2, angle3, angle4, angle5, angle6, angle7;
		int flipIndex1, flipIndex2, flipIndex3, flipIndex4, flipIndex5,
				flipIndex6, flipIndex7;
		int index1 = 1;
		int index2 = 1;
		int index3 = 1;
		int index4 = 1;
		int index5 = 1;
		int index6 = 1;

		float bird1speed = 5;
		float bird2speed = 10;
		float bird3speed = 10;
		float bird4speed = 15;
		float bird5speed = 5;
		float bird6speed = 2;
		float bird7speed = 7;

		Settings set = new Settings();
		int indexb = 1;

		/**
		 * Direction flags: true moves the bird right, false moves it left and drawScene mirrors
		 * its bitmap. They start false, so every bird first flies left from x = 0.
		 */
		boolean bird1wing, bird2wing, bird3wing, bird4wing, bird5wing,
				bird6wing;
		boolean bird7wing;
		/**
		 * Incremented each time the matching bird leaves the screen and respawns.
		 */
		int bird1count, bird2count, bird3count, bird4count, bird5count,
				bird6count, bird7count;
		/**
		 * Set to true here and not reassigned in this class. While true, the fly-away test uses
		 * the box at the bird's drawn position rather than the offset box.
		 */
		boolean mom1 = true;
		boolean mom2 = true;
		boolean mom3 = true;
		boolean mom4 = true;
		boolean mom5 = true;
		boolean mom6 = true;
		boolean mom7 = true;
		boolean touchbird = true;
		boolean touchresponse = true;
		/**
		 * birdN holds the current frame decoded by drawScene, or its mirrored copy when the bird
		 * flies left. flipbirdN holds the last mirrored copy and stays set after the bird turns
		 * right again.
		 */
		Bitmap bird1, bird2, bird3, bird4, bird5, bird6, bird7, bird1b, bird2b,
				bird3b, bird4b, bird5b, bird6b, bird7b, flipbird1, flipbird2,
				flipbird3, flipbird4, flipbird5, flipbird6, flipbird7;

		/**
		 * True when the next tap should pick a new random bird. It is cleared once a pick is made
		 * and set again when that bird leaves the screen.
		 */
		boolean randombirdsw = true;
		/**
		 * Holds the arrays of drawable ids, indexed by frameIndex and the deer frame counters.
		 */
		Resourceid res = new Resourceid();
		/**
		 * Shared frame counter for all seven birds. It moves back and forth over 0..5, so every
		 * bird id array must have at least six entries.
		 */
		int frameIndex = 0;
		// true while the bird frame index counts down
		boolean indexupdate;
		Matrix matrix = new Matrix();

		Bitmap birdrandom;
		boolean randombirdwing;

		int deerEarFrame = 0;
		int deerHeadFrame = 0;
		int deerTailFrame = 0;
		int xdeerEarFrame = 0;
		int xdeerTailFrame = 0;
		// true while the matching deer frame index counts down
		boolean deerearindex, deerheadindex, deertailindex, xdeerearindex,
				xdeertailindex;
		/**
		 * Field initializers run before the constructor body, so these lookups happen before
		 * res.load() is called. updateScene overwrites all seven ids before the first drawScene.
		 */
		int birdselect1 = res.bird1[frameIndex];
		int birdselect2 = res.bird2[frameIndex];
		int birdselect3 = res.bird3[frameIndex];
		int birdselect4 = res.bird4[frameIndex];
		int birdselect5 = res.bird5[frameIndex];
		int birdselect6 = res.bird6[frameIndex];
		int birdselect7 = res.bird7[frameIndex];

		int deertailid = res.deertail[deerTailFrame];
		int deerearid = res.deerear[deerEarFrame];
		int deerheadid = res.deerhead[deerHeadFrame];
		int xdeerearid = res.xdeerear[xdeerEarFrame];
		int xdeertailid = res.xdeertail[xdeerTailFrame];

		/**
		 * Delay in milliseconds between frames. The "runner" preference sets it on each frame, and
		 * 70 gives about 14 frames per second.
		 */
		long animationspeed = 70;

		int speed11;
		float animationFactor;
		int tick;
		Boolean tablet = false;

		int speed = 0;

		int speed2 = 0;

		Matrix backmtx = new Matrix();

		private Bitmap background;
		Bitmap deerhead, deerstand, xdeerstand;
		/**
		 * Posted to mHandler by drawFrame, so each run draws one frame and schedules the next one.
		 */
		private final Runnable mDrawScene = new Runnable() {
			public void run() {
				drawFrame();
			}
		};

		/**
		 * Mirrors the platform's visibility. drawFrame reposts only while it is true, which stops
		 * the loop while the wallpaper is hidden.
		 */
		private boolean mVisible;
		private final Handler mHandler = new Handler();
		private SharedPreferences prefs;
		private final Paint mPaint = new Paint();

		/**
		 * Loads the static bitmaps and opens the preferences before the platform asks for any
		 * frame, so background is ready when onSurfaceChanged and drawScene read its size.
		 */
		Engine() {
			mPaint.setColor(0xff96b6c9);
			mPaint.setAntiAlias(false);

			// Runs on the Resourceid field. The local Resources declared below shadows the name
			// res for the rest of the constructor.
			res.load();

			// create background
			Resources res = Forest.this.getApplicationContext().getResources();

			background = BitmapFactory.decodeResource(res, R.drawable.background);
			// Gives the deer bitmaps initial values. updateScene replaces all three with freshly
			// decoded frames before each draw.
			deerhead = BitmapFactory.decodeResource(res,
					R.drawable.common_plus_signin_btn_icon_dark_normal);
			deerstand = BitmapFactory.decodeResource(res,
					R.drawable.common_plus_signin_btn_icon_dark);
			xdeerstand = BitmapFactory.decodeResource(res,
					R.drawable.common_plus_signin_btn_text_dark_pressed);

			// Every later preference read in updateScene and drawScene goes through this one
			// SharedPreferences instance.
			prefs = Forest.this
					.getSharedPreferences("settings", MODE_PRIVATE);
			prefs.registerOnSharedPreferenceChangeListener(this);

			// Invoked once with a null key. The handler does nothing, because each value is read
			// where it is used on every frame, so a change takes effect on the next frame.
			onSharedPreferenceChanged(prefs, null);

		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			// Enables touch delivery so that onTouchEvent receives the taps used by the tap bird
			// and the fly-away tests.
			super.onCreate(surfaceHolder);

			// The platform delivers onTouchEvent only with touch events on. The tap bird and
			// fly-away paths react to it.
			setTouchEventsEnabled(true);

		}

		@Override
		public void onDestroy() {
			super.onDestroy();

			// The recycles run in order, and the first null bitmap throws a NullPointerException
			// that the empty catch swallows, which skips every later recycle. For example, an
			// engine destroyed before its first drawScene still has a null bird1, so nothing after
			// background is recycled.
			try {
				background.recycle();
				bird1.recycle();
				bird2.recycle();
				bird3.recycle();
				bird4.recycle();
				bird5.recycle();
				bird6.recycle();
				bird7.recycle();
				// Nothing assigns the bNb frames; skipping them lets the recycles below run.
				if (bird1b != null) {
					bird1b.recycle();
					bird2b.recycle();
					bird3b.recycle();
					bird4b.recycle();
					bird5b.recycle();
					bird6b.recycle();
					bird7b.recycle();
				}
				// The mirrored copies exist only for birds that have flown left at least once.
				// Each bird starts out flying left, so the first drawScene creates all seven.
				flipbird1.recycle();
				flipbird2.recycle();
				flipbird3.recycle();
				flipbird4.recycle();
				flipbird5.recycle();
				flipbird6.recycle();
				flipbird7.recycle();
				deerhead.recycle();
				deerstand.recycle();
				xdeerstand.recycle();
				System.gc();
			} catch (NullPointerException e) {
			}

			// Placed after the try so that a pending frame is cancelled even when a recycle step
			// threw.
			mHandler.removeCallbacks(mDrawScene);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			// Draws immediately when the home screen scrolls. drawFrame removes the pending
			// callback before reposting, so the extra draw does not start a second loop.
			drawFrame();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// Sets a scale from the background size and the new surface size, then redraws.
			// drawScene resets matrix from the canvas size before each draw.
			super.onSurfaceChanged(holder, format, width, height);

			float pw = background.getWidth();
			float ph = background.getHeight();

			float matht = ph / height;
			float matwh = pw / width;

			matrix.reset();
			matrix.setScale(matwh, matht);
			drawFrame();
		}

		/**
		 * Left empty on purpose: no value is cached, because updateScene and drawScene read
		 * preferences directly on each frame.
		 */
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
				String key) {
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing the flag stops a drawFrame that is already running from posting another
			// frame after the surface is gone.
			mVisible = false;
			mHandler.removeCallbacks(mDrawScene);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// A hidden wallpaper cancels its pending frame, and a visible one draws at once, which
			// restarts the posting loop.
			mVisible = visible;
			if (!visible) {
				mHandler.removeCallbacks(mDrawScene);
			} else {
				drawFrame();
			}
		}

		/**
		 * Every delivered motion event, including moves, overwrites both the tap bird's position
		 * and the hit-test point. The next updateScene tests the point against the birds, and
		 * drawScene then launches or repositions the tap bird.
		 */
		@Override
		public void onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			touchX = x;
			touchY = y;
			lastTouchX = x;
			lastTouchY = y;
			// Turning this on makes drawScene draw the tap bird at touchX/touchY from the next
			// frame onward.
			birdsw = true;

			super.onTouchEvent(event);
		}

		// drawFrame is called in a loop to cause the wallpaper to animate.
		void drawFrame() {
			// The outer catch absorbs IllegalArgumentException and its subclasses, including
			// NumberFormatException from a non-numeric preference in updateScene. In that case the
			// canvas is still posted by the inner finally, but this call schedules no next frame.
			try {

				final SurfaceHolder holder = getSurfaceHolder();

				Canvas c = null;
				try {
					// lockCanvas can return null, for example when the surface is not ready. Then
					// nothing is updated or drawn, but the next frame is still posted while
					// visible.
					c = holder.lockCanvas();
					if (c != null) {
						updateScene(c);
						drawScene(c);
					}
				} finally {
					if (c != null) {
						// Runs even when updateScene or drawScene throws, so the canvas is always
						// released after a successful lock.
						holder.unlockCanvasAndPost(c);
					}
				}

				// Removing before posting keeps at most one pending frame, even when drawFrame is
				// also called from offset, surface or visibility callbacks.
				mHandler.removeCallbacks(mDrawScene);
				if (mVisible) {
					mHandler.postDelayed(mDrawScene, animationspeed);
				}
			} catch (IllegalArgumentException e) {
			}
		}

		/**
		 * Decodes the seven bird frames whose ids updateScene just chose, mirrors those flying
		 * left, then paints in this order: background, second deer, birds 1 to 7, deer head and
		 * standing deer, and the tap bird last, so the deer cover birds that overlap them.
		 */
		void drawScene(Canvas c) {
			// Create a Resources instance for the drawable loading.
			Resources res = Forest.this.getApplicationContext().getResources();
			bird1 = BitmapFactory.decodeResource(res, birdselect1);
			bird2 = BitmapFactory.decodeResource(res, birdselect2);
			bird3 = BitmapFactory.decodeResource(res, birdselect3);
			bird4 = BitmapFactory.decodeResource(res, birdselect4);
			bird5 = BitmapFactory.decodeResource(res, birdselect5);
			bird6 = BitmapFactory.decodeResource(res, birdselect6);
			bird7 = BitmapFactory.decodeResource(res, birdselect7);

			// flip bird1
			if (bird1wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird1 = Bitmap.createBitmap(bird1, 0, 0, bird1.getWidth(),
						bird1.getHeight(), fm, false);
				bird1 = flipbird1;
			}
			// flip bird2
			if (bird2wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird2 = Bitmap.createBitmap(bird2, 0, 0, bird2.getWidth(),
						bird2.getHeight(), fm, false);
				bird2 = flipbird2;
			}
			// flip bird3
			if (bird3wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird3 = Bitmap.createBitmap(bird3, 0, 0, bird3.getWidth(),
						bird3.getHeight(), fm, false);
				bird3 = flipbird3;
			}
			// flip bird4
			if (bird4wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird4 = Bitmap.createBitmap(bird4, 0, 0, bird4.getWidth(),
						bird4.getHeight(), fm, false);
				bird4 = flipbird4;
			}
			// flip bird5
			if (bird5wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird5 = Bitmap.createBitmap(bird5, 0, 0, bird5.getWidth(),
						bird5.getHeight(), fm, false);
				bird5 = flipbird5;
			}
			// flip bird6
			if (bird6wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird6 = Bitmap.createBitmap(bird6, 0, 0, bird6.getWidth(),
						bird6.getHeight(), fm, false);
				bird6 = flipbird6;
			}
			// flip bird7
			if (bird7wing == false) {
				Matrix fm = new Matrix();
				fm.preScale(-1, 1);
				flipbird7 = Bitmap.createBitmap(bird7, 0, 0, bird7.getWidth(),
						bird7.getHeight(), fm, false);
				bird7 = flipbird7;
			}

			float cwth = c.getWidth();
			float cht = c.getHeight();
			float pw = background.getWidth();
			float ph = background.getHeight();

			// Scales the background independently in each axis to fill the canvas. For a 1440x2560
			// background on a 1080x1920 canvas, both factors are 0.75.
			float matht = cht / ph;
			float matwh = cwth / pw;

			matrix.reset();
			matrix.setScale(matwh, matht);

			c.drawBitmap(background, matrix, paint); // draw background

			// draw the second deer
			if (c.getWidth() > c.getHeight()) {
				c.drawBitmap(xdeerstand, (float) (c.getWidth() / 1.7),
						(float) (c.getHeight() / 1.8), paint);
			} else {
				c.drawBitmap(xdeerstand, (float) (c.getWidth() / 2.1),
						(float) (c.getHeight() / 1.6), paint);
			}

			// draw bird1

			boolean bird1enable = prefs.getBoolean("bird1", true);
			if (bird1enable) {
				c.drawBitmap(bird1, birds1, birdh1, paint);
			}

			// draw bird2

			boolean bird2enable = prefs.getBoolean("bird2", true);
			if (bird2enable) {
				c.drawBitmap(bird2, birds2, birdh2, paint);
			}

			// draw bird3

			boolean bird3enable = prefs.getBoolean("bird3", true);
			if (bird3enable) {
				c.drawBitmap(bird3, birds3, birdh3, paint);
			}

			// draw bird4

			boolean bird4enable = prefs.getBoolean("bird4", true);
			if (bird4enable) {
				c.drawBitmap(bird4, birds4, birdh4, paint);
			}

			// draw bird5

			boolean bird5enable = prefs.getBoolean("bird5", true);
			if (bird5enable) {
				c.drawBitmap(bird5, birds5, birdh5, paint);
			}

			// draw bird6

			boolean bird6enable = prefs.getBoolean("bird6", true);
			if (bird6enable) {
				c.drawBitmap(bird6, birds6, birdh6, paint);
			}

			// draw bird7

			boolean bird7enable = prefs.getBoolean("bird7", true);
			if (bird7enable) {
				c.drawBitmap(bird7, birds7, birdh7, paint);
			}

			// draw deer head and standing deer

			if (c.getWidth() > c.getHeight()) {
				c.drawBitmap(deerhead,
						c.getWidth() - deerhead.getWidth(),
						c.getHeight() - deerstand.getHeight() * 2,
						paint);
				c.drawBitmap(deerstand,
						c.getWidth() / 10,
						c.getHeight() - (deerstand.getHeight() + deerstand
								.getHeight() / 2), paint);
			} else {
				c.drawBitmap(deerhead,
						c.getWidth() - deerhead.getWidth(),
						(float) (c.getHeight() - (deerstand.getHeight() * 1.5)),
						paint);
				c.drawBitmap(deerstand,
						c.getWidth() / 2
								- deerstand.getWidth() * 2,
						c.getHeight() - (deerstand.getHeight() + deerstand
								.getHeight() / 2), paint);
			}

			// tap to fly random bird

			boolean touchbirdenable = prefs.getBoolean("touch", true);
			if (birdsw == true) {
				if (randombirdsw == true) {
					// Math.random() * 8 truncates to 0..7. Zero has no case and falls to default,
					// so bird2's bitmap is chosen two times in eight.
					birdnumber = (int) (Math.random() * 8);
				}
				switch (birdnumber) {
				case 1:
					birdrandom = bird1;
					randombirdsw = false;
					randombirdwing = bird1wing;
					break;
				case 2:
					birdrandom = bird2;
					randombirdsw = false;
					randombirdwing = bird2wing;
					break;
				case 3:
					birdrandom = bird3;
					randombirdsw = false;
					randombirdwing = bird3wing;
					break;
				case 4:
					birdrandom = bird4;
					randombirdsw = false;
					randombirdwing = bird4wing;
					break;
				case 5:
					birdrandom = bird5;
					randombirdsw = false;
					randombirdwing = bird5wing;
					break;
				case 6:
					birdrandom = bird6;
					randombirdsw = false;
					randombirdwing = bird6wing;
					break;
				case 7:
					birdrandom = bird7;
					randombirdsw = false;
					randombirdwing = bird7wing;
					break;
				default:
					birdrandom = bird2;
					randombirdsw = false;
					randombirdwing = bird2wing;
					break;
				}

				if (touchbirdenable) {
					// The vertical offset always uses half of bird7's height, whichever bird was
					// picked. With the touch preference off, nothing is drawn, but the position
					// below still advances and resets.
					c.drawBitmap(birdrandom, touchX,
							touchY - ((bird7.getHeight()) / 2), paint);
				}
				// Moves the hit-test point off every bird after the first drawn frame of a tap.
				// updateScene runs before this on the same frame, so a tap gets one chance to
				// scare a bird.
				lastTouchY = -5000;
				// The tap bird moves 10 pixels per frame in the direction the copied bird was
				// flying. At the 70 ms delay, that is about 143 pixels per second.
				if (randombirdwing) {
					touchX = touchX + 10;
				} else {
					touchX = touchX - 10;
				}
			}
			// Leaving past the right edge ends the tap flight and parks the position at -2900, so
			// the next pick is random again.
			if (touchX > c.getWidth()) {
				birdsw = false;
				touchX = -2900;
				touchY = -2900;
				randombirdsw = true;
			}
			// touchX is also parked at -2900 here, so this test matches again on later frames; it
			// only reassigns the same values.
			if (touchX < 0) {
				birdsw = false;
				touchX = -2900;
				touchY = -2900;
				randombirdsw = true;
			}

		}

		/**
		 * Advances all animation state for one frame: it picks bird frame ids from the preferences
		 * and frameIndex, sets the frame delay, steps the deer counters and decodes deer frames,
		 * then for each bird applies the speed preference, the tap test, and the movement with its
		 * wrap and respawn.
		 */
		void updateScene(Canvas c) {

			// Each birdNselect preference maps "1" to "10" onto res.bird1 to res.bird10, all
			// indexed by the shared frameIndex before it advances below. Any other number takes
			// the default branch.
			String colour1 = prefs.getString("bird1select", "1");
			// A stored value that is not an integer throws NumberFormatException here, and
			// drawFrame catches it.
			int num1 = Integer.valueOf(colour1);
			switch (num1) {
			case 1:
				birdselect1 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect1 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect1 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect1 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect1 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect1 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect1 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect1 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect1 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect1 = res.bird10[frameIndex];
				break;
			default:
				birdselect1 = res.bird1[frameIndex];
				break;
			}

			String colour2 = prefs.getString("bird2select", "2");
			int num2 = Integer.valueOf(colour2);
			switch (num2) {
			case 1:
				birdselect2 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect2 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect2 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect2 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect2 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect2 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect2 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect2 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect2 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect2 = res.bird10[frameIndex];
				break;
			default:
				birdselect2 = res.bird2[frameIndex];
				break;
			}

			String colour3 = prefs.getString("bird3select", "3");
			int num3 = Integer.valueOf(colour3);
			switch (num3) {
			case 1:
				birdselect3 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect3 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect3 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect3 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect3 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect3 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect3 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect3 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect3 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect3 = res.bird10[frameIndex];
				break;
			default:
				birdselect3 = res.bird3[frameIndex];
				break;
			}

			String colour4 = prefs.getString("bird4select", "4");
			int num4 = Integer.valueOf(colour4);
			switch (num4) {
			case 1:
				birdselect4 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect4 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect4 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect4 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect4 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect4 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect4 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect4 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect4 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect4 = res.bird10[frameIndex];
				break;
			default:
				birdselect4 = res.bird4[frameIndex];
				break;
			}

			String colour5 = prefs.getString("bird5select", "5");
			int num5 = Integer.valueOf(colour5);
			switch (num5) {
			case 1:
				birdselect5 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect5 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect5 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect5 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect5 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect5 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect5 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect5 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect5 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect5 = res.bird10[frameIndex];
				break;
			default:
				birdselect5 = res.bird5[frameIndex];
				break;
			}

			String colour6 = prefs.getString("bird6select", "6");
			int num6 = Integer.valueOf(colour6);
			switch (num6) {
			case 1:
				birdselect6 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect6 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect6 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect6 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect6 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect6 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect6 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect6 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect6 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect6 = res.bird10[frameIndex];
				break;
			// An unmatched number selects res.bird2 for this slot, as it does for bird7 below.
			default:
				birdselect6 = res.bird2[frameIndex];
				break;
			}

			String colour7 = prefs.getString("bird7select", "7");
			int num7 = Integer.valueOf(colour7);
			switch (num7) {
			case 1:
				birdselect7 = res.bird1[frameIndex];
				break;
			case 2:
				birdselect7 = res.bird2[frameIndex];
				break;
			case 3:
				birdselect7 = res.bird3[frameIndex];
				break;
			case 4:
				birdselect7 = res.bird4[frameIndex];
				break;
			case 5:
				birdselect7 = res.bird5[frameIndex];
				break;
			case 6:
				birdselect7 = res.bird6[frameIndex];
				break;
			case 7:
				birdselect7 = res.bird7[frameIndex];
				break;
			case 8:
				birdselect7 = res.bird8[frameIndex];
				break;
			case 9:
				birdselect7 = res.bird9[frameIndex];
				break;
			case 10:
				birdselect7 = res.bird10[frameIndex];
				break;
			default:
				birdselect7 = res.bird2[frameIndex];
				break;
			}

			// animation speed
			String ani = prefs.getString("runner", "2");
			if (ani.contentEquals("4")) {
				animationspeed = 20;
			}
			if (ani.contentEquals("3")) {
				animationspeed = 40;
			}
			if (ani.contentEquals("2")) {
				animationspeed = 70;
			}
			if (ani.contentEquals("1")) {
				animationspeed = 100;
			}

			// frameIndex moves back and forth. Starting at 0, the frames use indices
			// 0,1,2,3,4,5,4,3,2,1,0,1…, because the direction flips only after the index reaches 5
			// or 0.
			if (indexupdate) {
				frameIndex--;
			} else {
				frameIndex++;
			}

			if (frameIndex == 0) {
				indexupdate = false;
			}
			if (frameIndex == 5) {
				indexupdate = true;
			}

			// if birdtouch then bird will fly away if clicked
			flyaway = prefs.getBoolean("birdtouch", true);

			// Each deer counter moves back and forth over 0..2, for example 1,2,1,0,1. It advances
			// before its value is used, unlike frameIndex, so each deer id array needs three
			// entries.
			if (deerearindex) {
				deerEarFrame--;
			} else {
				deerEarFrame++;
			}

			if (deerEarFrame == 0) {
				deerearindex = false;
			}
			if (deerEarFrame == 2) {
				deerearindex = true;
			}

			if (deertailindex) {
				deerTailFrame--;
			} else {
				deerTailFrame++;
			}

			if (deerTailFrame == 0) {
				deertailindex = false;
			}
			if (deerTailFrame == 2) {
				deertailindex = true;
			}

			if (deerheadindex) {
				deerHeadFrame--;
			} else {
				deerHeadFrame++;
			}

			if (deerHeadFrame == 0) {
				deerheadindex = false;
			}
			if (deerHeadFrame == 2) {
				deerheadindex = true;
			}

			// xdeer

			if (xdeerearindex) {
				xdeerEarFrame--;
			} else {
				xdeerEarFrame++;
			}

			if (xdeerEarFrame == 0) {
				xdeerearindex = false;
			}
			if (xdeerEarFrame == 2) {
				xdeerearindex = true;
			}

			if (xdeertailindex) {
				xdeerTailFrame--;
			} else {
				xdeerTailFrame++;
			}

			if (xdeerTailFrame == 0) {
				xdeertailindex = false;
			}
			if (xdeerTailFrame == 2) {
				xdeertailindex = true;
			}

			// The random choices below then pick the ids for this frame. The standing deer shows
			// an ear or a tail frame with even odds.
			deerheadid = res.deerhead[deerHeadFrame];

			int shiftdeer = (int) (Math.random() * 2);

			if (shiftdeer == 1) {
				deerearid = res.deerear[deerEarFrame];
			} else {
				deerearid = res.deertail[deerTailFrame];
			}

			// Values 0..3: 1 and 2 take animated frames, while 0 and 3 use the fixed xdeere2
			// drawable, so the second deer shows the still image half the time.
			int xshiftdeer = (int) (Math.random() * 4);

			if (xshiftdeer == 1) {
				xdeerearid = res.xdeerear[xdeerEarFrame];
			} else if (xshiftdeer == 2) {
				xdeerearid = res.xdeertail[xdeerEarFrame];
			} else {
				xdeerearid = R.drawable.xdeere2;
			}

			// Only the value 1 of 0..2 shows an animated head frame. The other two thirds of
			// frames show the deertree2 drawable.
			int shiftdeerhead = (int) (Math.random() * 3);

			if (shiftdeerhead == 1) {
				deerheadid = res.deerhead[deerHeadFrame];
			} else {
				deerheadid = R.drawable.deertree2;
			}

			// Declared after every lookup through the Resourceid field in this method, so those
			// lookups above still read the field. Only the decodes below use this local.
			Resources res = Forest.this.getApplicationContext().getResources();
			deerhead = BitmapFactory.decodeResource(res, deerheadid);
			deerstand = BitmapFactory.decodeResource(res, deerearid);
			xdeerstand = BitmapFactory.decodeResource(res, xdeerearid);

			// speed of birds

			// bird1

			String speed1 = prefs.getString("speedofbird1", "2");

			if (speed1.contentEquals("3")) {
				bird1speed = 9f;
			}
			if (speed1.contentEquals("2")) {
				bird1speed = 5f;
			}
			if (speed1.contentEquals("1")) {
				bird1speed = 1f;
			}

			// fly away
			if (flyaway) {
				if (lastTouchX > birds1
						&& lastTouchX < birds1 + bird1.getWidth()
						&& lastTouchY > birdh1
						&& lastTouchY < birdh1 + bird1.getHeight() && mom1) {
					touchspeed1 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
				// The alternate box is shifted by baby1tolerance horizontally and 30 pixels down,
				// and it applies only while mom1 is false.
				if (lastTouchX > birds1 + baby1tolerance
						&& lastTouchX < birds1 + baby1tolerance
								+ bird1.getWidth()
						&& lastTouchY > birdh1 + 30
						&& lastTouchY < birdh1 + 30 + bird1.getHeight() && !mom1) {
					touchspeed1 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
			}
			// Drift is applied before the horizontal step, so the new height also holds on a frame
			// where the bird wraps and respawns.
			birdh1 = birdh1 + angle1;
			if (bird1wing == true) {
				birds1 = birds1 + bird1speed + touchspeed1;
				// The bird wraps only well past the right edge. On a 1080-wide canvas the limit is
				// 1080 + 337.5 = 1417.5. On wrap it gets a random height, a random slope, the
				// opposite direction, and no tap boost.
				if (birds1 > ((c.getWidth() / 3.2) + c.getWidth())) {
					// The respawn height is in [0, height / 1.42). On a 1920-high canvas that is
					// below about 1352.1, slightly past the 1324.1 drift limit, so such a bird
					// starts moving up on the next frame.
					randomHeight1 = (float) ((c.getHeight() / 1.42) * Math
							.random());
					birdh1 = randomHeight1;
					flipIndex1 = (int) (Math.random() * 2);
					if (flipIndex1 == 0) {
						angle1 = (float) -(Math.random() * 5);
					} else {
						angle1 = (float) (Math.random() * 5);
					}
					bird1count++;
					bird1wing = false;
					// Set to +width / 3.2 once the bird turns back left, and to -width / 3.2 after
					// the left wrap below.
					baby1tolerance = (float) (c.getWidth() / 3.2);
					touchspeed1 = 0;
				}

			} else {
				birds1 = birds1 - (bird1speed + touchspeed1);
				// The left limit adds 90 pixels to the same margin: on a 1080-wide canvas a bird
				// wraps once x drops below -427.5.
				if (birds1 < -(90 + (c.getWidth() / 3.2))) {
					randomHeight1 = (float) ((c.getHeight() / 1.42) * Math
							.random());
					birdh1 = randomHeight1;
					flipIndex1 = (int) (Math.random() * 2);
					if (flipIndex1 == 0) {
						angle1 = (float) -(Math.random() * 5);
					} else {
						angle1 = (float) (Math.random() * 5);
					}
					bird1count++;
					bird1wing = true;
					baby1tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed1 = 0;
				}
			}

			// Keeps birds within 0..height / 1.45 vertically. Crossing either bound replaces the
			// slope with a random one pointing back inside; it does not clamp the position.
			if (birdh1 < 0) {
				angle1 = (float) (Math.random() * 5);
			}
			if (birdh1 > (c.getHeight() / 1.45)) {
				angle1 = (float) -(Math.random() * 5);
			}

			// bird2
			String speed2 = prefs.getString("speedofbird2", "2");

			// Bird2 follows the same steps as bird1, with speeds 1.5, 5.5 and 9.5.
			if (speed2.contentEquals("3")) {
				bird2speed = 9.5f;
			}
			if (speed2.contentEquals("2")) {
				bird2speed = 5.5f;
			}
			if (speed2.contentEquals("1")) {
				bird2speed = 1.5f;
			}

			// fly away
			if (flyaway) {
				// A hit on bird2 also sets touchresponse, which only this bird does.
				if (lastTouchX > birds2
						&& lastTouchX < birds2 + bird2.getWidth()
						&& lastTouchY > birdh2
						&& lastTouchY < birdh2 + bird2.getHeight() && mom2) {
					touchspeed2 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
					touchresponse = true;
				}
				if (lastTouchX > birds2 + baby2tolerance
						&& lastTouchX < birds2 + baby2tolerance
								+ bird2.getWidth()
						&& lastTouchY > birdh2 + 30
						&& lastTouchY < birdh2 + 30 + bird2.getHeight() && !mom2) {
					touchspeed2 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
			}
			// Drift, wrap limits and respawn rules match bird1, but the random height goes
			// straight into birdh2.
			birdh2 = birdh2 + angle2;
			if (bird2wing == true) {
				birds2 = birds2 + bird2speed + touchspeed2;
				if (birds2 > ((c.getWidth() / 3.2) + c.getWidth())) {
					birdh2 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex2 = (int) (Math.random() * 2);
					if (flipIndex2 == 0) {
						angle2 = (float) -(Math.random() * 5);
					} else {
						angle2 = (float) (Math.random() * 5);
					}
					bird2count++;
					bird2wing = false;
					baby2tolerance = (float) (c.getWidth() / 3.2);
					touchspeed2 = 0;
				}

			} else {
				birds2 = birds2 - (bird2speed + touchspeed2);
				if (birds2 < -(90 + (c.getWidth() / 3.2))) {
					birdh2 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex2 = (int) (Math.random() * 2);
					if (flipIndex2 == 0) {
						angle2 = (float) -(Math.random() * 5);
					} else {
						angle2 = (float) (Math.random() * 5);
					}
					bird2count++;
					bird2wing = true;
					baby2tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed2 = 0;
				}
			}

			if (birdh2 < 0) {
				angle2 = (float) (Math.random() * 5);
			}
			if (birdh2 > (c.getHeight() / 1.45)) {
				angle2 = (float) -(Math.random() * 5);
			}

			// bird3
			String speed3 = prefs.getString("speedofbird3", "2");

			// Bird3 speeds are 2, 6 and 10 pixels per frame.
			if (speed3.contentEquals("3")) {
				bird3speed = 10f;
			}
			if (speed3.contentEquals("2")) {
				bird3speed = 6f;
			}
			if (speed3.contentEquals("1")) {
				bird3speed = 2f;
			}

			// fly away
			if (flyaway) {
				if (lastTouchX > birds3
						&& lastTouchX < birds3 + bird3.getWidth()
						&& lastTouchY > birdh3
						&& lastTouchY < birdh3 + bird3.getHeight() && mom3) {
					touchspeed3 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
				if (lastTouchX > birds3 + baby3tolerance
						&& lastTouchX < birds3 + baby3tolerance
								+ bird3.getWidth()
						&& lastTouchY > birdh3 + 30
						&& lastTouchY < birdh3 + 30 + bird3.getHeight() && !mom3) {
					touchspeed3 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
			}
			// Movement, wrap and respawn for bird3, with the same limits as bird1.
			birdh3 = birdh3 + angle3;
			if (bird3wing == true) {
				birds3 = birds3 + bird3speed + touchspeed3;
				if (birds3 > ((c.getWidth() / 3.2) + c.getWidth())) {
					birdh3 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex3 = (int) (Math.random() * 2);
					if (flipIndex3 == 0) {
						angle3 = (float) -(Math.random() * 5);
					} else {
						angle3 = (float) (Math.random() * 5);
					}
					bird3count++;
					bird3wing = false;
					baby3tolerance = (float) (c.getWidth() / 3.2);
					touchspeed3 = 0;
				}
			} else {
				birds3 = birds3 - (bird3speed + touchspeed3);
				if (birds3 < -(90 + (c.getWidth() / 3.2))) {
					birdh3 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex3 = (int) (Math.random() * 2);
					if (flipIndex3 == 0) {
						angle3 = (float) -(Math.random() * 5);
					} else {
						angle3 = (float) (Math.random() * 5);
					}
					bird3count++;
					bird3wing = true;
					baby3tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed3 = 0;
				}
			}

			if (birdh3 < 0) {
				angle3 = (float) (Math.random() * 5);
			}
			if (birdh3 > (c.getHeight() / 1.45)) {
				angle3 = (float) -(Math.random() * 5);
			}

			// bird4
			String speed4 = prefs.getString("speedofbird4", "2");

			// Bird4 speeds are 2.5, 6.5 and 10.5 pixels per frame.
			if (speed4.contentEquals("3")) {
				bird4speed = 10.5f;
			}
			if (speed4.contentEquals("2")) {
				bird4speed = 6.5f;
			}
			if (speed4.contentEquals("1")) {
				bird4speed = 2.5f;
			}

			// fly away
			if (flyaway) {
				if (lastTouchX > birds4
						&& lastTouchX < birds4 + bird4.getWidth()
						&& lastTouchY > birdh4
						&& lastTouchY < birdh4 + bird4.getHeight() && mom4) {
					touchspeed4 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
				if (lastTouchX > birds4 + baby4tolerance
						&& lastTouchX < birds4 + baby4tolerance
								+ bird4.getWidth()
						&& lastTouchY > birdh4 + 30
						&& lastTouchY < birdh4 + 30 + bird4.getHeight() && !mom4) {
					touchspeed4 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
			}
			// Movement, wrap and respawn for bird4, with the same limits as bird1.
			birdh4 = birdh4 + angle4;
			if (bird4wing == true) {
				birds4 = birds4 + bird4speed + touchspeed4;
				if (birds4 > ((c.getWidth() / 3.2) + c.getWidth())) {
					birdh4 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex4 = (int) (Math.random() * 2);
					if (flipIndex4 == 0) {
						angle4 = (float) -(Math.random() * 5);
					} else {
						angle4 = (float) (Math.random() * 5);
					}
					bird4count++;
					bird4wing = false;
					baby4tolerance = (float) (c.getWidth() / 3.2);
					touchspeed4 = 0;
				}

			} else {
				birds4 = birds4 - (bird4speed + touchspeed4);
				if (birds4 < -(90 + (c.getWidth() / 3.2))) {
					birdh4 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex4 = (int) (Math.random() * 2);
					if (flipIndex4 == 0) {
						angle4 = (float) -(Math.random() * 5);
					} else {
						angle4 = (float) (Math.random() * 5);
					}
					bird4count++;
					bird4wing = true;
					baby4tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed4 = 0;
				}
			}

			if (birdh4 < 0) {
				angle4 = (float) (Math.random() * 5);
			}
			if (birdh4 > (c.getHeight() / 1.45)) {
				angle4 = (float) -(Math.random() * 5);
			}

			// bird5
			String speed5 = prefs.getString("speedofbird5", "2");

			// Bird5 speeds are 3, 7 and 11 pixels per frame.
			if (speed5.contentEquals("3")) {
				bird5speed = 11f;
			}
			if (speed5.contentEquals("2")) {
				bird5speed = 7f;
			}
			if (speed5.contentEquals("1")) {
				bird5speed = 3f;
			}

			// fly away
			if (flyaway) {
				if (lastTouchX > birds5
						&& lastTouchX < birds5 + bird5.getWidth()
						&& lastTouchY > birdh5
						&& lastTouchY < birdh5 + bird5.getHeight() && mom5) {
					touchspeed5 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
				if (lastTouchX > birds5 + baby5tolerance
						&& lastTouchX < birds5 + baby5tolerance
								+ bird5.getWidth()
						&& lastTouchY > birdh5 + 30
						&& lastTouchY < birdh5 + 30 + bird5.getHeight() && !mom5) {
					touchspeed5 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
			}
			// Movement, wrap and respawn for bird5, with the same limits as bird1.
			birdh5 = birdh5 + angle5;
			if (bird5wing == true) {
				birds5 = birds5 + bird5speed + touchspeed5;
				if (birds5 > ((c.getWidth() / 3.2) + c.getWidth())) {
					birdh5 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex5 = (int) (Math.random() * 2);
					if (flipIndex5 == 0) {
						angle5 = (float) -(Math.random() * 5);
					} else {
						angle5 = (float) (Math.random() * 5);
					}
					bird5count++;
					bird5wing = false;
					baby5tolerance = (float) (c.getWidth() / 3.2);
					touchspeed5 = 0;
				}
			} else {
				birds5 = birds5 - (bird5speed + touchspeed5);
				if (birds5 < -(90 + (c.getWidth() / 3.2))) {
					birdh5 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex5 = (int) (Math.random() * 2);
					if (flipIndex5 == 0) {
						angle5 = (float) -(Math.random() * 5);
					} else {
						angle5 = (float) (Math.random() * 5);
					}
					bird5count++;
					bird5wing = true;
					baby5tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed5 = 0;
				}
			}

			if (birdh5 < 0) {
				angle5 = (float) (Math.random() * 5);
			}
			if (birdh5 > (c.getHeight() / 1.45)) {
				angle5 = (float) -(Math.random() * 5);
			}

			// bird6
			String speed6 = prefs.getString("speedofbird6", "2");

			// Bird6 speeds are 3.5, 7.5 and 11.5 pixels per frame.
			if (speed6.contentEquals("3")) {
				bird6speed = 11.5f;
			}
			if (speed6.contentEquals("2")) {
				bird6speed = 7.5f;
			}
			if (speed6.contentEquals("1")) {
				bird6speed = 3.5f;
			}

			// fly away
			if (flyaway) {
				if (lastTouchX > birds6
						&& lastTouchX < birds6 + bird6.getWidth()
						&& lastTouchY > birdh6
						&& lastTouchY < birdh6 + bird6.getHeight() && mom6) {
					touchspeed6 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
				if (lastTouchX > birds6 + baby6tolerance
						&& lastTouchX < birds6 + baby6tolerance
								+ bird6.getWidth()
						&& lastTouchY > birdh6 + 30
						&& lastTouchY < birdh6 + 30 + bird6.getHeight() && !mom6) {
					touchspeed6 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
			}
			// Movement, wrap and respawn for bird6, with the same limits as bird1.
			birdh6 = birdh6 + angle6;
			if (bird6wing == true) {
				birds6 = birds6 + bird6speed + touchspeed6;
				if (birds6 > ((c.getWidth() / 3.2) + c.getWidth())) {
					birdh6 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex6 = (int) (Math.random() * 2);
					if (flipIndex6 == 0) {
						angle6 = (float) -(Math.random() * 5);
					} else {
						angle6 = (float) (Math.random() * 5);
					}
					bird6count++;
					bird6wing = false;
					baby6tolerance = (float) (c.getWidth() / 3.2);
					touchspeed6 = 0;
				}
			} else {
				birds6 = birds6 - (bird6speed + touchspeed6);
				if (birds6 < -(90 + (c.getWidth() / 3.2))) {
					birdh6 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex6 = (int) (Math.random() * 2);
					if (flipIndex6 == 0) {
						angle6 = (float) -(Math.random() * 5);
					} else {
						angle6 = (float) (Math.random() * 5);
					}
					bird6count++;
					bird6wing = true;
					baby6tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed6 = 0;
				}
			}

			if (birdh6 < 0) {
				angle6 = (float) (Math.random() * 5);
			}
			if (birdh6 > (c.getHeight() / 1.45)) {
				angle6 = (float) -(Math.random() * 5);
			}

			// bird7
			String speed7 = prefs.getString("speedofbird7", "2");

			// Bird7 speeds are 4, 8 and 12 pixels per frame.
			if (speed7.contentEquals("3")) {
				bird7speed = 12f;
			}
			if (speed7.contentEquals("2")) {
				bird7speed = 8f;
			}
			if (speed7.contentEquals("1")) {
				bird7speed = 4f;
			}

			// fly away
			if (flyaway) {
				if (lastTouchX > birds7
						&& lastTouchX < birds7 + bird7.getWidth()
						&& lastTouchY > birdh7
						&& lastTouchY < birdh7 + bird7.getHeight() && mom7) {
					touchspeed7 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}
				if (lastTouchX > birds7 + baby7tolerance
						&& lastTouchX < birds7 + baby7tolerance
								+ bird7.getWidth()
						&& lastTouchY > birdh7 + 30
						&& 1 < birdh7 + 30 + bird7.getHeight() && !mom7) {
					touchspeed7 = 29f;
					lastTouchX = -2900;
					lastTouchY = -2900;
				}

			}
			// Movement, wrap and respawn for bird7, with the same limits as bird1.
			birdh7 = birdh7 + angle7;
			if (bird7wing == true) {
				birds7 = birds7 + bird7speed + touchspeed7;
				if (birds7 > ((c.getWidth() / 3.2) + c.getWidth())) {
					birdh7 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex7 = (int) (Math.random() * 2);
					if (flipIndex7 == 0) {
						angle7 = (float) -(Math.random() * 5);
					} else {
						angle7 = (float) (Math.random() * 5);
					}
					bird7count++;
					bird7wing = false;
					baby7tolerance = (float) (c.getWidth() / 3.2);
					touchspeed7 = 0;
				}
			} else {
				birds7 = birds7 - (bird7speed + touchspeed7);
				if (birds7 < -(90 + (c.getWidth() / 3.2))) {
					birdh7 = (float) ((c.getHeight() / 1.42) * Math.random());
					flipIndex7 = (int) (Math.random() * 2);
					if (flipIndex7 == 0) {
						angle7 = (float) -(Math.random() * 5);
					} else {
						angle7 = (float) (Math.random() * 5);
					}
					bird7count++;
					bird7wing = true;
					baby7tolerance = (float) (-c.getWidth() / 3.2);
					touchspeed7 = 0;
				}
			}

			// Last step of the frame: bird7's slope is turned back inside the 0..height / 1.45
			// band before drawScene paints the new positions.
			if (birdh7 < 0) {
				angle7 = (float) (Math.random() * 5);
			}
			if (birdh7 > (c.getHeight() / 1.45)) {
				angle7 = (float) -(Math.random() * 5);
			}

		}
	}

}
