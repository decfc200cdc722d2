/* Replacement for the BitPermission library (com.ornach.bitpermission, not served): called once the asked permissions are granted. */
package com.ornach.bitpermission;

public interface PermissionListener {
    void onPermissionGranted();
}
