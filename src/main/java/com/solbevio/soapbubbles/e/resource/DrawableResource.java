/*
 * Builds, once per process, fixed tables of drawable resource ids. There are four object
 * categories with eight entries each, and every entry holds a base image id and two variant ids.
 * Four bubble colours follow, with five frame ids each. The single instance is created when the
 * class loads, so getInstance normally returns it directly. The getters hand out the same list
 * objects every time, so a caller that edits a list changes it for all others.
 */
package com.solbevio.soapbubbles.e.resource;

import com.solbevio.soapbubbles.e.R;
import com.solbevio.soapbubbles.e.resource.object.BubbleIndex;
import com.solbevio.soapbubbles.e.resource.object.SubIndex;

import java.util.ArrayList;

public class DrawableResource {
	
	/**
	 * Created eagerly at class load, which runs CRE_ARRAY before any getter can be called.
	 */
	private static DrawableResource instance = new DrawableResource();

	private ArrayList<SubIndex> ARRAY_CAR;
	private ArrayList<SubIndex> ARRAY_ANIMAL;
	private ArrayList<SubIndex> ARRAY_MUSIC;
	private ArrayList<SubIndex> ARRAY_FRUIT;
	private ArrayList<BubbleIndex> ARRAY_BUBBLE;
	
	private DrawableResource() {
		CRE_ARRAY();
	}
	public static DrawableResource getInstance() {
		// Only taken if the field is null; otherwise the eager instance is returned.
		if (instance == null) {
			synchronized (DrawableResource.class) {
				instance = new DrawableResource();
			}
		}
		return instance;
	}
	
	/**
	 * Fills every table in a fixed order; list position is the index callers use, so reordering
	 * entries changes which image an index selects.
	 */
	private void CRE_ARRAY(){
		ARRAY_CAR = new ArrayList<SubIndex>();
		// Each SubIndex takes the category image id followed by its _1 and _2 variant ids.
		ARRAY_CAR.add(new SubIndex(R.drawable.car_1,R.drawable.car_1_1,R.drawable.car_1_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_2,R.drawable.car_2_1,R.drawable.car_2_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_3,R.drawable.car_3_1,R.drawable.car_3_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_4,R.drawable.car_4_1,R.drawable.car_4_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_5,R.drawable.car_5_1,R.drawable.car_5_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_6,R.drawable.car_6_1,R.drawable.car_6_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_7,R.drawable.car_7_1,R.drawable.car_7_2));
		ARRAY_CAR.add(new SubIndex(R.drawable.car_8,R.drawable.car_8_1,R.drawable.car_8_2));
		
		// The animal, music and fruit tables follow the car layout: eight entries, numbered 1 to
		// 8, at indexes 0 to 7.
		ARRAY_ANIMAL = new ArrayList<SubIndex>();
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_1,R.drawable.animal_1_1,R.drawable.animal_1_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_2,R.drawable.animal_2_1,R.drawable.animal_2_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_3,R.drawable.animal_3_1,R.drawable.animal_3_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_4,R.drawable.animal_4_1,R.drawable.animal_4_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_5,R.drawable.animal_5_1,R.drawable.animal_5_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_6,R.drawable.animal_6_1,R.drawable.animal_6_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_7,R.drawable.animal_7_1,R.drawable.animal_7_2));
		ARRAY_ANIMAL.add(new SubIndex(R.drawable.animal_8,R.drawable.animal_8_1,R.drawable.animal_8_2));
		
		ARRAY_MUSIC = new ArrayList<SubIndex>();
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_1,R.drawable.music_1_1,R.drawable.music_1_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_2,R.drawable.music_2_1,R.drawable.music_2_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_3,R.drawable.music_3_1,R.drawable.music_3_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_4,R.drawable.music_4_1,R.drawable.music_4_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_5,R.drawable.music_5_1,R.drawable.music_5_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_6,R.drawable.music_6_1,R.drawable.music_6_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_7,R.drawable.music_7_1,R.drawable.music_7_2));
		ARRAY_MUSIC.add(new SubIndex(R.drawable.music_8,R.drawable.music_8_1,R.drawable.music_8_2));
		
		ARRAY_FRUIT = new ArrayList<SubIndex>();
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_1,R.drawable.fruit_1_1,R.drawable.fruit_1_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_2,R.drawable.fruit_2_1,R.drawable.fruit_2_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_3,R.drawable.fruit_3_1,R.drawable.fruit_3_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_4,R.drawable.fruit_4_1,R.drawable.fruit_4_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_5,R.drawable.fruit_5_1,R.drawable.fruit_5_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_6,R.drawable.fruit_6_1,R.drawable.fruit_6_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_7,R.drawable.fruit_7_1,R.drawable.fruit_7_2));
		ARRAY_FRUIT.add(new SubIndex(R.drawable.fruit_8,R.drawable.fruit_8_1,R.drawable.fruit_8_2));
		
		// Four colours, each with five frame ids in order from 1 to 5; index 0 is blue and index 3
		// is red.
		ARRAY_BUBBLE = new ArrayList<BubbleIndex>();
		ARRAY_BUBBLE.add(new BubbleIndex(R.drawable.blue_1,R.drawable.blue_2,R.drawable.blue_3,R.drawable.blue_4,R.drawable.blue_5));
		ARRAY_BUBBLE.add(new BubbleIndex(R.drawable.green_1,R.drawable.green_2,R.drawable.green_3,R.drawable.green_4,R.drawable.green_5));
		ARRAY_BUBBLE.add(new BubbleIndex(R.drawable.orange_1,R.drawable.orange_2,R.drawable.orange_3,R.drawable.orange_4,R.drawable.orange_5));
		ARRAY_BUBBLE.add(new BubbleIndex(R.drawable.red_1,R.drawable.red_2,R.drawable.red_3,R.drawable.red_4,R.drawable.red_5));
	}
	
	/**
	 * Returns the live list, not a copy, so edits by the caller persist in the singleton.
	 */
	public ArrayList<SubIndex> GET_ARRAY_CAR(){
		return ARRAY_CAR;
	}
	public ArrayList<SubIndex> GET_ARRAY_ANIMAL(){
		return ARRAY_ANIMAL;
	}
	public ArrayList<SubIndex> GET_ARRAY_MUSIC(){
		return ARRAY_MUSIC;
	}
	public ArrayList<SubIndex> GET_ARRAY_FRUIT(){
		return ARRAY_FRUIT;
	}
	/**
	 * Same live list as built above; valid indexes run from 0 to 3.
	 */
	public ArrayList<BubbleIndex> GET_ARRAY_BUBBLE(){
		return ARRAY_BUBBLE;
	}
}
