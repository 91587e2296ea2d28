/*
 * Requests runtime permissions on Android 6.0 (API level M) and later, and does nothing on older
 * versions or when the permission is already granted. When the system says a rationale should be
 * shown, a dialog that can't be cancelled offers a SETTINGS button that opens this app's details
 * screen in system settings instead of asking again. Otherwise the standard permission prompt
 * appears. Its result reaches the activity's onRequestPermissionsResult with request code 100 for
 * storage and 1 for camera.
 */
package com.Torriria.app.Photo.photo.suitcollection.frame.Photoframe;

import android.Manifest;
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

public class PermissionRequester {

    public static void requestStoragePermission(final Activity activity, Context context) {

        // The version check comes first, so the permission check only runs where runtime
        // permissions exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // This is true after the user has denied the permission once without choosing not to
            // be asked again, and false on the first request.
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Access Storage");
                // The dialog has only a positive button and can't be cancelled, so the only way to
                // close it is SETTINGS.
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("We need to access your storage to plan a schedule for you.");
                alertDialogBuilder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A package: URI built from this app's package name points the settings
                        // screen at this app's own permission page.
                        Intent appPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",activity.getPackageName(), null));
                        // NEW_TASK starts the settings screen in its own task, apart from the
                        // calling activity's stack.
                        appPermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(appPermission);
                    }
                });
                alertDialogBuilder.show();
            } else {
                // The activity's result handler must look for request code 100 to pick up the
                // storage answer.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
    }


    /**
     * Follows the same check, rationale dialog and request flow as requestStoragePermission, but
     * for CAMERA.
     */
    public static void requestCameraPermission(final Activity activity, Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            if (activity.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
                alertDialogBuilder.setTitle("Access Storage");
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage("We need to access your storage to plan a schedule for you.");
                alertDialogBuilder.setPositiveButton("SETTINGS", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent appPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package",activity.getPackageName(), null));
                        appPermission.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(appPermission);
                    }
                });
                alertDialogBuilder.show();
            } else {
                // The request code here is 1, which is different from the storage request's 100,
                // so one result handler can tell the two apart.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            }
        }
    }
}
