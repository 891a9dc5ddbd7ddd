/*
 * A plain Dialog subclass that only forwards the context and theme to Dialog's constructor.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 通用弹窗：调用方自己 setContentView 并找控件
 */
public class CheckUpDialog extends Dialog {

    public CheckUpDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
