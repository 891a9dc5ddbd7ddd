/*
 * Keeps the selected group as a static OneKeyHiGroupBean backed by a JSON string in shared
 * preferences. saveSelectGroup writes both copies, and getSelectGroup restores the field from the
 * JSON on demand. The two check methods and cleanHiGroup clear both copies: they null the field,
 * store an empty string and post a RefreshOneKeyHiEvent on the default EventBus. The check methods
 * do this only when the current selection matches the given id or group id.
 */
package com.torteren.secondmoveliveproject.utils.helper;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean;
import com.torteren.secondmoveliveproject.event.RefreshOneKeyHiEvent;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class OneKeyHiHelper {
    public static String SP_ONE_KEY_HI_GROUP = "sp_one_key_hi";
    public static OneKeyHiGroupBean bean;

    public static void saveSelectGroup(OneKeyHiGroupBean bean) {
        OneKeyHiHelper.bean = bean;
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, new Gson().toJson(bean));
    }

    public static OneKeyHiGroupBean getSelectGroup(){
        // When the stored text is empty, null is returned and nothing is cached, so each later
        // call rereads preferences until a group is saved.
        if (bean == null) {
            String userBeanStr = SharedPreferencesUtils.getString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
            if (TextUtils.isEmpty(userBeanStr)) return null;
            bean = new Gson().fromJson(userBeanStr, OneKeyHiGroupBean.class);
        }
        return bean;
    }


    public static void checkOneKeyHiIds(String ids){
        OneKeyHiGroupBean bean  = getSelectGroup();
        if (bean == null) return;

        // drop the selected group when it contains the given id
        String[] idAry = bean.ids.split(",");
        boolean delll = false;
        for (String s : idAry) {
            if (TextUtils.equals(s,ids)) {
                delll = true;
                break;
            }
        }
        if (delll){
            OneKeyHiHelper.bean = null;
            SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
            EventBus.getDefault().post(new RefreshOneKeyHiEvent());
        }
    }

    public static void checkOneKeyHiGroupId(int groupId){
        OneKeyHiGroupBean bean  = getSelectGroup();
        if (bean == null) return;

        if (bean.id == groupId){
            OneKeyHiHelper.bean = null;
            SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
            EventBus.getDefault().post(new RefreshOneKeyHiEvent());
        }
    }

    public static void cleanHiGroup(){
        OneKeyHiHelper.bean = null;
        SharedPreferencesUtils.saveString(BaseAppLication.getInstance(), SP_ONE_KEY_HI_GROUP, "");
        EventBus.getDefault().post(new RefreshOneKeyHiEvent());
    }

}
