package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.animation.GiftSvagPlayView;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 布局 + ButterKnife 的 Activity 基类
 */
public abstract class BaseActivity extends BaseActivityNew {
    private Unbinder unbinder;
    private GiftSvagPlayView giftTopViewNew;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 状态栏：true 透明沉浸，false 浅色底黑字
     */
    public void statusbar(boolean isTranslucent) {
        statusBar(isTranslucent);
    }

    /**
     * 页面顶层的礼物特效视图，一个页面一个
     */
    public GiftSvagPlayView getGiftTopViewNew() {
        if (giftTopViewNew == null) {
            giftTopViewNew = new GiftSvagPlayView(this);
        }
        return giftTopViewNew;
    }

    /**
     * EventBus 事件，注册了的子类按需处理
     */
    public void onMessageEvent(Object event) {
    }

    /**
     * 选图前的权限检查
     */
    public boolean requestPermission() {
        return requestStoragePermission();
    }

    /**
     * 退出登录：清掉登录用户和缓存，回到登录页
     */
    public static void logout(Context context) {
        DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
        SharedPreferencesUtils.SharedPreRemove(context);
        UserBeanHelper.clearUserInfo(context);
        ActivityCollor.finshAll();
        Intent intent = new Intent(context, QuickLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
