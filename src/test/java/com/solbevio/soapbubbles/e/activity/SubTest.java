/*
 * Clicks each of Sub's four buttons in turn. For each one it starts the game that was opened and
 * lets it run for three seconds. It then expects the click sound, at least one rising bubble,
 * every rising bubble carrying a picture from that button's set, and Sub still open.
 */
package com.solbevio.soapbubbles.e.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solbevio.soapbubbles.e.AppHost;
import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.object.Bubble;
import com.solbevio.soapbubbles.e.resource.DrawableResource;
import com.solbevio.soapbubbles.e.resource.object.SubIndex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SubTest {

	@Test
	public void eachButtonOpensTheGameWithItsPictureSet() {
		Activity main = AppHost.launch().get();
		main.findViewById(R.id.main_btn01).performClick();
		Activity sub = AppHost.next(main).get();
		ShadowSoundPool pool = shadowOf(AppHost.soundPool());
		DrawableResource res = DrawableResource.getInstance();
		int[] buttons = { R.id.sub_btn01, R.id.sub_btn02, R.id.sub_btn03, R.id.sub_btn04 };
		// The sets are listed in button order (car, animal, music, fruit), matching the cases in
		// Sub.sub_onClick.
		List<List<SubIndex>> sets = List.of(res.GET_ARRAY_CAR(), res.GET_ARRAY_ANIMAL(), res.GET_ARRAY_MUSIC(),
				res.GET_ARRAY_FRUIT());

		for (int i = 0; i < buttons.length; i++) {
			// Cleared for each button, so the click-sound check sees only this button's click.
			pool.clearPlayed();
			sub.findViewById(buttons[i]).performClick();
			assertTrue(pool.wasResourcePlayed(R.raw.btn));
			ActivityController<Activity> controller = AppHost.next(sub);
			GameActivity game = (GameActivity) controller.get();
			// Lets the game's steps run for three seconds, so at least one bubble has been added
			// and moved.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

			List<Integer> pictures = new ArrayList<Integer>();
			// Each set entry's first element is the picture id that a bubble reports.
			for (SubIndex picture : sets.get(i)) pictures.add(picture.get(0));
			assertFalse(game.gameView.rising.isEmpty());
			for (Bubble bubble : game.gameView.rising) {
				assertTrue(pictures.contains(bubble.get_object_id()));
			}
			assertFalse(sub.isFinishing());
			// Destroying each game stops its step loop and frees its bubbles before the next
			// button opens another game.
			controller.pause().stop().destroy();
		}
	}
}
