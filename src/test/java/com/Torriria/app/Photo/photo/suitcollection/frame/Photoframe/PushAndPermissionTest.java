/*
 * Tests SplashActivity's push registration and its permission requests under Robolectric. Before
 * each test a RegistrationServer starts on port 0, and the push.url system property points at its
 * reported port, so the app posts there. A registration counts as stored once the
 * "push_registration" preference reads 1. That flag, and what the server has recorded, are what
 * the registration tests check. The permission tests read the last request from the activity
 * shadow, and the rationale test reads the intent the dialog started.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import push.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class PushAndPermissionTest {
    private RegistrationServer server;

    @Before
    public void startServer() throws Exception {
        server = new RegistrationServer(0);
        System.setProperty("push.url", "http://127.0.0.1:" + server.port() + "/gcm/users.php");
    }

    @After
    public void stopServer() throws Exception {
        // A started registration reads push.url in the background: let it arrive before clearing.
        for (int i = 0; i < 100 && storedFlag() == 1 && server.registrations.isEmpty(); i++) {
            Thread.sleep(50);
        }
        server.stop();
        System.clearProperty("push.url");
    }

    /**
     * Reads the int stored under "push_registration" in the preferences file of the same name. It
     * gives 0 when nothing has been stored.
     */
    private int storedFlag() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("push_registration", Context.MODE_PRIVATE).getInt("push_registration", 0);
    }

    @Test
    public void firstStartRegistersOnceAndLaterStartsDoNot() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Registration arrives off the main thread, so this polls for up to 5 s instead of
        // asserting at once.
        for (int i = 0; i < 100 && server.registrations.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The list's toString shows exactly one entry, "Photo Frame".
        assertEquals("[Photo Frame]", server.registrations.toString());
        assertEquals(1, storedFlag());

        // A second launch, with the flag already at 1, must not post again.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // There is nothing to poll for here, so a fixed 300 ms wait and a main-looper idle give
        // any extra post a chance to arrive before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, server.registrations.size());
    }

    @Test
    public void offlineStartPostsNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at start.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Robolectric.buildActivity(SplashActivity.class).setup();
        Thread.sleep(300);

        assertTrue(server.registrations.isEmpty());
        // The flag stays 0 when nothing was posted.
        assertEquals(0, storedFlag());
    }

    @Test
    public void storageIsRequestedWithCode100AndCameraWithCode1() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() alone triggers the storage request, so the last request right after launch is
        // the storage one.
        ShadowActivity.PermissionsRequest storage = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, storage.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage.requestedPermissions[0]);

        // This camera request replaces storage as the last recorded request.
        PermissionRequester.requestCameraPermission(splash, splash);
        ShadowActivity.PermissionsRequest camera = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1, camera.requestCode);
        assertEquals(Manifest.permission.CAMERA, camera.requestedPermissions[0]);
    }

    @Test
    public void api23AsksForStorageAndCamera() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 23, the first level with runtime permissions. The finally block
        // restores it so later tests see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            PermissionHelper.requestStoragePermission(activity, activity);
            assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
            PermissionHelper.requestCameraPermission(activity, activity);
            assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void rationaleDialogSettingsButtonOpensTheAppSettings() {
        // With the rationale flag set for storage, the splash shows its rationale dialog during
        // setup().
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's effect is posted, so the main looper must idle before the started intent
        // exists.
        shadowOf(Looper.getMainLooper()).idle();

        Intent settings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is "package:" plus the app's own package name, which opens that app's
        // details page.
        assertEquals("package:" + splash.getPackageName(), settings.getData().toString());
    }
}
