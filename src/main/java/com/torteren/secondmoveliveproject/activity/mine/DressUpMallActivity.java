package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 装扮商城
 */
public class DressUpMallActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("装扮商城");
    }

    @Override
    protected void initData() {
    }
}
