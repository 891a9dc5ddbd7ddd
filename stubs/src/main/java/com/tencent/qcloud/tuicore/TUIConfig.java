// Stand-in for TUICore (com.tencent.qcloud.tuicore): holds the application context for the kit.
package com.tencent.qcloud.tuicore;

import android.app.Application;
import android.content.Context;

public class TUIConfig {
    private static Context appContext;

    public static void setAppContext(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    /** The context given at login, else the running application. */
    public static Context getAppContext() {
        if (appContext == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) appContext = (Application) app;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return appContext;
    }
}
