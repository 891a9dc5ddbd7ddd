/*
 * Keeps a static list of open activities, fed by the lifecycle callbacks in BaseAppLication, so
 * finshAll can close them all at once, as logout does.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已打开的 Activity 列表（BaseAppLication 随生命周期增删）
 */
public class ActivityCollor {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 结束所有 Activity
     */
    public static void finshAll() {
        // Loops over a copy, so removals made while activities finish cannot change the list
        // mid-loop. Activities already finishing are skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
