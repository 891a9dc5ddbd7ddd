/*
 * Returns a one-button notice dialog with fixed text that is not yet shown. The cancel button is
 * hidden, and the confirm button is relabelled and only dismisses the dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 同性用户私聊时的提示，由调用方 show
 */
public class ShowMsgDialog {

    public static Dialog createDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tvContent)).setText("平台仅支持异性交友，同性之间暂不能聊天");
        // Hiding the second button makes dialog_tip act as a single-button notice; TipDialog and
        // VipPrivilegeDialog use the same layout in the same way.
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("知道了");
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
