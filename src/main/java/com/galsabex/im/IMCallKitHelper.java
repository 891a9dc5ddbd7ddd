/*
 * A public static container field that any code may set or clear; it starts as null.
 */
package com.galsabex.im;

import android.widget.RelativeLayout;

/**
 * 通话界面的礼物动画容器，通话界面显示时设置，关闭时置空
 */
public class IMCallKitHelper {
    public static RelativeLayout rlSVGA;
}
