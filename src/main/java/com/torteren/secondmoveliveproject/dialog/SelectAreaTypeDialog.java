/*
 * Shows a dialog with three choices and a cancel button. Each choice closes the dialog first and
 * then calls its own listener method.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import com.torteren.secondmoveliveproject.R;

/**
 * 地区隐私设置：精确、模糊、关闭
 */
public class SelectAreaTypeDialog {

    public interface OnItemListener {
        void select1();

        void select2();

        void selectClose();
    }

    /**
     * The listener is not null-checked, so it must be non-null before any choice is tapped.
     */
    public static Dialog createDialog(Activity activity, OnItemListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_area_type, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_select1).setOnClickListener(v -> {
            dialog.dismiss();
            listener.select1();
        });
        view.findViewById(R.id.tv_select2).setOnClickListener(v -> {
            dialog.dismiss();
            listener.select2();
        });
        view.findViewById(R.id.tv_select_close).setOnClickListener(v -> {
            dialog.dismiss();
            listener.selectClose();
        });
        // Neither this button nor back press reaches the listener, so the caller gets no signal
        // when nothing is chosen.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
