/*
 * Shows a dialog without a title, with a close icon and a confirm button that closes the dialog
 * and opens RechargeActivity.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.Window;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;

/**
 * 余额不足提示去充值：关闭，或确定进充值页
 */
public class InsufficientBalanceDialog {

    public static CheckUpDialog createDialog(Activity activity) {
        CheckUpDialog dialog = new CheckUpDialog(activity, R.style.MyDialog);
        // Window features must be requested before setContentView, so this order is required.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activit_yyue_fail_dialog);
        // Views are found through the dialog itself, since the layout was set by resource id.
        dialog.findViewById(R.id.iv_closeIcon).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.tv_queding).setOnClickListener(v -> {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, RechargeActivity.class));
        });
        dialog.show();
        return dialog;
    }
}
