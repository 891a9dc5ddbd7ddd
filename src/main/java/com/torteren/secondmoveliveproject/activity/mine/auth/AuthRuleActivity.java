/*
 * Verification rules screen: it reuses the shared screen page layout, sets only the title text,
 * and loads no data, so initData is left empty.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 认证规则
 */
public class AuthRuleActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("认证规则");
    }

    @Override
    protected void initData() {
    }
}
