/*
 * Detaches a view from its parent so it can be added elsewhere; a null view, or a parent that is
 * not a ViewGroup, is ignored.
 */
package com.torteren.secondmoveliveproject.utils.ctrl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class Utils {

    /**
     * 把 View 从它的父布局中移除（没有父布局时什么也不做），之后才能加到别的布局里
     */
    public static void removeViewFormParent(View v) {
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
