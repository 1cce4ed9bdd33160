package com.myapp.barter.core.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class PermissionHelper {

    private static final int REQUEST_CODE = 100;

    /**
     * True when the permission is granted; otherwise asks the user for it and answers false, so
     * the caller's action waits for the next try.
     */
    public boolean RequestPermisson(Activity activity, String permission) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_CODE);
        return false;
    }
}
