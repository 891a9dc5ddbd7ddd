/*
 * Sends the daily sign-in request with no form params and posts the outcome to signInResult. On
 * success that is the Gson-parsed WrapperBean<SignInResultBean>; on failure it is a bean with code
 * -1 and the exception message.
 */
package com.torteren.secondmoveliveproject.presenter;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.bean.SignInResultBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * 每日签到：结果里是签到奖励；请求失败时 code 为 -1
 */
public class SignInVM extends ViewModel {
    private final MutableLiveData<WrapperBean<SignInResultBean>> signInResult = new MutableLiveData<>();

    public MutableLiveData<WrapperBean<SignInResultBean>> getSignInResult() {
        return signInResult;
    }

    public void requestSignIn() {
        // Each call sends a new request, and repeated calls are not blocked here.
        EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_IN).accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        WrapperBean<SignInResultBean> bean = new WrapperBean<>();
                        bean.code = -1;
                        bean.msg = e.getMessage();
                        signInResult.postValue(bean);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The TypeToken keeps the generic SignInResultBean form for Gson.
                        // Malformed JSON throws here and posts nothing.
                        signInResult.postValue(new Gson().fromJson(s, new TypeToken<WrapperBean<SignInResultBean>>() {
                        }.getType()));
                    }
                });
    }
}
