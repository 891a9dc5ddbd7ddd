/*
 * Builds and shows a centered, cancelable dialog with a caller-supplied title and body. The cancel
 * label just dismisses it, and the confirm label launches an activity through an implicit intent
 * and then dismisses it. Each call stores the new view and dialog in static fields, and the click
 * handlers read those fields when they fire.
 */
package com.by.im;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shulu.ntgf.R;

public class CloseBalanceDialog {

    private static Dialog releaseDialog;
    private static View inflate;
    private static Context context;
    private static Intent intent;
    private static ImageView ivClsoe, ivSignin;

    /**
     * The static inflate field must be set before initDialogView runs, because that method reads
     * it rather than its view argument. The handlers read releaseDialog only when clicked, after
     * it has been assigned below.
     */
    public static Dialog createDialog(Context context, String title, String content) {
        inflate = LayoutInflater.from(context).inflate(R.layout.activity_clearmessage_dialog, null, false);
        initDialogView(context, inflate, title, content);
        releaseDialog = new Dialog(context, R.style.ReleaseDialog);
        releaseDialog.setContentView(inflate);
        Window window = releaseDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Both sizes wrap the layout, and the window is centered below, so the card keeps its own
        // size.
        params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        releaseDialog.setCanceledOnTouchOutside(true);
        releaseDialog.setCancelable(true);
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        releaseDialog.show();
        return releaseDialog;
    }

    private static void initDialogView(Context context, View v, String title, String content) {
        TextView iv_closeIcon = inflate.findViewById(R.id.iv_closeIcon);
        TextView tv_queren = inflate.findViewById(R.id.tv_queren);
        TextView tvTitle = inflate.findViewById(R.id.tvTitle);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tv_content.setText(content);
        iv_closeIcon.setText("取消");
        tv_queren.setText("立即充值");

        iv_closeIcon.setOnClickListener(v1 -> releaseDialog.dismiss());
        tv_queren.setOnClickListener(v2 -> {
            Intent intent = new Intent();
            // The activity is resolved by this action string plus the default category; Android's
            // startActivity throws if no activity matches.
            intent.setAction("com.client.yubliao.recharge");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
            releaseDialog.dismiss();
        });

    }
}
