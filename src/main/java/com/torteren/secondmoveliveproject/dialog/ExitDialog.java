/*
 * Shows a two-button confirmation before leaving the app. Cancel only closes it, and confirm
 * closes it before calling the listener.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 退出确认弹窗，确定时回调 exitApp
 */
public class ExitDialog {

    public interface OnItemListener {
        void exitApp();
    }

    /**
     * The listener is called without a null check, so a null listener throws when confirm is
     * tapped.
     */
    public static Dialog createDialog(Activity activity, OnItemListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tvContent)).setText("确定要退出程序吗？");
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setText("取消");
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("退出");
        tvConfirm.setOnClickListener(v -> {
            // Dismissing first means the dialog is already gone when exitApp runs, even if that
            // call finishes the activity.
            dialog.dismiss();
            listener.exitApp();
        });
        dialog.show();
        return dialog;
    }
}
