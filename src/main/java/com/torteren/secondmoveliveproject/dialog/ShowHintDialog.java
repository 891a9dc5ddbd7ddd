/*
 * Builds a notice dialog that cannot be cancelled and stores it in the static releaseDialog so
 * other code can reach it. It does not show the dialog. Each call replaces the dialog stored by
 * the previous call.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 对方账号已被封禁的提示，不可取消；退出按钮 tv_exit 默认隐藏，由调用方通过 releaseDialog 显示并处理
 */
public class ShowHintDialog {

    /**
     * Holds the dialog from the latest createDialog call, bound to that call's Activity, until the
     * next call overwrites it.
     */
    public static Dialog releaseDialog;

    public static Dialog createDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_show_hint, null);
        releaseDialog = new Dialog(activity, R.style.MyDialog);
        releaseDialog.setContentView(view);
        releaseDialog.setCancelable(false);
        ((TextView) view.findViewById(R.id.tvContent)).setText("该用户账号已被封禁，无法继续聊天");
        view.findViewById(R.id.tv_exit).setVisibility(View.GONE);
        return releaseDialog;
    }
}
