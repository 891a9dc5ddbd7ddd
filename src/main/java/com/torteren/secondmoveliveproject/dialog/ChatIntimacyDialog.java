/*
 * Shows a dialog listing the current intimacy and the intimacy each chat feature needs, with a
 * confirm button that closes it.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 亲密度说明：当前亲密度，以及语音、图片、免费聊天各自需要的亲密度
 */
public class ChatIntimacyDialog {

    /**
     * Each call inflates a new view and returns a new dialog that is already visible.
     */
    public static Dialog createDialog(Activity activity, String intimacy, String intimacyvoice, String pic, String free) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_chat_intimacy, null);
        Dialog dialog = new Dialog(activity, R.style.MyDialog);
        // The four strings are appended as given, so a null value appears as the text "null"
        // before the degree sign.
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_intimacy)).setText("当前亲密度：" + intimacy + "℃");
        ((TextView) view.findViewById(R.id.tv_intimacy_voice)).setText("语音通话：" + intimacyvoice + "℃");
        ((TextView) view.findViewById(R.id.tv_intimacy_pic)).setText("发送图片：" + pic + "℃");
        ((TextView) view.findViewById(R.id.tv_intimacy_free)).setText("免费聊天：" + free + "℃");
        view.findViewById(R.id.tvConfirm).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
