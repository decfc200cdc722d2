/* Replacement for the BitPermission library (com.ornach.bitpermission, not served): asks for the listed
   permissions (through PermissionActivity when some are missing), then calls the listener. */
package com.ornach.bitpermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;

public class BitPermission {
    private final Context context;
    private final ArrayList<String> permissions;
    private final PermissionListener listener;

    private BitPermission(Builder builder) {
        context = builder.context;
        permissions = builder.permissions;
        listener = builder.listener;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void request() {
        if (permissions.isEmpty()) {
            throw new IllegalArgumentException("No Permissions found. You must add at lest a permissions");
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isDeclared(permission)) {
                throw new Resources.NotFoundException(permission + " permission is not declared in Manifest.");
            }
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
        } else {
            PermissionActivity.permissionListener = listener;
            context.startActivity(new Intent(context, PermissionActivity.class).putStringArrayListExtra("LIST", missing));
        }
    }

    private boolean isDeclared(String permission) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            return info.requestedPermissions != null && Arrays.asList(info.requestedPermissions).contains(permission);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static class Builder {
        private final Context context;
        private final ArrayList<String> permissions = new ArrayList<>();
        private PermissionListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions.addAll(Arrays.asList(permissions));
            return this;
        }

        public Builder setPermissionListener(PermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public BitPermission build() {
            return new BitPermission(this);
        }
    }
}
