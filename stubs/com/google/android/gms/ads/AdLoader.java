// Stand-in for the ad SDK class, written for this project so that the app's ad code runs.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.Collections;
import java.util.List;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    /**
     * The request is ignored, and a fixed test ad is delivered at once on the calling thread. The
     * content listener wins when both are set, whereas the real SDK loads over the network and
     * reports later.
     */
    public void loadAd(AdRequest request) {
        if (builder.contentListener != null) {
            builder.contentListener.onContentAdLoaded(new TestContentAd());
        } else if (builder.appInstallListener != null) {
            builder.appInstallListener.onAppInstallAdLoaded(new TestAppInstallAd());
        }
    }

    private static NativeAd.Image image() {
        return new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(0xFF9E9E9E);
            }
        };
    }

    private static class TestContentAd extends NativeContentAd {
        public CharSequence getHeadline() { return "Test ad"; }
        public List<NativeAd.Image> getImages() { return Collections.singletonList(image()); }
        public CharSequence getBody() { return "This is a test ad."; }
        public NativeAd.Image getLogo() { return image(); }
        public CharSequence getCallToAction() { return "Open"; }
        public CharSequence getAdvertiser() { return "Test advertiser"; }
    }

    private static class TestAppInstallAd extends NativeAppInstallAd {
        private final VideoController videoController = new VideoController();

        public CharSequence getHeadline() { return "Test ad"; }
        public List<NativeAd.Image> getImages() { return Collections.singletonList(image()); }
        public CharSequence getBody() { return "This is a test ad."; }
        public NativeAd.Image getIcon() { return image(); }
        public CharSequence getCallToAction() { return "Open"; }
        public Double getStarRating() { return 4.0; }
        public CharSequence getStore() { return "Test store"; }
        public CharSequence getPrice() { return "Free"; }
        public VideoController getVideoController() { return videoController; }
    }

    public static class Builder {
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;

        /**
         * Context and ad unit id are ignored here.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        /**
         * The listener is dropped, so in this stub no AdListener callback such as onAdFailedToLoad
         * ever fires. The real builder registers it for load events.
         */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
