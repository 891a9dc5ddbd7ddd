/*
 * Shows a one-button notice with text supplied by the caller and returns it already visible.
 * Unlike the other dialog classes, createDialog here is an instance method, so callers need a
 * TipDialog object first.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 系统提示弹窗：一段文字和“知道了”
 */
public class TipDialog {

    public Dialog createDialog(Activity activity, String text) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tvContent)).setText(text);
        // Only the confirm button remains visible, and it dismisses the dialog without any
        // callback.
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("知道了");
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
