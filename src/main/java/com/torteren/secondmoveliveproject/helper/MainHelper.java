/*
 * Holds app-wide static state that screens share, and starts MainActivity from any Context. The
 * task variant sends its string under the extra key "task".
 */
package com.torteren.secondmoveliveproject.helper;

import android.content.Context;
import android.content.Intent;

import com.torteren.secondmoveliveproject.activity.MainActivity;

public class MainHelper {
    public static int onlineNotifyNum = 0;
    public static boolean isCloseCamera = false;
    public static String sendUserId;
    public static String callId;
    public static String txCode;

    public static void jumpMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public static void jumpMainTask(Context context, String task) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("task", task);
        context.startActivity(intent);
    }
}
