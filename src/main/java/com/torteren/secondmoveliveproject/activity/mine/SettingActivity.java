/*
 * Settings screen that reuses the shared screen page layout, sets its title, and turns the
 * layout's confirm view into a visible log-out button.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 设置：退出登录
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("设置");
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText("退出登录");
        tvConfirm.setVisibility(View.VISIBLE);
        // A tap passes this activity to the inherited logout helper; initData loads nothing for
        // this screen.
        tvConfirm.setOnClickListener(v -> logout(this));
    }

    @Override
    protected void initData() {
    }
}
