// Stand-in for the ad SDK class, written for this project so that the app's ad code runs.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
