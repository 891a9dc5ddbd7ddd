/*
 * Caches the user profile as a static MinePersonalBean, mirrored as JSON in shared preferences
 * under USER_INFO. Each save method sets the field and writes the JSON. getUserBean reloads from
 * preferences when the field or its data is missing, and clearUserInfo empties both copies. The
 * invite getters read through getUserBean using the application instance. First-recharge data is
 * stored separately as raw text and parsed again on every read.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.galsabex.common.QyCommon;
import com.galsabex.common.bean.FirstRechargeBean;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public class UserBeanHelper {
    public final static String USER_INFO = "user_info";
    public final static String FIRST_RECHARGE = "first_recharge_data";
    private static MinePersonalBean bean;

    public static void clearUserInfo(Context context) {
        bean = null;
        SharedPreferencesUtils.saveString(context, USER_INFO, "");
    }

    public static void saveUserBean(Context context, MinePersonalBean bean) {
        UserBeanHelper.bean = bean;
        SharedPreferencesUtils.saveString(context, USER_INFO, new Gson().toJson(UserBeanHelper.bean));
    }

    /**
     * Saves beanStr exactly as received rather than re-serialising the parsed bean.
     * QyCommon.beauty_license comes from meiyankey when systemNum is 1 and from meiyankeyTanPu for
     * any other value, and it changes only when the chosen field is non-null.
     */
    public static void saveUserBean(Context context, String beanStr) {
        UserBeanHelper.bean = new Gson().fromJson(beanStr, MinePersonalBean.class);
        // the beauty license key depends on which system variant is running
        if (QyCommon.systemNum == 1){
            if (bean.getData() != null &&  bean.getData().meiyankey != null) {
                QyCommon.beauty_license = bean.getData().meiyankey;
            }
        } else {

            if (bean.getData() != null && bean.getData().meiyankeyTanPu != null) {
                QyCommon.beauty_license = bean.getData().meiyankeyTanPu;
            }
        }

        SharedPreferencesUtils.saveString(context, USER_INFO, beanStr);

    }

    public static void saveLoginUserBean(Context context, LoginUserBean beanStr) {

        UserBeanHelper.bean = new MinePersonalBean();
        // Copies the login user into a DataBean by converting it to JSON and back. Fields whose
        // JSON names match carry over; the rest keep their defaults.
        MinePersonalBean.DataBean dataBean = new Gson().fromJson(new Gson().toJson(beanStr.getData().getUser()), MinePersonalBean.DataBean.class);
        UserBeanHelper.bean.setData(dataBean);

        SharedPreferencesUtils.saveString(context, USER_INFO, new Gson().toJson(UserBeanHelper.bean));
    }

    public static MinePersonalBean getUserBean(Context context) {
        // With nothing saved, a new bean with an empty DataBean is built and cached instead of
        // returning null. A cached bean whose data is null is reloaded on the next call.
        if (bean == null || bean.getData() == null) {
            String userBeanStr = SharedPreferencesUtils.getString(context, USER_INFO, "");
            if (TextUtils.isEmpty(userBeanStr)) {
                bean = new MinePersonalBean();
                bean.setData(new MinePersonalBean.DataBean());
            } else {
                bean = new Gson().fromJson(userBeanStr, MinePersonalBean.class);
            }
        }

        return bean;
    }

    public static String getInviteCode() {
        MinePersonalBean userBean = getUserBean(BaseAppLication.getInstance());
        return userBean.getData().inviteUrl;
    }

    public static String getMiniCircleInviteCode() {
        MinePersonalBean userBean = getUserBean(BaseAppLication.getInstance());
        return userBean.getData().minGroupUrl;
    }

    public static void saveFirstRechargeData(Context context, String rechargeData) {
        SharedPreferencesUtils.saveString(context, FIRST_RECHARGE, rechargeData);
    }

    /**
     * Returns null when no recharge data has been saved.
     */
    public static FirstRechargeBean getFirstRechargeData(Context context) {
        String rStr = SharedPreferencesUtils.getString(context, FIRST_RECHARGE, "");
        if (!TextUtils.isEmpty(rStr)) {
            return new Gson().fromJson(rStr, FirstRechargeBean.class);
        } else {
            return null;
        }
    }

}
