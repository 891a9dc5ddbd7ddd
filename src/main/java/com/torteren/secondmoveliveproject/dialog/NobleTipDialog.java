/*
 * Shows a one-button tip that names a noble privilege picked by a string code, with the layout's
 * cancel button hidden.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 贵族特权说明：1贵族勋章2靓号特权3排行榜隐身4贵族礼物5防踢直播间6专属客服
 */
public class NobleTipDialog {

    public static Dialog createDialog(Activity activity, String type) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        String name;
        // Codes "1" to "5" each pick their own name. Any other code, including "6" and unknown
        // values, falls to the last name, and a null type throws a NullPointerException from the
        // string switch.
        switch (type) {
            case "1":
                name = "贵族勋章";
                break;
            case "2":
                name = "靓号特权";
                break;
            case "3":
                name = "排行榜隐身";
                break;
            case "4":
                name = "贵族礼物";
                break;
            case "5":
                name = "防踢直播间";
                break;
            default:
                name = "专属客服";
                break;
        }
        ((TextView) view.findViewById(R.id.tvContent)).setText(name + "：开通贵族后即可享有该特权");
        view.findViewById(R.id.tvCancel).setVisibility(View.GONE);
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("知道了");
        // Confirm only closes the dialog and calls nothing else.
        tvConfirm.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
