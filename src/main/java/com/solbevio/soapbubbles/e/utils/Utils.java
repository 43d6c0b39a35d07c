/*
 * Rescales a view tree's layout sizes by the factors in BaseActivity and decodes bitmap resources
 * at the screen's density. setDisplay sets each child's parameters and then descends into that
 * child, so nested groups are scaled at every level.
 */
package com.solbevio.soapbubbles.e.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solbevio.soapbubbles.e.activity.BaseActivity;

public class Utils {

	/**
	 * Scales in place and keeps no record, so calling it twice on one tree applies the factors
	 * twice.
	 */
	public static void setDisplay(View v) {

		// Views that are not groups have no children to adjust, and groups of other types are
		// skipped along with everything under them.
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			if (vg instanceof LinearLayout) {
				for (int i = 0; i < vg.getChildCount(); i++) {
					LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();
					// Only positive sizes are scaled, so MATCH_PARENT (-1) and WRAP_CONTENT (-2)
					// keep their meaning, e.g. 100 at SCALE_WIDTH 1.5 becomes 150.
					if(lllp.width > 0) lllp.width = (int)(lllp.width*BaseActivity.SCALE_WIDTH);
					if(lllp.height > 0) lllp.height = (int)(lllp.height*BaseActivity.SCALE_HEIGHT);
					// Margins are always scaled, and the int cast truncates, so a margin of 3 at
					// 1.5 becomes 4.
					lllp.setMargins((int)(lllp.leftMargin*BaseActivity.SCALE_WIDTH),(int)(lllp.topMargin*BaseActivity.SCALE_HEIGHT),(int)(lllp.rightMargin*BaseActivity.SCALE_WIDTH),(int)(lllp.bottomMargin*BaseActivity.SCALE_HEIGHT));
					vg.getChildAt(i).setLayoutParams(lllp);
					setDisplay(vg.getChildAt(i));
				}
			} else if (vg instanceof FrameLayout) {
				for (int i = 0; i < vg.getChildCount(); i++) {
					FrameLayout.LayoutParams fllp = (FrameLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();
					if(fllp.width > 0) fllp.width = (int)(fllp.width*BaseActivity.SCALE_WIDTH);
					if(fllp.height > 0) fllp.height = (int)(fllp.height*BaseActivity.SCALE_HEIGHT);
					fllp.setMargins((int)(fllp.leftMargin*BaseActivity.SCALE_WIDTH),(int)(fllp.topMargin*BaseActivity.SCALE_HEIGHT),(int)(fllp.rightMargin*BaseActivity.SCALE_WIDTH),(int)(fllp.bottomMargin*BaseActivity.SCALE_HEIGHT));
					vg.getChildAt(i).setLayoutParams(fllp);
					setDisplay(vg.getChildAt(i));
				}
			} else if (vg instanceof RelativeLayout) {
				for (int i = 0; i < vg.getChildCount(); i++) {
					RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();
					if(rllp.width > 0) rllp.width = (int)(rllp.width*BaseActivity.SCALE_WIDTH);
					if(rllp.height > 0) rllp.height = (int)(rllp.height*BaseActivity.SCALE_HEIGHT);
					rllp.setMargins((int)(rllp.leftMargin*BaseActivity.SCALE_WIDTH),(int)(rllp.topMargin*BaseActivity.SCALE_HEIGHT),(int)(rllp.rightMargin*BaseActivity.SCALE_WIDTH),(int)(rllp.bottomMargin*BaseActivity.SCALE_HEIGHT));
					vg.getChildAt(i).setLayoutParams(rllp);
					setDisplay(vg.getChildAt(i));
				}
			}else if (vg instanceof AbsoluteLayout) {
				for (int i = 0; i < vg.getChildCount(); i++) {
					AbsoluteLayout.LayoutParams allp = (AbsoluteLayout.LayoutParams) vg.getChildAt(i).getLayoutParams();
					if(allp.width > 0) allp.width = (int)(allp.width*BaseActivity.SCALE_WIDTH);
					if(allp.height > 0) allp.height = (int)(allp.height*BaseActivity.SCALE_HEIGHT);
					// Absolute layouts have no margins, so their x and y positions are scaled
					// instead, x by width and y by height.
					allp.x = (int)(allp.x*BaseActivity.SCALE_WIDTH);
					allp.y = (int)(allp.y*BaseActivity.SCALE_HEIGHT);
					vg.getChildAt(i).setLayoutParams(allp);
					setDisplay(vg.getChildAt(i));
				}
			}
		}
	}

	public static Bitmap getBitmap(Context context, int id) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowMgr= (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) ;
		windowMgr.getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Marking the source as already at the screen's density stops decodeResource from applying
		// the resource folder's density scaling, so the bitmap keeps the file's pixel dimensions.
		options.inDensity = mDensity;
		return BitmapFactory.decodeResource(context.getResources(), id, options);
	}
}
