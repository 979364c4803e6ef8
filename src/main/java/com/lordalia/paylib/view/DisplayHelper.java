/*
 * Records the screen size and scale factors against a 1920x1080 reference, then converts design
 * pixels to and from screen pixels with static helpers. initDisplayParams must run first; until
 * then every factor is zero, so the int4scal methods return 0.
 */
package com.lordalia.paylib.view;

import android.content.Context;
import android.util.DisplayMetrics;

import com.lordalia.paylib.utils.LOG;

public class DisplayHelper
{
	private static final String TAG = "DisplayHelper";
	public static int displayWidth;
	public static int displayHeight;
	public static double mScalX;
	public static double mScalY;
	public static float mDensity;
	
	public static void initDisplayParams(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Width is always the longer side and height the shorter, so a portrait screen gets the
		// same factors as a landscape one.
		displayHeight = Math.min(dm.widthPixels, dm.heightPixels);
		displayWidth = Math.max(dm.widthPixels, dm.heightPixels);
		LOG.i(TAG, "displayWidth = " + displayWidth + ", displayHeight = " + displayHeight);
		//以1920x1080为标准像素做坐标适配计算
		mScalX = displayWidth / 1920.0;
		mScalY = displayHeight / 1080.0;
		mDensity = dm.density;
		
	}
	
	public static int int4scalX(int intX)
	{
		return (int) (intX * mScalX);
	}
	
	public static int getTextScaleSize(int intX)
	{
        return (int) (intX * mScalX / mDensity);
    }
	
	public static int int4scalY(int intY)
	{
		return (int) (intY * mScalY);
	}
	
	public static int reScalX(int intX)
	{
		return  (int) (intX / mScalX);
	}
	
	public static int reScalY(int intY)
	{
		return  (int) (intY / mScalY);
	}

}
