/*
 * Robolectric tests of ad placement. They cover the banner and native content ad on the Next menu,
 * and an app install ad loaded into the same slot. They also check how often AdManager allows an
 * interstitial, and that with no network neither the menu nor the Splash picker requests an ad.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void resetCounter() {
        // AdConfig.adCounter is static and survives between tests, so each test starts counting
        // interstitial calls from 0.
        AdConfig.adCounter = 0;
    }

    private static FrameLayout slot(Activity activity) {
        return activity.findViewById(R.id.fl_adplaceholder);
    }

    private static void assertContentAd(Activity activity) {
        assertEquals(View.VISIBLE, slot(activity).getVisibility());
        assertTrue(slot(activity).getChildAt(0) instanceof NativeContentAdView);
        TextView headline = slot(activity).findViewById(R.id.contentad_headline);
        assertEquals("Test ad", headline.getText().toString());
    }

    @Test
    public void menuShowsBannerAndContentAd() {
        Next menu = Robolectric.buildActivity(Next.class).setup().get();
        // Idling the main looper runs any work that setup posted to the main thread, such as ad
        // loads, before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout adBar = menu.findViewById(R.id.adBar);
        assertEquals(View.VISIBLE, adBar.getVisibility());
        assertTrue(adBar.getChildAt(0) instanceof AdView);
        assertContentAd(menu);
    }

    @Test
    public void largeAdWithInstallOnlyFillsAnAppInstallAd() {
        Next menu = Robolectric.buildActivity(Next.class).setup().get();

        // A direct load into the menu's slot with these flags and the "largenativeadvance" key
        // must leave exactly one child: an app install view with its headline and a visible image.
        NativeAdHelper.loadNativeAd(true, false, menu, "largenativeadvance");

        assertEquals(1, slot(menu).getChildCount());
        assertTrue(slot(menu).getChildAt(0) instanceof NativeAppInstallAdView);
        TextView headline = slot(menu).findViewById(R.id.appinstall_headline);
        assertEquals("Test ad", headline.getText().toString());
        assertEquals(View.VISIBLE, slot(menu).findViewById(R.id.appinstall_image).getVisibility());
    }

    @Test
    public void interstitialIsDueByTheTenthCallAndTheCountStartsOver() {
        for (int round = 0; round < 30; round++) {
            // calls starts at 1 because the call that returns true is counted too: false, false,
            // true gives 3.
            int calls = 1;
            while (!AdManager.shouldShowAd(null)) {
                calls++;
            }
            // Each round must end within AdConfig's minimum and maximum interval, and a shown ad
            // must put the counter back to 0. Thirty rounds check that this holds after every
            // restart, not just the first.
            assertTrue("ad after " + calls + " calls", calls >= AdConfig.minInterval && calls <= AdConfig.maxInterval);
            assertEquals(0, AdConfig.adCounter);
        }
    }

    @Test
    public void offlineNoAdIsRequestedAndThePickerHidesItsSlot() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Next menu = Robolectric.buildActivity(Next.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout adBar = menu.findViewById(R.id.adBar);
        assertEquals(0, adBar.getChildCount());
        assertEquals(0, slot(menu).getChildCount());

        Splash picker = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(View.GONE, slot(picker).getVisibility());
        assertEquals(0, slot(picker).getChildCount());
        LinearLayout grid = picker.findViewById(R.id.firstlinear);
        // With the slot gone, the picker's grid row is expected to carry a layout weight of 3.
        assertEquals(3f, ((LinearLayout.LayoutParams) grid.getLayoutParams()).weight, 0f);
    }
}
