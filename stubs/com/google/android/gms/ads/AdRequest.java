// Stand-in for the ad SDK class, written for this project so that the app's ad code runs.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
