/*
 * Sets up the app's opening screen: it loads the main layout, registers sound effects in the
 * shared SoundManager, keeps the base context in a static field and shows a DirectTap full-screen
 * view. The back key shows a DirectTap finish screen instead of closing the activity. Pressing
 * main_btn01 plays the button sound and moves to Sub. On destroy it calls KillMyApp before the
 * normal teardown.
 */
package com.solbevio.soapbubbles.e;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.directtap.DirectTap;
import com.solbevio.soapbubbles.e.activity.BaseActivity;
import com.solbevio.soapbubbles.e.activity.Sub;
import com.solbevio.soapbubbles.e.utils.SoundManager;

public class Main extends BaseActivity {
	/**
	 * Holds the context from the latest onCreate so code without an activity reference can use it;
	 * it is null until the first onCreate runs.
	 */
	public static Context BaseContext;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		sound_init();
		soundPoolSetting();
		
		BaseContext = getBaseContext();
		//DirectTap
		new DirectTap.FullScreen(this).setDirectTapListener(this).show();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new DirectTap.FinishScreen(this).setDirectTapListener(this).show();
			// Returning true consumes the back key, so the default back handling, which would
			// close the activity, does not run.
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	public void main_onClick(View v){
		// Only main_btn01 is handled; clicks from any other view id do nothing.
		switch (v.getId()) {
		case R.id.main_btn01:
			btnSound();
			GoIntent(Sub.class, false);
			break;
		default:
			break;
		}
	}
	
	public void soundPoolSetting(){
		// Each sound is keyed by a drawable resource ID, except the bomb, which uses key 0.
		// Several keys share one raw file, such as car_2 and car_3 with police.
		SoundManager sm = SoundManager.getInstance(getBaseContext());	
		
		sm.addSound(0, R.raw.bomb);
		
		sm.addSound(R.drawable.car_1, R.raw.firetruck);
		sm.addSound(R.drawable.car_2, R.raw.police);
		sm.addSound(R.drawable.car_3, R.raw.police);
		sm.addSound(R.drawable.car_4, R.raw.ship);
		sm.addSound(R.drawable.car_5, R.raw.fly);
		sm.addSound(R.drawable.car_6, R.raw.helligobter);
		sm.addSound(R.drawable.car_7, R.raw.motocycle);
		sm.addSound(R.drawable.car_8, R.raw.bulldozer);
		
		sm.addSound(R.drawable.animal_1, R.raw.dog);
		sm.addSound(R.drawable.animal_2, R.raw.pig);
		sm.addSound(R.drawable.animal_3, R.raw.cat);
		sm.addSound(R.drawable.animal_4, R.raw.shep);
		sm.addSound(R.drawable.animal_5, R.raw.duck);
		sm.addSound(R.drawable.animal_6, R.raw.cow);
		sm.addSound(R.drawable.animal_7, R.raw.lion);
		sm.addSound(R.drawable.animal_8, R.raw.monkey);
		
		
		sm.addSound(R.drawable.music_1, R.raw.tambourine);
		sm.addSound(R.drawable.music_2, R.raw.harmonica);
		sm.addSound(R.drawable.music_3, R.raw.triangle);
		sm.addSound(R.drawable.music_4, R.raw.xylophone);
		sm.addSound(R.drawable.music_5, R.raw.piano);
		sm.addSound(R.drawable.music_6, R.raw.drum);
		sm.addSound(R.drawable.music_7, R.raw.janggu);
		sm.addSound(R.drawable.music_8, R.raw.hagem);
		
		
		// fruit_1 to fruit_4 share effect1, and fruit_5 to fruit_8 share effect2.
		sm.addSound(R.drawable.fruit_1, R.raw.effect1);
		sm.addSound(R.drawable.fruit_2, R.raw.effect1);
		sm.addSound(R.drawable.fruit_3, R.raw.effect1);
		sm.addSound(R.drawable.fruit_4, R.raw.effect1);
		
		sm.addSound(R.drawable.fruit_5, R.raw.effect2);
		sm.addSound(R.drawable.fruit_6, R.raw.effect2);
		sm.addSound(R.drawable.fruit_7, R.raw.effect2);
		sm.addSound(R.drawable.fruit_8, R.raw.effect2);
	}

	@Override
	protected void onDestroy() {
		KillMyApp(Main.this);
		super.onDestroy();
	}
}
