/*
 * Shows one message's text: initView sets a fixed heading and copies the "messageContent" intent
 * extra into the body, and initData does nothing.
 */
package com.torteren.secondmoveliveproject.activity.message;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 系统 / 平台消息详情（MessageType 为 System 或 Terrace，内容 messageContent）
 */
public class SystemMessageDetailsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message_details;
    }

    /**
     * When the intent carries no "messageContent" extra, getStringExtra returns null and TextView
     * shows the body as empty text.
     */
    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("消息详情");
        ((TextView) findViewById(R.id.tv_Content)).setText(getIntent().getStringExtra("messageContent"));
    }

    @Override
    protected void initData() {
    }
}
