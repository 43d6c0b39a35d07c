/*
 * Runs the bubble game screen. A custom view is added to the layout's game_activity container and
 * steps itself on a Handler every DRAW_DELAY ms. Each step may add a bubble from the picture set
 * in SECTION, moves rising bubbles up, and plays popped bubbles through their burst and picture
 * States. A tap moves the bubble under it from the rising list to the popping list, and each list
 * frees a bubble as it drops it. onDestroy stops the loop and frees every bubble still held, so no
 * step runs after the screen is gone.
 */
package com.solbevio.soapbubbles.e.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.object.Bubble;
import com.solbevio.soapbubbles.e.resource.DrawableResource;
import com.solbevio.soapbubbles.e.resource.IntResource;
import com.solbevio.soapbubbles.e.resource.IntResource.SubSection;
import com.solbevio.soapbubbles.e.resource.object.BubbleIndex;
import com.solbevio.soapbubbles.e.resource.object.SubIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class GameActivity extends BaseActivity {
	/** The picture set that Sub chose. */
	public static SubSection SECTION = SubSection.CAR;

	/** A new bubble enters once every this many steps. */
	private static final int NEW_BUBBLE_STEPS = 40;
	/** A touched bubble shows three burst States, then three picture States. */
	private static final int PICTURE_STATE = 3;
	/**
	 * A popping bubble leaves after State 5, so States 0 to 2 draw the shared burst images and
	 * States 3 to 5 draw picture frames 0 to 2.
	 */
	private static final int LAST_STATE = 5;

	GameView gameView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is scaled inside setContentView, and the game view is added only after that.
		setContentView(R.layout.game_activity);
		gameView = new GameView(this);
		((ViewGroup) findViewById(R.id.game_activity)).addView(gameView);
	}

	@Override
	protected void onDestroy() {
		// Stops the step loop before teardown, so no posted step touches bubbles after they are
		// freed.
		gameView.stop();
		super.onDestroy();
	}

	private static ArrayList<SubIndex> pictures() {
		DrawableResource res = DrawableResource.getInstance();
		// Read again for each new bubble, so it follows whatever SECTION holds at that moment;
		// CAR, like any value not listed, falls to the default.
		switch (SECTION) {
		case ANIMAL:
			return res.GET_ARRAY_ANIMAL();
		case MUSIC:
			return res.GET_ARRAY_MUSIC();
		case FRUIT:
			return res.GET_ARRAY_FRUIT();
		default:
			return res.GET_ARRAY_CAR();
		}
	}

	/**
	 * Moves and draws the bubbles, one step every DRAW_DELAY ms, and pops the one a tap falls in.
	 */
	class GameView extends View implements Runnable {
		/**
		 * Bubbles still rising, kept in draw order, so later ones are drawn on top; the tests read
		 * this list.
		 */
		final ArrayList<Bubble> rising = new ArrayList<Bubble>();
		/**
		 * Tapped bubbles, drawn where they were tapped until their last State has passed.
		 */
		final ArrayList<Bubble> popping = new ArrayList<Bubble>();
		private final Handler handler = new Handler();
		private final Random random = new Random();
		private int step = 0;

		GameView(Context context) {
			super(context);
			// The first step runs one DRAW_DELAY after construction, and each step queues the
			// next, so only one step is pending at a time.
			handler.postDelayed(this, IntResource.DRAW_DELAY);
		}

		@Override
		public void run() {
			// step starts at 0, so the very first step adds a bubble, and later ones come at steps
			// 40, 80 and so on.
			if (step++ % NEW_BUBBLE_STEPS == 0) {
				addBubble();
			}
			for (Iterator<Bubble> it = rising.iterator(); it.hasNext();) {
				Bubble bubble = it.next();
				// Move returns true once the bubble has left; it is freed and dropped through the
				// iterator, which allows removal while walking the list.
				if (bubble.Move()) {
					bubble.removeBubble();
					it.remove();
				}
			}
			for (Iterator<Bubble> it = popping.iterator(); it.hasNext();) {
				Bubble bubble = it.next();
				// Each sound plays as its part of the pop begins.
				if (bubble.getState() == 0) bubble.bomb_sound();
				else if (bubble.getState() == PICTURE_STATE) bubble.object_sound();
				bubble.Move();
				// A bubble is dropped once Move takes it past State 5, and its bitmaps are freed
				// here.
				if (bubble.getState() > LAST_STATE) {
					bubble.removeBubble();
					it.remove();
				}
			}
			// Requests an onDraw for the new positions, then queues the next step.
			invalidate();
			handler.postDelayed(this, IntResource.DRAW_DELAY);
		}

		private void addBubble() {
			int width = (int) (252 * SCALE_WIDTH);
			// The bubble is taken to be 252 base pixels wide, so x falls in 0..getWidth()-width;
			// for example, width 480 at scale 1 gives nextInt(229), so x is 0..228. Math.max keeps
			// the bound at least 1 when the view is narrower than a bubble or not yet laid out,
			// since nextInt rejects a bound of 0 or less. y starts at the view's bottom edge.
			Bubble bubble = new Bubble(random.nextInt(Math.max(1, getWidth() - width + 1)), getHeight());
			ArrayList<BubbleIndex> colours = DrawableResource.getInstance().GET_ARRAY_BUBBLE();
			ArrayList<SubIndex> pictures = pictures();
			// Each bubble gets a random colour set and a random picture from the chosen set.
			bubble.InitBubble(getContext(), colours.get(random.nextInt(colours.size())).getArray(),
					pictures.get(random.nextInt(pictures.size())).getArray());
			rising.add(bubble);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			// Bubble frames cycle 0..4 and change every ANI_SPEED steps; if ANI_SPEED were 3,
			// steps 0 to 2 would show frame 0 and step 15 would show frame 0 again.
			int frame = step / IntResource.ANI_SPEED % 5;
			for (Bubble bubble : rising) {
				canvas.drawBitmap(bubble.getArrayBubble(frame), bubble.getX(), bubble.getY(), null);
				// The picture's first frame is drawn over the bubble.
				canvas.drawBitmap(bubble.getArrayObject(0), bubble.getX(), bubble.getY(), null);
			}
			for (Bubble bubble : popping) {
				int state = bubble.getState();
				// The burst images are shared by all bubbles and picked by State; picture frames
				// start at 0 for State 3.
				canvas.drawBitmap(state < PICTURE_STATE ? Bubble.getArray_bubble_bg(state)
						: bubble.getArrayObject(state - PICTURE_STATE), bubble.getX(), bubble.getY(), null);
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// Only the press pops a bubble. Other actions are still consumed, and returning true
			// on the press keeps the rest of the gesture with this view.
			if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
			// The last bubble is drawn on top, so it takes the tap first.
			for (int i = rising.size() - 1; i >= 0; i--) {
				Bubble bubble = rising.get(i);
				if (bubble.getRect().contains((int) event.getX(), (int) event.getY())) {
					bubble.Touch();
					// Only one bubble pops per tap, and the break ends the loop right after the
					// list has changed.
					popping.add(rising.remove(i));
					break;
				}
			}
			return true;
		}

		void stop() {
			handler.removeCallbacks(this);
			// Frees the bitmaps of every bubble still on screen, then empties both lists.
			for (Bubble bubble : rising) bubble.removeBubble();
			for (Bubble bubble : popping) bubble.removeBubble();
			rising.clear();
			popping.clear();
		}
	}
}
