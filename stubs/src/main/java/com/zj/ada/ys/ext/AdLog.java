// Stand-in for the ad SDK's logger (com.zj.ada.ys.ext.AdLog): writes through android.util.Log.
package com.zj.ada.ys.ext;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
