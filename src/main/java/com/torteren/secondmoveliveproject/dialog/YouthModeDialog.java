/*
 * Shows a youth-mode prompt and reports how it was closed through three listener methods. The
 * enter and confirm buttons each dismiss the dialog first and then call enterMode or closeDialog.
 * A back press cancels the dialog, which calls cancelDialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 青少年模式提示：进入模式、我知道了（关闭）、返回键取消
 */
public class YouthModeDialog {

    public interface OnItemListener {
        void closeDialog();

        void cancelDialog();

        void enterMode();
    }

    public static Dialog createDialog(Activity activity, OnItemListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_youth_mode, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        // Outside touches do not close the dialog, so it closes only through the two buttons or a
        // back press.
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tvContent)).setText("为呵护未成年人健康成长，我们推出了青少年模式。开启后部分功能将无法使用。");
        TextView tvEnter = view.findViewById(R.id.tv_enter_mode);
        tvEnter.setText("进入青少年模式");
        tvEnter.setOnClickListener(v -> {
            dialog.dismiss();
            listener.enterMode();
        });
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("我知道了");
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            listener.closeDialog();
        });
        // This fires only on cancel, not on the dismiss calls in the buttons, so each way of
        // closing reaches exactly one listener method.
        dialog.setOnCancelListener(d -> listener.cancelDialog());
        dialog.show();
        return dialog;
    }
}
