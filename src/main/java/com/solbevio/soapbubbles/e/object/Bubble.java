/*
 * Models one rising bubble sprite. InitBubble decodes each given drawable and scales it to 252 by
 * 203 times the screen scale factors. On first use it also builds a static set of three white
 * frames shared by all bubbles. Each frame, Move either lifts the bubble and its hit rectangle or,
 * after Touch, counts ticks to advance the animation State. The sound methods fire only while
 * Anitemp is 0, and removeBubble recycles the per-bubble bitmaps, so it must follow the last draw.
 */
package com.solbevio.soapbubbles.e.object;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.solbevio.soapbubbles.e.Main;
import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.activity.GameActivity;
import com.solbevio.soapbubbles.e.resource.IntResource;
import com.solbevio.soapbubbles.e.utils.SoundManager;

import java.util.ArrayList;

public class Bubble {
	private int id;
	private int State =0;
	
	private int Anitemp = 0;
	private boolean move_check = true;
	private ArrayList<Bitmap> array_bubble;
	private ArrayList<Bitmap> array_object;
	/**
	 * Shared by every instance and built only once; removeBubble does not recycle it.
	 */
	private static ArrayList<Bitmap> array_bubble_bg = null;
	
	private float X;
	private float Y;
	
	private Rect rect;
	/**
	 * Static, so the context from the latest InitBubble call is the one CREATE uses.
	 */
	private static Context context;
	
	public Bubble(int x, int y) {
		X = x;
		Y = y;
		rect = new Rect();
		setRect();
	}

	public void InitBubble(Context con, ArrayList<Integer> arraybubble, ArrayList<Integer> arrayobject) throws OutOfMemoryError
	{
		context = con;
		array_bubble = new ArrayList<Bitmap>();
		array_object = new ArrayList<Bitmap>();
		// The first object drawable id also serves as the sound id; an empty list throws here.
		id = arrayobject.get(0);
		
		for(int i=0;i<arraybubble.size();i++){
			Bitmap temp = BitmapFactory.decodeResource(context.getResources(),
					arraybubble.get(i));
			array_bubble.add(Bitmap.createScaledBitmap(temp, (int)(252*GameActivity.SCALE_WIDTH), (int)(203*GameActivity.SCALE_HEIGHT), true));
		}
		
		for(int i=0;i<arrayobject.size();i++){
			Bitmap temp = BitmapFactory.decodeResource(context.getResources(),
					arrayobject.get(i));
			array_object.add(Bitmap.createScaledBitmap(temp, (int)(252*GameActivity.SCALE_WIDTH), (int)(203*GameActivity.SCALE_HEIGHT), true));
		}
		
		if(array_bubble_bg == null){
			CREATE();
		}
	}
	public void removeBubble()
	{
		for(int i=0;i<array_bubble.size();i++){
			array_bubble.get(i).recycle();
		}
		array_bubble = null;
		
		for(int i=0;i<array_object.size();i++){
			array_object.get(i).recycle();
		}
		array_object = null;
	}
	
	private void CREATE(){
		Bitmap temp1 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.white_1);
		Bitmap temp2 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.white_2);
		Bitmap temp3 = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.white_3);
		temp1 = Bitmap.createScaledBitmap(temp1, (int)(252*GameActivity.SCALE_WIDTH), (int)(203*GameActivity.SCALE_HEIGHT), true);
		temp2 = Bitmap.createScaledBitmap(temp2, (int)(252*GameActivity.SCALE_WIDTH), (int)(203*GameActivity.SCALE_HEIGHT), true);
		temp3 = Bitmap.createScaledBitmap(temp3, (int)(252*GameActivity.SCALE_WIDTH), (int)(203*GameActivity.SCALE_HEIGHT), true);
		array_bubble_bg = new ArrayList<Bitmap>();
		array_bubble_bg.add(temp1);
		array_bubble_bg.add(temp2);
		array_bubble_bg.add(temp3);
	}
	
	public Bitmap getArrayBubble(int index)
	{
		return array_bubble.get(index);
	}
	public Bitmap getArrayObject(int index)
	{
		return array_object.get(index);
	}
	
	public static Bitmap getArray_bubble_bg(int index)
	{
		return array_bubble_bg.get(index);
	}
	
	public boolean Move()
	{
		if(move_check)
		{
			Y = Y - IntResource.MOVE_Y;
			setRect();
		}
		else
		{
			Anitemp ++;
			// With ANI_SPEED 5 the check passes on the sixth tick, so State rises once every six
			// calls after Touch.
			if(Anitemp>IntResource.ANI_SPEED)
			{
				State ++;
				Anitemp = 0;
			}
		}
		// True once the bubble's top is a full sprite height above the screen; with scale 1 that
		// is when Y drops below -203.
		if(Y < -GameActivity.SCALE_HEIGHT * 203) return true;
		else return false;
	}
	public void bomb_sound(){
		// Anitemp is 0 on every frame before Touch and on the first tick of each new State.
		if(Anitemp == 0) {
			SoundManager.getInstance(Main.BaseContext).play(0);
		}
	}
	public void object_sound(){
		if(Anitemp == 0) {
			SoundManager.getInstance(Main.BaseContext).play(id);
		}
	}
	public int get_object_id(){
		return id;
	}
	
	private void setRect()
	{
		rect.set((int)X, (int)Y, (int)(X+252*GameActivity.SCALE_WIDTH), (int)(Y+203*GameActivity.SCALE_HEIGHT));
	}
	
	public Rect getRect()
	{
		return rect;
	}
	public float getY()
	{
		return Y;
	}
	public float getX()
	{
		return X;
	}
	public void setX(float new_x){
		X = new_x;
		setRect();
	}
	public void Touch()
	{
		move_check = false;
	}
	public int getState()
	{
		return State;
	}
}
