/*
 * Shared static ad counters and on/off switches that AdManager reads and changes, plus a helper
 * that draws a random integer within inclusive bounds.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.util.Log;

import java.util.Random;

public class AdConfig
{
    public static int shownCount = 0, lastCount = 0, adCounter = 0, minInterval = 8, maxInterval = 10;
    public static boolean bannerEnabled = true, interstitialEnabled = true, moreAppsEnabled = true, rateEnabled = true, exitEnabled = true;
    public static int startCount = 0;

	public static int randomInRange(int min, int max)
	{
        // Both bounds are inclusive, so 8 and 10 give 8, 9 or 10.
        int randomValue = new Random().nextInt((max - min) + 1) + min;
        Log.d(" random value", randomValue+"");
		return randomValue;
	}

}
