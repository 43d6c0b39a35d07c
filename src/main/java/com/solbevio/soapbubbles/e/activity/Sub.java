/*
 * Shows a menu of four picture sets. A button stores its set in GameActivity.SECTION, plays the
 * click sound and opens the game, leaving this screen under it so Back returns here.
 */
package com.solbevio.soapbubbles.e.activity;

import android.os.Bundle;
import android.view.View;

import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.resource.IntResource.SubSection;

public class Sub extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sub);
	}

	/**
	 * Each button opens the game with its picture set; clicks from other views are ignored.
	 */
	public void sub_onClick(View v) {
		switch (v.getId()) {
		case R.id.sub_btn01:
			GameActivity.SECTION = SubSection.CAR;
			break;
		case R.id.sub_btn02:
			GameActivity.SECTION = SubSection.ANIMAL;
			break;
		case R.id.sub_btn03:
			GameActivity.SECTION = SubSection.MUSIC;
			break;
		case R.id.sub_btn04:
			GameActivity.SECTION = SubSection.FRUIT;
			break;
		default:
			// Any other view leaves SECTION unchanged, plays no sound and opens no game.
			return;
		}
		btnSound();
		GoIntent(GameActivity.class, false);
	}
}
