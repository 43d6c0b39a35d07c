package com.solbevio.soapbubbles.e;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;

import com.solbevio.soapbubbles.e.utils.SoundManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app's screens under Robolectric as Android would: the launcher from the manifest, and
 * each next screen from the intent the current one started.
 */
public final class AppHost {

	/** A new process: every sound opens as a one-second track, and the sound singleton is new. */
	public static ActivityController<Activity> launch() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ReflectionHelpers.setStaticField(SoundManager.class, "s_instance", null);
		Context app = RuntimeEnvironment.getApplication();
		return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
	}

	/** Starts the screen that the given one opened last. */
	public static ActivityController<Activity> next(Activity from) {
		return start(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> start(Intent intent) {
		try {
			Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(screen, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static SoundPool soundPool() {
		return ReflectionHelpers.getField(SoundManager.getInstance(null), "m_SoundPool");
	}
}
