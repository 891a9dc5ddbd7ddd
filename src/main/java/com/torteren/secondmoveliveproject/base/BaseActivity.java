/*
 * Gives screens a fixed setup order: register with EventBus, inflate getLayoutId(), bind
 * ButterKnife views, then initData before initView, with the registration and binding undone in
 * onDestroy. It also offers title and status bar helpers that delegate to BaseActivityNew, a
 * per-page lazy GiftSvagPlayView and a gift file download into the local gift folder. A static
 * logout clears the IM session, the stored user and the preferences, then restarts at the login
 * screen.
 */
package com.torteren.secondmoveliveproject.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.animation.GiftSvagPlayView;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.callback.DownloadProgressCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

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
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The layout must be set before ButterKnife.bind, which looks up annotated views in it.
        // Because initData runs after binding but before initView, views are already bound in
        // both.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 标题栏：标题 tv_title，右侧文字 tilt_right_tv（空则不改），返回 rl_back（点击关闭）
     */
    protected void initTitle(String title, String rightText, boolean showBack) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Each id is optional: a layout lacking one skips that part of the title setup.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        TextView tvRight = findViewById(R.id.tilt_right_tv);
        if (tvRight != null && !TextUtils.isEmpty(rightText)) {
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
        }
        View back = findViewById(R.id.rl_back);
        if (back != null) {
            back.setVisibility(showBack ? View.VISIBLE : View.GONE);
            // The back view closes only this activity, through finish().
            back.setOnClickListener(v -> finish());
        }
    }

    /**
     * 状态栏：true 透明沉浸，false 浅色底黑字
     */
    public void statusbar(boolean isTranslucent) {
        statusBar(isTranslucent);
    }

    /**
     * 标题栏延伸到状态栏下（透明状态栏）
     */
    protected void columnTitle() {
        statusBar(true);
    }

    /**
     * 页面顶层的礼物特效视图，一个页面一个
     */
    public GiftSvagPlayView getGiftTopViewNew() {
        // Created on the first call and then reused from the field.
        if (giftTopViewNew == null) {
            giftTopViewNew = new GiftSvagPlayView(this);
        }
        return giftTopViewNew;
    }

    /**
     * 把礼物特效文件下载到 Save_gift_path（文件名取自地址），下次播放时从本地读
     */
    public void onDownloadGifsFile(String url) {
        // The saved name comes from the URL through FileUtils.getFileName, and the file goes into
        // the shared gift folder.
        EasyHttp.downLoad(url).savePath(BaseConstants.Save_gift_path).saveName(FileUtils.getFileName(url))
                .execute(new DownloadProgressCallBack<String>() {
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    public void onStart() {
                    }

                    public void onComplete(String path) {
                    }

                    public void onError(ApiException e) {
                    }
                });
    }

    /**
     * EventBus 事件：页面创建时注册，子类按需处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * 选图前的权限检查
     */
    public boolean requestPermission() {
        return requestStoragePermission();
    }

    /**
     * 退出登录：退出 IM，清掉登录用户和缓存，回到登录页
     */
    public static void logout(Context context) {
        // The IM logout is passed a null callback, so its result is not awaited. The stored user
        // rows, preferences and cached user info are then cleared before any screen closes.
        V2TIMManager.getInstance().logout(null);
        DaoMaster.newDevSession(context, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
        SharedPreferencesUtils.SharedPreRemove(context);
        UserBeanHelper.clearUserInfo(context);
        // Every open activity is finished before the login screen starts, so Back cannot return to
        // a logged-in page.
        ActivityCollor.finshAll();
        Intent intent = new Intent(context, QuickLoginActivity.class);
        // NEW_TASK is needed because context may not be an Activity, for example the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
