/*
 * Builds and shows a prompt that cannot be cancelled. The title and body text depend on isReal and
 * promptAuth, and the confirm button starts ReallyAuthActivity without closing the dialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity;

/**
 * 强制真人认证弹窗：不能取消，“去认证”打开真人认证，“刷新”由调用方设置
 */
public class AuthVerityWomanDialog {

    /**
     * Set only by createDialog and replaced on each call, so it refers to the refresh view of the
     * latest dialog and is null before the first call.
     */
    public TextView tv_refresh;

    /**
     * @param type       1 为真人认证
     * @param isReal     认证状态，3 为未通过
     * @param userId     显示的 ID 文字
     * @param promptAuth 服务端给的提示语，空时用默认文字
     */
    public Dialog createDialog(Activity activity, int type, int isReal, String userId, String promptAuth) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_auth_verity_woman, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(isReal == 3 ? "真人认证未通过" : "请完成真人认证");
        ((TextView) view.findViewById(R.id.tv_user_id)).setText(userId);
        ((TextView) view.findViewById(R.id.tvContent)).setText(TextUtils.isEmpty(promptAuth) ? "完成真人认证后才能继续使用" : promptAuth);
        tv_refresh = view.findViewById(R.id.tv_refresh);
        tv_refresh.setText("刷新");
        TextView tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setText("去认证");
        // The dialog stays showing after the launch. Since back press and outside taps cannot
        // close it, only caller code can dismiss it.
        tvConfirm.setOnClickListener(v -> activity.startActivity(new Intent(activity, ReallyAuthActivity.class)));
        dialog.show();
        return dialog;
    }
}
