package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void startButtonOpensTheHomeMenu() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button start = splash.findViewById(R.id.start);
        assertEquals("Start", start.getText().toString());

        start.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Next.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Next menu = Robolectric.buildActivity(Next.class, next).setup().get();
        assertTrue(menu.findViewById(R.id.frame).isShown());
    }
}
