package com.solbevio.soapbubbles.e.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.directtap.DirectTap;
import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.utils.SoundManager;
import com.solbevio.soapbubbles.e.utils.Utils;

public class BaseActivity extends Activity implements DirectTap.DirectTapListener {
	/**
	 * The screen's size over the 480x800 base size that the layouts and the bubbles are drawn for.
	 */
	public static float SCALE_WIDTH = 1;
	public static float SCALE_HEIGHT = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		SCALE_WIDTH = metrics.widthPixels / 480f;
		SCALE_HEIGHT = metrics.heightPixels / 800f;
	}

	/**
	 * Each layout is scaled here, once, as it is set.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		Utils.setDisplay(findViewById(android.R.id.content));
	}

	public void sound_init() {
		SoundManager sm = SoundManager.getInstance(getBaseContext());
		sm.addSound(R.raw.btn, R.raw.btn);
		sm.BGM_START(getBaseContext());
	}

	public void btnSound() {
		SoundManager.getInstance(getBaseContext()).play(R.raw.btn);
	}

	/**
	 * finish true also closes this screen; false keeps it, so Back returns to it.
	 */
	public void GoIntent(Class<?> cls, boolean finish) {
		startActivity(new Intent(this, cls));
		if (finish) finish();
	}

	public void KillMyApp(Context context) {
		SoundManager.getInstance(context).BGM_STOP();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public void onLeaveApp() {
		finish();
	}
}
