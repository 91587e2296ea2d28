// Stand-in for the ad SDK class, written for this project so that the app's ad code runs.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdLeftApplication() {}
    public void onAdFailedToLoad(int errorCode) {}
}
