/*
 * Keeps three ints in constructor order; get reads one by position (0 to 2) and getArray returns
 * the stored list itself.
 */
package com.solbevio.soapbubbles.e.resource.object;

import java.util.ArrayList;

public class SubIndex {

	private ArrayList<Integer> ARRAY_ANI = new ArrayList<Integer>();
	public SubIndex(int img01, int img02, int img03)
	{
		ARRAY_ANI.add(img01);
		ARRAY_ANI.add(img02);
		ARRAY_ANI.add(img03);
	}
	
	public int get(int i)
	{
		return ARRAY_ANI.get(i);
	}
	
	public ArrayList<Integer> getArray()
	{
		return ARRAY_ANI;
	}
}
