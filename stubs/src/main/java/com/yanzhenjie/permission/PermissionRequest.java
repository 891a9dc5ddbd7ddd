// Stand-in for AndPermission 2.0.0-rc (the permission request): checks with ContextCompat, asks the missing ones through a headless fragment, reports granted or denied.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionRequest {
    private final Context context;
    private List<String> permissions = new ArrayList<>();
    private Action<List<String>> granted;
    private Action<List<String>> denied;

    PermissionRequest(Context context) {
        this.context = context;
    }

    public PermissionRequest permission(String... permissions) {
        this.permissions = new ArrayList<>(Arrays.asList(permissions));
        return this;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        this.granted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(permissions, new ArrayList<>());
        } else if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.missing = missing;
            fm.beginTransaction().add(fragment, "AndPermission").commitNowAllowingStateLoss();
        } else {
            // Without a FragmentActivity nothing is asked and every missing permission is reported
            // denied, whereas AndPermission asks from any Context through its own activity.
            deliver(new ArrayList<>(), missing);
        }
    }

    private void deliver(List<String> grantedList, List<String> deniedList) {
        if (deniedList.isEmpty()) {
            if (granted != null) {
                granted.onAction(grantedList);
            }
        } else if (denied != null) {
            denied.onAction(deniedList);
        }
    }

    /** Asks for the missing permissions and hands the answer back to its request. */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 0x4E50;
        PermissionRequest request;
        List<String> missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != CODE || request == null) {
                return;
            }
            List<String> deniedList = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    deniedList.add(names[i]);
                }
            }
            if (names.length == 0) {
                deniedList.addAll(missing);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.deliver(request.permissions, deniedList);
        }
    }
}
