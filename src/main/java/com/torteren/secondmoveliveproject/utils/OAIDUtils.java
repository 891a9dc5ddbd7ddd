/*
 * Provides the device OAID, cached in a static field and in SharedPreferences under sp_oaid. The
 * one-argument getOAID only reads these caches and returns an empty string until a value has been
 * stored. The callback form answers from the cache when it can, otherwise asks DeviceID
 * asynchronously; success is saved, while an error keeps the fixed OAID_NULL value in memory only,
 * so it is reused until the process restarts and a fresh lookup is made.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.text.TextUtils;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IGetter;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class OAIDUtils {

    private static String oaid = "";
    private static final String SP_OAID = "sp_oaid";
    private static final String OAID_NULL = "aaaaaaaa-aaaa-aaaa-aaaa-aaaaaaaaaaaa";

    public static String getOAID(Context context) {
        if (TextUtils.isEmpty(oaid)){
            oaid = SharedPreferencesUtils.getString(context, SP_OAID, "");
        }
        return oaid;
    }

    public static void getOAID(Context context, IOAIDCallBack callBack) {
        if (TextUtils.isEmpty(oaid)){
            oaid = SharedPreferencesUtils.getString(context, SP_OAID, "");
        }
        if (!TextUtils.isEmpty(oaid)){
            callBack.result(oaid);
            return;
        }
        DeviceID.getOAID(context, new IGetter() {
            @Override
            public void onOAIDGetComplete(String s) {
                // A successful result is stored even if empty, and an empty value makes the next
                // call look it up again.
                oaid = s;
                SharedPreferencesUtils.saveString(context,SP_OAID,oaid);
                callBack.result(oaid);
            }

            @Override
            public void onOAIDGetError(Exception e) {
                oaid = OAID_NULL;
                callBack.result(oaid);
            }
        });
    }

    /**
     * Receives the cached value, the looked-up value or OAID_NULL, either directly from getOAID or
     * later from the DeviceID callback.
     */
    public interface IOAIDCallBack{
        void result(String oaid);
    }
}
