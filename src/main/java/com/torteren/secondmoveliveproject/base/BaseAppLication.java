/*
 * Application entry point that records a static instance and context and tracks open activities,
 * and the topmost one, through lifecycle callbacks. It then initialises EasyHttp and opens the
 * user database. Its public static fields are app-wide state read and written by screens, such as
 * the gift idle flag that GiftSvagPlayView resets. The nested hostname verifier hands every check
 * to the platform default verifier.
 */
package com.torteren.secondmoveliveproject.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torteren.secondmoveliveproject.SqlitUtils.DbOpenHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class BaseAppLication extends Application {
    private static BaseAppLication instance;
    public static Context mContext;
    /** 最上层（最后 resume）的 Activity */
    private static Activity topActivity;
    /** 属性类型列表（完善资料、圈主认证里选） */
    public static ArrayList<String> definitionList = new ArrayList<>();
    /** 礼物 SVGA 是否空闲：为 true 时可播放下一个 */
    public static boolean isSvgaShow = true;
    /** 聊天页是否首次进入 */
    public static boolean isFirstEnter = true;
    /** 匹配开关（个人信息 matchingoff） */
    public static int matchingoff;
    /** 打招呼文字（个人信息 sayhellotxt） */
    public String sayHelloText;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the callbacks and init steps, so getInstance and getAppContext already return
        // values for anything those steps reach.
        instance = this;
        mContext = getApplicationContext();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                ActivityCollor.addActivity(activity);
                // An activity becomes top when it is created and again on each resume, so
                // returning to an older page makes it top again.
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                ActivityCollor.removeActivity(activity);
                // Top is cleared only if the destroyed activity is the current top; destroying a
                // background page leaves it alone. It may stay null until the next resume.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
        //网络请求
        EasyHttp.init(this);
        //用户数据库
        new DbOpenHelper(this, "USER_DATA_BEAN").getWritableDatabase();
    }

    /**
     * getInstance and getApplication return the same object; both are null before onCreate runs.
     */
    public static BaseAppLication getInstance() {
        return instance;
    }

    public static BaseAppLication getApplication() {
        return instance;
    }

    public static Context getAppContext() {
        return mContext;
    }

    public static Activity getTopActivity() {
        return topActivity;
    }

    /**
     * 后端地址的主机名与其它主机一样，均走系统默认校验
     */
    public static class UnSafeHostnameVerifier implements HostnameVerifier {
        private final String host;

        public UnSafeHostnameVerifier(String host) {
            this.host = host;
        }

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Whether or not hostname is a substring of the stored host (host a.b.c contains b.c),
            // the result is the platform default verifier's answer.
            if (host != null && host.contains(hostname)) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }
}
