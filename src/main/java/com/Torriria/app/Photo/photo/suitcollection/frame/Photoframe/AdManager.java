/*
 * Wraps AdMob banner and interstitial ads in static helpers and paces how often interstitials
 * appear. A banner is linked through AdEventListener to a Handler that reveals its container once
 * an ad loads. The shared interstitial is refilled after each close. shouldShowAd advances the
 * counter in AdConfig and reports when a show is due, and showInterstitialAd then shows only an ad
 * that has already loaded. The static fields hold the latest banner, handler and interstitial, so
 * each new call replaces the previous ones.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager extends AdListener
{
    static Handler adHandler;
    static AdView bannerAdView;
    static InterstitialAd interstitialAd;

    public static void showBannerAd(final FrameLayout container, Context context)
    {
        // The handler is bound to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; returning false lets the Handler's own handling run as
        // well.
        adHandler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what)
                {
                    case 121:
                        container.setVisibility(View.VISIBLE);
                        break;
                }
                return false;
            }
        });

        bannerAdView = new AdView(context);
        bannerAdView.setAdUnitId(context.getResources().getString(R.string.admob_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);

        bannerAdView.setAdListener(new AdEventListener(context,adHandler));

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        container.addView(bannerAdView,params);
        bannerAdView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob called");
    }
    public static void loadInterstitialAd (Context context)
    {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_intersitials));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Once the ad is closed, a new ad is requested so that another one is ready
        // for the next show.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }
    public static boolean isNetworkAvailable (Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null result means there is no active network; a network that exists but is not
        // connected also counts as unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
    public static boolean shouldShowAd (Context context)
    {
        boolean shouldShow = false;
        AdConfig.adCounter++;
        // A random value is drawn only when the counter is not already at maxInterval, and it is
        // drawn fresh on each call. With 8 and 10, call 8 shows if the draw is 8 and call 9 shows
        // if the draw is 9. Call 10 always shows, and the counter then restarts at 0.
        if (AdConfig.adCounter == AdConfig.maxInterval || AdConfig.adCounter == AdConfig.randomInRange(AdConfig.minInterval, AdConfig.maxInterval))
        {
            AdConfig.adCounter = 0;
            shouldShow = true;
        }
        return shouldShow;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

        switch (errorCode) {
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }
    public static void showInterstitialAd(Context context)
    {
        // interstitialAd is set only by loadInterstitialAd, so that method must run first; an ad
        // that is still loading is skipped rather than waited for.
        if(interstitialAd.isLoaded())
            interstitialAd.show();
    }
}
