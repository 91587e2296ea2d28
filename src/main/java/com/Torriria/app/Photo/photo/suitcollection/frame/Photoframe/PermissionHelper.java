/*
 * Checks one runtime permission and, when it is missing, either asks the system for it or sends
 * the user to the app's settings page. requestCameraPermission handles CAMERA with request code 1,
 * and requestStoragePermission handles WRITE_EXTERNAL_STORAGE with request code 100; both follow
 * the same flow. Neither returns a result. A system request answers through the activity's
 * onRequestPermissionsResult under that code, and the settings route gives no callback here.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

/**
 * Asks for runtime permissions only on API 23 and newer. On older versions both methods return
 * without asking. The context argument is not read.
 */
public class PermissionHelper {
    public static void requestCameraPermission(final Activity activity, Context context) {
        // Activity.shouldShowRequestPermissionRationale exists only from API 23, so it must stay
        // inside this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Nothing happens when the permission is already granted.
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    // Reached when the user has declined once before without choosing not to be
                    // asked again; in that case no system request is made, only this dialog is
                    // shown.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Access Storage");
                    // Not cancelable and with a single button, so back presses and outside taps do
                    // not close it; the only way out is the SETTINGS button.
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                            // Lets the settings screen for this package start in its own task
                            // rather than inside this activity's stack.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    });
                    builder.show();

                } else {

                    // No explanation needed, we can request the permission.

                    ActivityCompat.requestPermissions(activity,
                            new String[]{android.Manifest.permission.CAMERA},
                            1);
                }
            }
        }


    }

    /**
     * Request code 100 here versus 1 for the camera lets onRequestPermissionsResult tell the two
     * answers apart.
     */
    public static void requestStoragePermission(final Activity activity, Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {


                // Should we show an explanation?
                if (activity.shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Access Storage");
                    builder.setCancelable(false);
                    builder.setMessage("We need to access your storage to plan a schedule for you.");
                    builder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        }
                    });
                    builder.show();

                } else {

                    // No explanation needed, we can request the permission.

                    ActivityCompat.requestPermissions(activity,
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            100);
                }
            }
        }


    }
}
