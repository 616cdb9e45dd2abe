/*
 * Holds the display's pixel width, height and density in static fields written by init(). They
 * hold 0 until the first call, and each later call, such as one after a configuration change,
 * overwrites all three.
 */
package com.lanrano.helper;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The activity's display size in pixels and its density, cached by init().
 */
public class ScreenInfo {

	public static int width;
	public static int height;
	public static float density;

	public static void init(Activity act) {
		DisplayMetrics dm = new DisplayMetrics();
		act.getWindowManager().getDefaultDisplay().getMetrics(dm);
		ScreenInfo.width = dm.widthPixels;
		ScreenInfo.height = dm.heightPixels;
		ScreenInfo.density = dm.density;
	}
}
