/*
 * Requests read and write access to external storage and calls back once both are held.
 * getReadWriteStoragePermissions stores the listener and either calls it at once or starts a
 * system request. The activity must pass the request's results to onRequestPermissionsResult,
 * which calls the same stored listener only if every result is a grant.
 */
package com.melsatra.umcmini.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Asks for the storage permissions and tells its listener once they are all granted. */
public class PermissionHelper implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final MainActivity activity;
    private PermissionListener listener;

    public PermissionHelper(MainActivity activity) {
        this.activity = activity;
    }

    public interface PermissionListener {
        void onPermissionGranted();
    }

    public void getReadWriteStoragePermissions(PermissionListener listener) {
        // Stored before any request so that the later result can reach it; a second call replaces
        // it.
        this.listener = listener;
        for (String permission : STORAGE) {
            // One missing permission is enough to request both together, with request code 1.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE, 1);
                return;
            }
        }
        listener.onPermissionGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as from a cancelled request, starts false and grants nothing; any
        // single denial also makes it false, so {granted, denied} never calls the listener.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.onPermissionGranted();
        }
    }
}
