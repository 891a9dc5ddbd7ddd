// Stand-in for TUICore (com.tencent.qcloud.tuicore): starts an Activity of this app by its simple class
// name; no extensions are registered here, so extension lists are empty.
package com.tencent.qcloud.tuicore;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TUICore {
    private static final String TAG = "TUICore";

    public static void startActivity(String activityName, Bundle param) {
        Context context = TUIConfig.getAppContext();
        if (context == null) {
            Log.e(TAG, "startActivity " + activityName + ": no context");
            return;
        }
        String className = findActivity(context, activityName);
        if (className == null) {
            Log.e(TAG, "startActivity: no activity named " + activityName);
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), className));
        if (param != null) intent.putExtras(param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Looks the name up among the activities the manifest declares. */
    private static String findActivity(Context context, String simpleName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    if (a.name.endsWith("." + simpleName)) return a.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<TUIExtensionInfo> getExtensionList(String extensionID, Map<String, Object> param) {
        // This list is always empty here; in TUICore it holds the entries that registered
        // extensions give for this ID and param.
        return new ArrayList<>();
    }
}
