/* Replacement for the BitPermission library (com.ornach.bitpermission, not served): asks for the
   permissions of the extra "LIST", calls the listener when all are granted, and closes. */
package com.ornach.bitpermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

public class PermissionActivity extends Activity {
    static PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> list = getIntent().getStringArrayListExtra("LIST");
        ActivityCompat.requestPermissions(this, list.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted && permissionListener != null) {
            permissionListener.onPermissionGranted();
        }
        permissionListener = null;
        finish();
    }
}
