/*
 * Shows a help entry whose heading and body come from the intent's "title" and "content" extras;
 * when an extra is missing, getStringExtra returns null and that TextView shows empty text.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 帮助详情：标题 title，内容 content
 */
public class HelpListXiangQActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvContent)).setText(getIntent().getStringExtra("content"));
    }

    @Override
    protected void initData() {
    }
}
