/*
 * Walks a player from Main through Sub's third button into the music game. The game is then driven
 * by moving the main looper's clock forward in whole DRAW_DELAY steps. One test follows a bubble
 * up and off the top, then destroys the screen and expects the bubble still left to be freed. The
 * other taps just outside and then inside a bubble, and times its two sounds and its removal in
 * steps.
 */
package com.solbevio.soapbubbles.e.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.solbevio.soapbubbles.e.AppHost;
import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.object.Bubble;
import com.solbevio.soapbubbles.e.resource.DrawableResource;
import com.solbevio.soapbubbles.e.resource.IntResource;
import com.solbevio.soapbubbles.e.resource.object.SubIndex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.List;

/** Plays the music set, opened from Sub as a player would. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	/** The sounds that Main keys to the music pictures, in the set's order. */
	private static final int[] MUSIC_SOUNDS = { R.raw.tambourine, R.raw.harmonica, R.raw.triangle,
			R.raw.xylophone, R.raw.piano, R.raw.drum, R.raw.janggu, R.raw.hagem };

	private ActivityController<Activity> game;
	private GameActivity.GameView view;
	private Bubble bubble;

	@Before
	public void openMusicGame() {
		Activity main = AppHost.launch().get();
		main.findViewById(R.id.main_btn01).performClick();
		Activity sub = AppHost.next(main).get();
		sub.findViewById(R.id.sub_btn03).performClick();
		game = AppHost.next(sub);
		view = ((GameActivity) game.get()).gameView;
		// The first step adds a bubble and moves it once, so the bubble is read from the list only
		// after that step.
		steps(1);
		bubble = view.rising.get(0);
	}

	@Test
	public void bubblesRiseHoldMusicPicturesAndAreFreedPastTheTopOrOnLeaving() {
		assertTrue(musicIndex(bubble) >= 0);
		// The bubble was added at the view's height and moved once in the same step, so it sits
		// one MOVE_Y up.
		assertEquals(view.getHeight() - IntResource.MOVE_Y, bubble.getY(), 0);
		float y = bubble.getY();
		steps(1);
		assertEquals(y - IntResource.MOVE_Y, bubble.getY(), 0);

		Bitmap frame = bubble.getArrayBubble(0);
		while (view.rising.contains(bubble)) steps(1);
		// A bubble must be more than 203 base pixels above the top before it is dropped, and its
		// frame bitmap must be freed by then.
		assertTrue(bubble.getY() < -203 * GameActivity.SCALE_HEIGHT);
		assertTrue(frame.isRecycled());

		// New bubbles keep coming every 40 steps, so another one is rising by the time the first
		// is gone.
		Bitmap left = view.rising.get(0).getArrayBubble(0);
		game.pause().stop().destroy();
		assertTrue(left.isRecycled());
		assertTrue(view.rising.isEmpty());
	}

	@Test
	public void tapPopsTheBubbleWithBombThenItsPictureSound() {
		ShadowSoundPool pool = shadowOf(AppHost.soundPool());
		Rect rect = bubble.getRect();
		// One pixel above the bubble's rect lies outside it, so this tap must pop nothing.
		tap(rect.centerX(), rect.top - 1);
		steps(1);
		assertTrue(view.popping.isEmpty());

		tap(rect.centerX(), rect.centerY());
		float y = bubble.getY();
		steps(1);
		// A popping bubble stays in place, and the bomb sound plays on its first popping step.
		assertEquals(y, bubble.getY(), 0);
		assertTrue(view.popping.contains(bubble));
		assertTrue(pool.wasResourcePlayed(R.raw.bomb));
		int sound = MUSIC_SOUNDS[musicIndex(bubble)];
		// The picture's sound must first play on the 19th step after the tap, not on the 18th.
		steps(17);
		assertFalse(pool.wasResourcePlayed(sound));
		steps(1);
		assertTrue(pool.wasResourcePlayed(sound));

		Bitmap picture = bubble.getArrayObject(0);
		// After 17 more steps, 36 in all, the bubble must have left the popping list with its
		// picture freed, and each sound must have played exactly once.
		steps(17);
		assertFalse(view.popping.contains(bubble));
		assertTrue(picture.isRecycled());
		assertEquals(1, pool.getResourcePlaybacks(R.raw.bomb).size());
		assertEquals(1, pool.getResourcePlaybacks(sound).size());
	}

	private static int musicIndex(Bubble b) {
		List<SubIndex> music = DrawableResource.getInstance().GET_ARRAY_MUSIC();
		for (int i = 0; i < music.size(); i++) {
			// A picture is matched by each set entry's first element; -1 means the bubble's
			// picture is not in the music set.
			if (music.get(i).get(0) == b.get_object_id()) return i;
		}
		return -1;
	}

	private static void steps(int count) {
		// Moving the looper clock forward runs each Handler step as it falls due, so exactly count
		// steps run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(IntResource.DRAW_DELAY * count));
	}

	private void tap(int x, int y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
	}
}
