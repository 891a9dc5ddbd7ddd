/*
 * Persists app settings in shared preferences. The system config is held as a static ConfigBean,
 * saved as Gson JSON and loaded lazily from that JSON on first read. The store flag and store URL
 * are only written here. resetStore and resetStoreUrl copy those saved values back into
 * QyCommon.CS_SJ_MODE and BaseNetWorkAllApi.baseUrlIP, and each keeps the global's current value
 * when nothing was saved.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.galsabex.common.QyCommon;
import com.galsabex.common.bean.ConfigBean;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class ConfigHelper {
    final static String SYSTEM_CONFIG = "system_config";
    final static String STORE = "store";
    final static String STORE_URL = "store_url";

    private static ConfigBean systemConfig;

    public static void setSystemConfig(ConfigBean config) {
        systemConfig = config;
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SYSTEM_CONFIG, new Gson().toJson(systemConfig));
    }

    public static ConfigBean getSystemConfig() {
        // Preferences are read only while the cached config is null. When nothing has been saved,
        // null is returned and the next call tries again.
        if (systemConfig == null) {
            String configStr = SharedPreferencesUtils.getString(BaseAppLication.getInstance(), SYSTEM_CONFIG, "");
            if (!TextUtils.isEmpty(configStr)) {
                systemConfig = new Gson().fromJson(configStr, ConfigBean.class);
            }
        }

        return systemConfig;
    }

    public static void setStore(boolean csSj_Mode) {
        SharedPreferencesUtils.saveBoolean(BaseAppLication.getInstance(), STORE, csSj_Mode);
    }

    public static void setStoreUrl(String url) {
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), STORE_URL, url);
    }

    public static void resetStore() {
        QyCommon.CS_SJ_MODE = SharedPreferencesUtils.getBoolean(BaseAppLication.getInstance(), STORE, QyCommon.CS_SJ_MODE);
    }

    public static void resetStoreUrl() {
        BaseNetWorkAllApi.baseUrlIP = SharedPreferencesUtils.getString(BaseAppLication.getInstance(), STORE_URL, BaseNetWorkAllApi.baseUrlIP);
    }

}
