/*
 * Logs in with a phone number and a verification code. login checks that both fields are filled
 * and posts them. On a valid reply, saveLogin replaces the stored user with the new one and routes
 * onward. The user in the reply may sit under data.user or directly in data, and both shapes are
 * turned into a UserBean before saving. A saved row with States 1 and a token is what
 * SplashActivity later reads as a logged-in user.
 */
package com.torteren.secondmoveliveproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.base.BaseActivityNew;
import com.torteren.secondmoveliveproject.bean.login.LoginUserBean;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

/**
 * 手机号 + 验证码登录
 */
public class QuickLoginActivity extends BaseActivityNew {
    /** 资料未完善 */
    private static final int NOT_COMPLETED = 2;

    private EditText etPhone;
    private EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        // Only the login button has a listener, and both fields are read when it is clicked.
        findViewById(R.id.tv_login).setOnClickListener(v -> login());
    }

    private void login() {
        // Input is trimmed, so a field holding only spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastshowUtils.showToastSafe("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastshowUtils.showToastSafe("请输入验证码");
            return;
        }
        // The loading indicator is shown here and hidden first thing in both callbacks.
        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.APP_LOGIN)
                .params("phone", phone)
                .params("code", code)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Gson gson = new Gson();
                        LoginUserBean bean = gson.fromJson(s, LoginUserBean.class);
                        // A non-zero code or a missing data object stops here and shows the
                        // server's msg. The stored user is not changed.
                        if (bean.getCode() != 0 || bean.getData() == null) {
                            ToastshowUtils.showToastSafe(bean.getMsg());
                            return;
                        }
                        // 用户字段可能直接放在 data 里
                        if (bean.getData().getUser() == null) {
                            // When data has no user object, the whole data object is parsed as the
                            // user, so fields such as id and nick are read straight from data.
                            JsonObject data = gson.fromJson(s, JsonObject.class).getAsJsonObject("data");
                            bean.getData().setUser(gson.fromJson(data, LoginUserBean.UserBean.class));
                        }
                        saveLogin(bean);
                    }
                });
    }

    /**
     * 写入登录用户（States = 1），再按资料是否完善跳转
     */
    private void saveLogin(LoginUserBean bean) {
        LoginUserBean.UserBean user = bean.getData().getUser();
        // deleteAll runs before insert, so after this call the table holds only the new row.
        userInfoDao.deleteAll();
        UserDataBean row = new UserDataBean();
        row.setStates(1);
        row.setToken(bean.getData().getToken());
        row.setUserId(user.getId());
        // sex is stored as text; for example, a sex of 1 becomes the string 1.
        row.setSex(user.getSex() + "");
        row.setNick(user.getNick());
        row.setPic(user.getPic());
        row.setUsercode(user.getUsercode());
        row.setTengxuncode(user.getTengxuncode());
        row.setLoginname(user.getLoginname());
        row.setIswanshan(user.getIswanshan());
        userInfoDao.insert(row);
        UserBeanHelper.saveLoginUserBean(this, bean);
        // 之后的请求都带上新的 token
        userDataBean = row;
        initNetwork();

        Intent intent = new Intent();
        // An iswanshan of 2 opens profile completion with type quickLogin. Any other value opens
        // the main screen.
        if (user.getIswanshan() == NOT_COMPLETED) {
            intent.setClassName(this, "com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity");
            intent.putExtra("type", "quickLogin");
        } else {
            intent.setClassName(this, "com.torteren.secondmoveliveproject.activity.MainActivity");
        }
        startActivity(intent);
        finish();
    }
}
