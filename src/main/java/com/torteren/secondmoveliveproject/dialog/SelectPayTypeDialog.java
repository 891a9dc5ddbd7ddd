/*
 * Builds a payment-choice dialog and shows it before returning it, so the caller gets a Dialog
 * that is already on screen. The price string is placed after the yuan sign exactly as passed,
 * with no formatting. Each pay row dismisses the dialog first and then calls the matching listener
 * method.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 选择支付方式弹窗：显示金额，点微信或支付宝后关闭并回调
 */
public class SelectPayTypeDialog {

    public interface OnItemListener {
        void weChatPay();

        void aliPay();
    }

    public static Dialog createDialog(Activity activity, String price, OnItemListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_pay_type, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_price)).setText("¥" + price);
        view.findViewById(R.id.ll_wechat_pay).setOnClickListener(v -> {
            dialog.dismiss();
            listener.weChatPay();
        });
        view.findViewById(R.id.ll_ali_pay).setOnClickListener(v -> {
            dialog.dismiss();
            listener.aliPay();
        });
        // Cancel closes the dialog without calling either listener method.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
