// Stand-in for the ad SDK class, written for this project so that the app's ad code runs.
package com.google.android.gms.ads;

public class AdListener {
    public void a() {}
    public void b() {}
    public void c() {}
    public void d() {}
    public void a(int errorCode) {}
    public void onAdFailedToLoad(int errorCode) {}
}
