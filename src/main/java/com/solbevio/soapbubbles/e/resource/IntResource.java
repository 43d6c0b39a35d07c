/*
 * Holds fixed frame timing and motion constants and the four object categories.
 */
package com.solbevio.soapbubbles.e.resource;

public class IntResource {
	
	public static final int DRAW_DELAY = 30;
	public static final int ANI_SPEED = 5;
	public static final int MOVE_Y = 5;
	
	public enum SubSection{
		CAR,ANIMAL,MUSIC,FRUIT		
	}
}
