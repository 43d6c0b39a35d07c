/*
 * Checks the launcher screen, Main, under Robolectric. Its layout is scaled by the screen ratios,
 * and its sounds, looping music and ad dialog start with it. Its first button opens Sub on top of
 * it. Back shows a finish dialog whose Stay keeps the app running and whose Leave ends both the
 * music and the process. Each test starts from a fresh launch with a new sound singleton.
 */
package com.solbevio.soapbubbles.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup.MarginLayoutParams;

import com.solbevio.soapbubbles.e.activity.BaseActivity;
import com.solbevio.soapbubbles.e.activity.Sub;
import com.solbevio.soapbubbles.e.utils.SoundManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private ActivityController<Activity> controller;
	private Main main;
	private MediaPlayer bgm;

	@Before
	public void launch() {
		controller = AppHost.launch();
		main = (Main) controller.get();
		// The music player is read once from the singleton's private field, so later checks still
		// see the same player after it has been stopped.
		bgm = ReflectionHelpers.getField(SoundManager.getInstance(main), "bPlayer");
	}

	@Test
	public void startShowsScaledTitleWithSoundsMusicAndAd() {
		assertNotNull(main.findViewById(R.id.main));
		MarginLayoutParams button = (MarginLayoutParams) main.findViewById(R.id.main_btn01).getLayoutParams();
		// The base sizes 300 and 520 scale by the width and height ratios; on a 480x800 screen
		// both ratios are 1, so the values stay 300 and 520.
		assertEquals((int) (300 * BaseActivity.SCALE_WIDTH), button.width);
		assertEquals((int) (520 * BaseActivity.SCALE_HEIGHT), button.topMargin);

		SoundManager sm = SoundManager.getInstance(main);
		// Playing by key 0 and by picture ids must reach the bomb sound and each picture's own
		// sound, so these keys must already be registered at launch.
		sm.play(0);
		sm.play(R.drawable.car_1);
		sm.play(R.drawable.animal_8);
		sm.play(R.drawable.music_3);
		sm.play(R.drawable.fruit_5);
		ShadowSoundPool pool = shadowOf(AppHost.soundPool());
		assertTrue(pool.wasResourcePlayed(R.raw.bomb));
		assertTrue(pool.wasResourcePlayed(R.raw.firetruck));
		assertTrue(pool.wasResourcePlayed(R.raw.monkey));
		assertTrue(pool.wasResourcePlayed(R.raw.triangle));
		assertTrue(pool.wasResourcePlayed(R.raw.effect2));

		assertTrue(bgm.isPlaying());
		assertTrue(bgm.isLooping());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void startButtonPlaysSoundAndOpensSubOverMain() {
		main.findViewById(R.id.main_btn01).performClick();

		assertTrue(shadowOf(AppHost.soundPool()).wasResourcePlayed(R.raw.btn));
		assertEquals(Sub.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		// Main stays open, so Back from Sub returns to it.
		assertFalse(main.isFinishing());
	}

	@Test
	public void backShowsFinishScreenWhereStayKeepsMainAndLeaveEndsTheApp() {
		choose(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		assertTrue(bgm.isPlaying());

		choose(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
		// Leave only finishes the activity; the end of the music and the process kill are checked
		// once it has been destroyed.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(bgm).getState());
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	private void choose(int button) {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog finishScreen = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(finishScreen.isShowing());
		finishScreen.getButton(button).performClick();
		// Runs what the click posted to the main looper, so the dialog has closed and the button's
		// listener has run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(finishScreen.isShowing());
	}
}
