/*
 * Relays banner load events to a Handler. AdManager.showBannerAd passes in the handler that reacts
 * to the load message.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;

/**
 * Passes a message to the given handler from onAdLoaded(); the other callbacks do nothing.
 */
public class AdEventListener extends AdListener
{
    private Handler handler;
    private Context context;
    public AdEventListener(Context context,Handler handler)
    {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {

        // message 121 makes the banner container visible
        Message message = new Message();
        message.what = 121;
        // A null handler turns a successful load into a no-op.
        if(handler!=null)
            handler.sendMessage(message);
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLeftApplication() {

    }


    @Override
    public void onAdFailedToLoad(int errorCode) {

        // Every error code falls to the default branch and returns, so a failed load leaves the
        // container as it was.
        switch (errorCode) {
            default:
                return;
        }
    }
}
