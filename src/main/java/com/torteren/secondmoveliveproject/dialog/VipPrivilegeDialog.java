/*
 * Shows a one-button notice built from the shared tip layout. type is concatenated into the text
 * unchanged, so for type "3" the text names privilege 3, and any other string passes through
 * unchecked.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * VIP 特权说明，type 为第几项特权（1-6）
 */
public class VipPrivilegeDialog {

    public static Dialog createDialog(Activity activity, String type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tvContent)).setText("VIP特权" + type + "：开通VIP后即可享有该特权");
        // Hides the second button, so confirm is the only control and it only dismisses the
        // dialog.
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("知道了");
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
