/*
 * Checks the launch path. SplashActivity's Start button, labelled "Start", opens the Next menu and
 * finishes the splash, so back does not return to it. The menu built from that intent shows its
 * frame button.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startButtonOpensTheHomeMenu() {
        // Offline, so that the splash screen's push registration posts nowhere.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button start = splash.findViewById(R.id.start);
        assertEquals("Start", start.getText().toString());

        start.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Next.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building Next from the started intent checks that the intent itself opens a working
        // menu.
        Next menu = Robolectric.buildActivity(Next.class, next).setup().get();
        assertTrue(menu.findViewById(R.id.frame).isShown());
    }
}
