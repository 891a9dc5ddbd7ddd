/*
 * Shows a loading dialog, built on first use and then reused, holding a spinner and an optional
 * white caption. The dialog and its caption view are created on the first showLoadingDialog call
 * and kept for later calls. setTitle stores the text and updates the caption only once that view
 * exists.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载等待弹窗
 */
public class LoadingUtils {
    private final Context context;
    private Dialog dialog;
    private TextView tvTitle;
    /**
     * Kept so that a title set before the first show is applied when the caption view is created.
     */
    private String title;

    public LoadingUtils(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
        if (tvTitle != null) {
            tvTitle.setText(title);
            // An empty or null title hides the caption, leaving only the spinner.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    public void showLoadingDialog() {
        if (dialog == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(context));
            tvTitle = new TextView(context);
            tvTitle.setTextColor(Color.WHITE);
            layout.addView(tvTitle);
            dialog = new Dialog(context);
            dialog.setContentView(layout);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        setTitle(title);
        // A repeated call while the dialog is visible only refreshes the caption.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
