/*
 * Withdrawal screen: it reuses the shared screen page layout, sets only its title text, and loads
 * nothing, so initData stays empty.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;

/**
 * 提现
 */
public class WithdrawDepositActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen_page;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("提现");
    }

    @Override
    protected void initData() {
    }
}
