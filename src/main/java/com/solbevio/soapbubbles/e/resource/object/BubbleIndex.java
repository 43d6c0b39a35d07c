/*
 * Keeps five ints in constructor order and returns them by position or as one list.
 */
package com.solbevio.soapbubbles.e.resource.object;

import java.util.ArrayList;

public class BubbleIndex {

	private ArrayList<Integer> ARRAY_ANI = new ArrayList<Integer>();
	public BubbleIndex(int img01, int img02, int img03, int img04, int img05)
	{
		ARRAY_ANI.add(img01);
		ARRAY_ANI.add(img02);
		ARRAY_ANI.add(img03);
		ARRAY_ANI.add(img04);
		ARRAY_ANI.add(img05);
	}
	
	public int get(int i)
	{
		return ARRAY_ANI.get(i);
	}
	
	public ArrayList<Integer> getArray()
	{
		// Returns the stored list itself, so a caller's edits change what later get calls return.
		return ARRAY_ANI;
	}
}
