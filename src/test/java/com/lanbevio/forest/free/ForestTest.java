/*
 * Drives Forest's engine the way the wallpaper host does, using ForestHost's steps, and checks the
 * result through the fake surface's frame count and pixels and through engine fields read directly
 * or by reflection. Each test calls start first, because display, nextFrame and tap all need the
 * engine it returns. Preferences saved before start are read when the engine starts. Preferences
 * saved later show up on a following frame, so a test can change a setting in the middle of a run.
 * Pixel positions and colours assume a 480x800 surface.
 */
package com.lanbevio.forest.free;

import static com.lanbevio.forest.free.ForestHost.display;
import static com.lanbevio.forest.free.ForestHost.idle;
import static com.lanbevio.forest.free.ForestHost.nextFrame;
import static com.lanbevio.forest.free.ForestHost.prefs;
import static com.lanbevio.forest.free.ForestHost.start;
import static com.lanbevio.forest.free.ForestHost.tap;
import static com.lanbevio.forest.free.ForestHost.x;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ForestTest {
	// the placeholder colours of the background, the deer parts and bird sprite set 4
	private static final int BACKGROUND = 0xff5b8c6a, HEAD = 0xff6d4c41, EAR = 0xffbcaaa4,
			TAIL = 0xffffab91, SECOND_EAR = 0xff90a4ae, SECOND_TAIL = 0xffce93d8, SET4 = 0xffffffff;

	/** The x of each bird, at its number. */
	private static float[] xs(Forest.Engine engine) {
		// Eight slots so that the index matches the bird number, 1 to 7; slot 0 stays unused.
		float[] xs = new float[8];
		for (int bird = 1; bird <= 7; bird++) {
			xs[bird] = x(engine, bird);
		}
		return xs;
	}

	/** Saves the same value under the key of each of the seven birds. */
	private static void forEveryBird(String key, int value) {
		// For example, ("bird%dselect", 4) saves "bird1select=4,...,bird7select=4" in one prefs
		// call, and so in one commit.
		prefs(IntStream.rangeClosed(1, 7).mapToObj(bird -> String.format(key, bird) + "=" + value)
				.collect(Collectors.joining(",")));
	}

	/** Whether the sprite last drawn for this bird faces left. */
	private static boolean facesLeft(Bitmap sprite) {
		// Reads a transparent pixel at column 0, row 14 of the sprite as facing left; this depends
		// on how the sprite art is drawn.
		return Color.alpha(sprite.getPixel(0, 14)) == 0;
	}

	@Test
	public void drawsFramesWhileVisibleAndStopsWhenHiddenOrSurfaceGone() {
		Forest.Engine engine = start(480, 800);
		ShadowBaseSurfaceHolder display = display(engine);
		// start may already have posted frames, so later counts are taken relative to this one.
		int drawn = display.frames;
		nextFrame(engine);
		nextFrame(engine);
		// Each nextFrame posts exactly one frame.
		assertEquals(drawn + 2, display.frames);
		Bitmap frame = display.frame;
		assertEquals(BACKGROUND, frame.getPixel(240, 50));
		assertEquals(HEAD, frame.getPixel(450, 715));
		// The ear and tail sprites share this spot, so either colour passes.
		assertTrue(frame.getPixel(120, 745) == EAR || frame.getPixel(120, 745) == TAIL);
		assertTrue(frame.getPixel(263, 585) == SECOND_EAR || frame.getPixel(263, 585) == SECOND_TAIL);

		// A scroll offset change draws a frame at once, without waiting for the looper.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, -240, 0);
		assertEquals(drawn + 3, display.frames);
		engine.onVisibilityChanged(false);
		idle(1000);
		// While hidden, no frames are drawn even though a full second passes.
		assertEquals(drawn + 3, display.frames);
		engine.onVisibilityChanged(true);
		nextFrame(engine);
		// Becoming visible draws one frame at once and nextFrame draws another, so the count rises
		// by 2.
		assertEquals(drawn + 5, display.frames);
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		idle(1000);
		// Once the surface is gone, no frames are drawn even though the engine is still visible.
		assertEquals(drawn + 5, display.frames);

		engine.onDestroy();
		// onDestroy recycles the bird bitmaps.
		assertTrue(engine.bird1.isRecycled() && engine.bird7.isRecycled());
	}

	@Test
	public void birdsFlyByTheirSpeedsAndTurnPastTheEdges() {
		Forest.Engine engine = start(480, 800);
		float[] before = xs(engine);
		nextFrame(engine);
		for (int bird = 1; bird <= 7; bird++) {
			// all start flying left, bird1 at 5 px a frame and each later one 0.5 faster
			assertEquals(-(4.5f + bird / 2f), x(engine, bird) - before[bird], 0.001);
		}
		// right holds the direction bird1 should be flying; it flips at each turn.
		boolean right = false;
		for (int turns = 0, frames = 0; turns < 2; frames++) {
			assertTrue(facesLeft(engine.bird1) != right);
			float x = engine.birds1, y = engine.birdh1, drift = engine.angle1;
			nextFrame(engine);
			// No turn this frame: the bird moved 5 px and its height changed by angle1.
			if (engine.bird1wing == right) {
				assertEquals(right ? x + 5 : x - 5, engine.birds1, 0.001);
				assertEquals(y + drift, engine.birdh1, 0.001);
			} else {
				// past the edge by a third of the width, it turns at a random height
				assertTrue(right ? x + 5 > 480 + 150 : x - 5 < -(90 + 150));
				// The new height is in [0, 800/1.42), about 0 to 563.
				assertTrue(engine.birdh1 >= 0 && engine.birdh1 < 800 / 1.42);
				assertTrue(Math.abs(engine.angle1) <= 5);
				right = engine.bird1wing;
				turns++;
			}
			// Fails if the two turns take 250 frames or more.
			assertTrue(frames < 250);
		}
	}

	@Test
	public void deerFramesChangeAsPicked() {
		Forest.Engine engine = start(480, 800);
		Resourceid res = engine.res;
		Set<Integer> heads = new HashSet<>(), standing = new HashSet<>(), second = new HashSet<>();
		for (int i = 0; i < 100; i++) {
			int ear = engine.deerEarFrame;
			nextFrame(engine);
			// the frames step one at a time between 0 and 2
			assertEquals(1, Math.abs(engine.deerEarFrame - ear));
			assertTrue(engine.deerEarFrame >= 0 && engine.deerEarFrame <= 2);
			assertTrue(engine.deerheadid == res.deerhead[engine.deerHeadFrame]
					|| engine.deerheadid == R.drawable.deertree2);
			// The ear slot shows either an ear frame or a tail frame; the pixel at (120, 745)
			// tells which one was drawn.
			boolean earShown = engine.deerearid == res.deerear[engine.deerEarFrame];
			assertTrue(earShown || engine.deerearid == res.deertail[engine.deerTailFrame]);
			assertEquals(earShown ? EAR : TAIL, display(engine).frame.getPixel(120, 745));
			assertTrue(engine.xdeerearid == res.xdeerear[engine.xdeerEarFrame]
					|| engine.xdeerearid == res.xdeertail[engine.xdeerEarFrame]
					|| engine.xdeerearid == R.drawable.xdeere2);
			heads.add(engine.deerheadid);
			standing.add(engine.deerearid);
			second.add(engine.xdeerearid);
		}
		// Over 100 frames, each slot must show more than one drawable.
		assertTrue(heads.size() > 1 && standing.size() > 1 && second.size() > 1);
	}

	@Test
	public void birdSettingsReachTheScene() {
		// Saved before start: bird2 is hidden and bird1 uses sprite set 4.
		prefs("bird2=false,bird1select=4");
		Forest.Engine engine = start(480, 800);
		engine.birds1 = 200;
		engine.birdh1 = 300;
		engine.birds2 = 200;
		engine.birdh2 = 400;
		nextFrame(engine);
		Bitmap frame = display(engine).frame;
		// The point (20, 15) inside the sprite is white for set 4, while hidden bird2 leaves the
		// background showing.
		assertEquals(SET4, frame.getPixel((int) engine.birds1 + 20, (int) engine.birdh1 + 15));
		assertEquals(BACKGROUND, frame.getPixel((int) engine.birds2 + 20, (int) engine.birdh2 + 15));

		for (int set = 1; set <= 10; set++) {
			forEveryBird("bird%dselect", set);
			// The sprite drawn comes from the frame index held before the step, looked up in the
			// table of the chosen set.
			int index = engine.frameIndex;
			nextFrame(engine);
			int[] frames = ReflectionHelpers.getField(engine.res, "bird" + set);
			for (int bird = 1; bird <= 7; bird++) {
				assertEquals(frames[index], (int) ReflectionHelpers.getField(engine, "birdselect" + bird));
			}
		}
		for (int speed = 1; speed <= 3; speed++) {
			forEveryBird("speedofbird%d", speed);
			float[] before = xs(engine);
			nextFrame(engine);
			for (int bird = 1; bird <= 7; bird++) {
				// For example, speed 1 moves bird1 by -(4 - 3.5 + 0.5) = -1, speed 2 by -5 (the
				// default), and speed 3 moves bird7 by -(12 - 3.5 + 3.5) = -12.
				assertEquals(-(4 * speed - 3.5f + bird / 2f), x(engine, bird) - before[bird], 0.001);
			}
		}
	}

	@Test
	public void runnerSetsTheFrameDelay() {
		Forest.Engine engine = start(480, 800);
		ShadowBaseSurfaceHolder display = display(engine);
		long[] delays = { 100, 70, 40, 20 };
		for (int runner = 1; runner <= 4; runner++) {
			prefs("runner=" + runner);
			// This frame runs at the old delay and picks up the new runner value.
			nextFrame(engine);
			int drawn = display.frames;
			// After that, no frame comes until the new delay has passed in full, and one frame
			// comes exactly at it.
			idle(delays[runner - 1] - 1);
			assertEquals(drawn, display.frames);
			idle(1);
			assertEquals(drawn + 1, display.frames);
		}
	}

	@Test
	public void tapReleasesABirdThatFliesOffTheSurface() {
		Forest.Engine engine = start(480, 800);
		nextFrame(engine);
		tap(engine, 200, 300);
		nextFrame(engine);
		ShadowBaseSurfaceHolder display = display(engine);
		// The released bird is drawn 20 px to the right of the tap.
		assertNotEquals(BACKGROUND, display.frame.getPixel(220, 300));
		// The direction is random, ±10 px a frame, and the first frame has already moved the bird
		// one step.
		float step = engine.randombirdwing ? 10 : -10;
		assertEquals(200 + step, engine.touchX, 0);
		for (int frames = 0; engine.birdsw; frames++) {
			float x = engine.touchX;
			nextFrame(engine);
			// The bird stays in flight until its next step would leave 0 to 480; about 48 frames
			// at most, hence the limit of 50.
			assertTrue(engine.birdsw ? engine.touchX == x + step : x + step < 0 || x + step > 480);
			assertTrue(frames < 50);
		}

		prefs("touch=false");
		tap(engine, 200, 300);
		nextFrame(engine);
		// With touch off, a tap still sets a bird in flight, but nothing is drawn where it is.
		assertTrue(engine.birdsw);
		assertEquals(BACKGROUND, display.frame.getPixel(220, 300));
	}

	@Test
	public void tappedBirdFliesAwayUntilItTurns() {
		prefs("birdtouch=false");
		Forest.Engine engine = start(480, 800);
		nextFrame(engine);
		// The offset (20, 15) lands on bird1's sprite.
		tap(engine, engine.birds1 + 20, engine.birdh1 + 15);
		float x = engine.birds1;
		nextFrame(engine);
		// With birdtouch off, the tap has no effect and bird1 keeps its 5 px step to the left.
		assertEquals(x - 5, engine.birds1, 0.001);

		prefs("birdtouch=true");
		tap(engine, engine.birds1 + 20, engine.birdh1 + 15);
		for (int frames = 0; !engine.bird1wing; frames++) {
			x = engine.birds1;
			nextFrame(engine);
			// With birdtouch on, the tapped bird flees left at 34 px a frame until it turns, then
			// resumes its 5 px step to the right.
			assertTrue(engine.bird1wing || engine.birds1 == x - 34);
			assertTrue(frames < 20);
		}
		x = engine.birds1;
		nextFrame(engine);
		assertEquals(x + 5, engine.birds1, 0.001);
	}
}
