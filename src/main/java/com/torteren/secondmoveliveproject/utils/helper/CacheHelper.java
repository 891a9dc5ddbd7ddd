/*
 * Keeps one string in a static field and under a fixed shared-preferences key. The setter writes
 * both copies. The getter always rereads preferences, refreshes the field and returns that value,
 * with an empty string when nothing was saved.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class CacheHelper {
    final static String SP_ONE_KEY_HI = "onekeyhi";
    private static String oneKeyListStr;

    public CacheHelper() {

    }

    public static void setSpOneKeyHi(String oneKeyListStr) {
        CacheHelper.oneKeyListStr = oneKeyListStr;
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI, oneKeyListStr);
    }

    public static String getSpOneKeyHi() {
        CacheHelper.oneKeyListStr = SharedPreferencesUtils.getString(BaseAppLication.getInstance(), SP_ONE_KEY_HI, "");
        return CacheHelper.oneKeyListStr;
    }


}
