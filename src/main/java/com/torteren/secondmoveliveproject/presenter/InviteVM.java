/*
 * Requests invite info, binds an email or an inviter, and exports invite records. Each call posts
 * its WrapperBean to a private LiveData exposed by a getter. Every call fills an HttpParams and
 * goes through post, which requests the token and timestamp. post then posts the Gson-parsed
 * reply, or on failure a bean with code -1 and the exception message. The fields are final, so
 * observers attached through the getters keep receiving every later result.
 */
package com.torteren.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.bean.InviteBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;

import java.lang.reflect.Type;

/**
 * 邀请好友：邀请信息和邀请的用户、绑定邮箱、绑定邀请人、导出邀请记录；请求失败时 code 为 -1
 */
public class InviteVM extends ViewModel {
    /**
     * The getters return the MutableLiveData itself, so callers can also set values on it.
     */
    private final MutableLiveData<WrapperBean<InviteBean>> inviteInfoResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> inviteBindingEmailResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> inviteBindingUserResult = new MutableLiveData<>();
    private final MutableLiveData<WrapperBean<Object>> exportInviteRecordResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<InviteBean>> getInviteInfoResult() {
        return inviteInfoResult;
    }

    public MutableLiveData<WrapperBean<Object>> getInviteBindingEmailResult() {
        return inviteBindingEmailResult;
    }

    public MutableLiveData<WrapperBean<Object>> getInviteBindingUserResult() {
        return inviteBindingUserResult;
    }

    public MutableLiveData<WrapperBean<Object>> getExportInviteRecordResult() {
        return exportInviteRecordResult;
    }

    //邀请信息，gender 1 男 2 女；id 为搜索的用户 id（空则不搜）
    public void inviteInfo(int gender, String id, int page) {
        // gender and page go out as decimal strings, so 2 becomes "2". id is put exactly as given.
        HttpParams params = new HttpParams();
        params.put("gender", String.valueOf(gender));
        params.put("id", id);
        params.put("page", String.valueOf(page));
        post(BaseNetWorkAllApi.INVITE_INFO, params, inviteInfoResult, new TypeToken<WrapperBean<InviteBean>>() {
        }.getType());
    }

    public void bindEmail(String email) {
        HttpParams params = new HttpParams();
        params.put("email", email);
        post(BaseNetWorkAllApi.INVITE_BINDING_EMAIL, params, inviteBindingEmailResult, new TypeToken<WrapperBean<Object>>() {
        }.getType());
    }

    //绑定邀请人：对方 id 和手机号后 4 位
    public void bindInviteUser(String id, String phone) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("phone", phone);
        // id and phone are put unchanged under their own names.
        post(BaseNetWorkAllApi.INVITE_BINDING_USER, params, inviteBindingUserResult, new TypeToken<WrapperBean<Object>>() {
        }.getType());
    }

    //导出邀请记录（发到绑定的邮箱）
    public void exportInviteRecord(String startTime, String endTime) {
        HttpParams params = new HttpParams();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // startTime and endTime are forwarded as given; no format is checked here.
        post(BaseNetWorkAllApi.EXPORT_INVITE_RECORD, params, exportInviteRecordResult, new TypeToken<WrapperBean<Object>>() {
        }.getType());
    }

    /**
     * The raw reply is parsed with the passed Type, since T is erased at runtime and only the
     * TypeToken keeps the full generic form.
     */
    private <T> void post(String url, HttpParams params, MutableLiveData<WrapperBean<T>> result, Type type) {
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        WrapperBean<T> bean = new WrapperBean<>();
                        bean.code = -1;
                        bean.msg = e.getMessage();
                        result.postValue(bean);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // fromJson(String, Type) takes its return type from postValue, so nothing
                        // here checks that type matches T. Each caller's TypeToken must agree with
                        // the field it passes.
                        result.postValue(new Gson().fromJson(s, type));
                    }
                });
    }
}
