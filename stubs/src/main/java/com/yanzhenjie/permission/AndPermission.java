// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission.AndPermission): runtime permission requests over ContextCompat/ActivityCompat.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

public final class AndPermission {
    private AndPermission() {
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    /** True when one of the permissions is denied and the system no longer shows its prompt. */
    public static boolean hasAlwaysDeniedPermission(Context context, List<String> deniedPermissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : deniedPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static SettingService permissionSetting(Context context) {
        return new SettingService(context);
    }
}
