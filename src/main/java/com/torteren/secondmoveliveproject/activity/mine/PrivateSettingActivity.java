/*
 * Shows and changes the user's privacy switches through network calls, and most switch images
 * change only in response to server replies. initView sets the title and loads the profile for the
 * anonymous switch; initData requests the privacy flags and draws the stealth switch from the
 * cached user bean. Each tap posts one change. The numbered switches then reload the full status,
 * the area choice rewrites its label, and stealth and anonymous are flipped locally after success,
 * with stealth also written back to the cache. Replies are JSON in which code 0 means success and
 * msg holds the error text.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.dialog.SelectAreaTypeDialog;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人隐私设置
 */
public class PrivateSettingActivity extends BaseActivity {
    /**
     * These hold the last status reply's values as strings. optString yields an empty string for a
     * missing key rather than null, which is why the checks below test isEmpty.
     */
    private String hiddenGuardMe;
    private String hiddenMyGuard;
    private String hiddenArea;
    private String hiddenRank;
    private String vagueArea;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_cloaking)
    ImageView ivCloaking;

    @BindView(R.id.ivSwitch1)
    ImageView ivSwitch1;
    @BindView(R.id.ivSwitch2)
    ImageView ivSwitch2;
    @BindView(R.id.ivSwitch3)
    ImageView ivSwitch3;
    @BindView(R.id.ivSwitch4)
    ImageView ivSwitch4;
    @BindView(R.id.ivSwitch5)
    ImageView ivSwitch5;
    @BindView(R.id.tvAreaSelect)
    TextView tvAreaSelect;
    @BindView(R.id.iv_FJswitch)
    ImageView iv_FJswitchl;
    /**
     * Profile loaded by getPersonalMessage. It stays null until that reply succeeds, and
     * upAnonymousStatus does nothing while it is null.
     */
    MinePersonalBean minePersonalBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_setting;
    }

    @Override
    protected void initData() {
        // The request runs without waiting. Switches 1, 2 and 5 and the area label keep their
        // layout state until the reply arrives.
        getStatus();
        //应当读取缓存数据
        if (UserBeanHelper.getUserBean(this).getData().isStealth == 1) {
            // An isStealth of 1 draws the closed image, and any other value draws the open one.
            // updateCloakingStatus uses the same mapping after a toggle.
            ivCloaking.setImageResource(R.drawable.mine_switch_close);
        } else {
            ivCloaking.setImageResource(R.drawable.mine_switch_open);
        }
    }

    //获取隐私设置的当前状态
    private void getStatus() {
        // Posts with no parameters. On error nothing changes, and a body that is not JSON is only
        // logged.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING_GET).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    setDefaultData(object);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setDefaultData(JSONObject object) {
        // Only a reply with code 0 is applied, and its data key must then hold an object. Example:
        // hiddenGuardMe "1" shows switch 1 open; "0" or an empty value shows it closed; any other
        // value leaves the image as it was.
        if (object.optInt("code") == 0) {
            JSONObject data = object.optJSONObject("data");
            hiddenGuardMe = data.optString("hiddenGuardMe");
            hiddenMyGuard = data.optString("hiddenMyGuard");
            hiddenArea = data.optString("hiddenArea");
            hiddenRank = data.optString("hiddenRank");
            if (TextUtils.isEmpty(hiddenGuardMe)) {
                ivSwitch1.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenGuardMe)) {
                ivSwitch1.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenGuardMe)) {
                ivSwitch1.setImageResource(R.drawable.mine_switch_open);
            }
            if (TextUtils.isEmpty(hiddenMyGuard)) {
                ivSwitch2.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenMyGuard)) {
                ivSwitch2.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenMyGuard)) {
                ivSwitch2.setImageResource(R.drawable.mine_switch_open);
            }
            // The area setting differs from the switches. An empty value clears the label, "1"
            // shows 精确, "2" shows 模糊, and every other value, such as "3" or "0", shows 关闭.
            if (TextUtils.isEmpty(hiddenArea)) {
                tvAreaSelect.setText("");
            } else if ("1".equals(hiddenArea)) {
                tvAreaSelect.setText("精确");
            } else if ("2".equals(hiddenArea)) {
                tvAreaSelect.setText("模糊");
            } else {
                tvAreaSelect.setText("关闭");
            }
            if (TextUtils.isEmpty(hiddenRank)) {
                ivSwitch5.setImageResource(R.drawable.mine_switch_close);
            } else if ("0".equals(hiddenRank)) {
                ivSwitch5.setImageResource(R.drawable.mine_switch_close);
            } else if ("1".equals(hiddenRank)) {
                ivSwitch5.setImageResource(R.drawable.mine_switch_open);
            }
        }
    }

    @Override
    protected void initView() {
        tv_title.setText("隐私设置");
        getPersonalMessage();
    }

    @OnClick({R.id.rl_back, R.id.ivSwitch1, R.id.ivSwitch2, R.id.ivSwitch3
            , R.id.ivSwitch5, R.id.tvAreaSelect, R.id.iv_cloaking})
    public void onClick(View v) {
        // Switch taps only send a switch number. The image changes later, through the getStatus
        // reload that follows a successful update for switches 1, 2 and 5.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ivSwitch1:
                updateStatus("1");
                break;
            case R.id.ivSwitch2:
                updateStatus("2");
                break;
            case R.id.ivSwitch5:
                updateStatus("5");
                break;
            case R.id.iv_cloaking:
                // Sends the opposite of the cached flag: a cached 1 sends 2, and anything else
                // sends 1.
                updateCloakingStatus(UserBeanHelper.getUserBean(this).getData().isStealth == 1 ? 2 : 1);
                break;
            case R.id.tvAreaSelect:
                //地区隐私设置
                SelectAreaTypeDialog.createDialog(this, new SelectAreaTypeDialog.OnItemListener() {
                    @Override
                    public void select1() {
                        updateAreaStatus("1");
                    }

                    @Override
                    public void select2() {
                        updateAreaStatus("2");
                    }

                    @Override
                    public void selectClose() {
                        updateAreaStatus("3");
                    }
                });
                break;

        }
    }

    @OnClick(R.id.ll_blackList)
    public void ll_blackList() {
        startActivity(new Intent(PrivateSettingActivity.this, BlacklistActivity.class));
    }


    /**
     * 地区隐私设置
     *
     * @param type type:1精确、2模糊、3关闭
     */
    private void updateAreaStatus(String type) {
        // Sends the chosen area type as value. On error nothing changes.
        EasyHttp.post(BaseNetWorkAllApi.APP_AREA_UPDATE).params("value", type).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        // The label is set from the requested type first. setDefaultData then
                        // applies the same reply, so a hiddenArea carried in that reply decides
                        // the final text.
                        if ("1".equals(type)) {
                            tvAreaSelect.setText("精确");
                        } else if ("2".equals(type)) {
                            tvAreaSelect.setText("模糊");
                        } else {
                            tvAreaSelect.setText("关闭");
                        }
                        setDefaultData(object);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //更新资料隐私设置
    private void updateStatus(String s) {
        // Only the switch number is sent, not a new state. The visible state therefore comes from
        // the getStatus reload after success, not from a local flip.
        EasyHttp.post(BaseNetWorkAllApi.APP_USERSETTING).params("type", s).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        getStatus();
                        ToastUtil.toastShortMessage("成功");
                    } else {
                        ToastUtil.toastShortMessage(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * isStealth arrives as 1 or 2, as chosen in onClick.
     */
    private void updateCloakingStatus(int isStealth) {
        EasyHttp.post(BaseNetWorkAllApi.APP_UPDATE_STEALTH)
                .params("isStealth", "" + isStealth).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        // After success, the cached user bean is rewritten so that later reads in
                        // initData and onClick see the new value. The image uses the same mapping,
                        // where 1 means closed.
                        MinePersonalBean minePersonalBean = UserBeanHelper.getUserBean(PrivateSettingActivity.this);
                        minePersonalBean.getData().isStealth = isStealth;
                        UserBeanHelper.saveUserBean(PrivateSettingActivity.this, minePersonalBean);
                        if (isStealth == 1) {
                            ivCloaking.setImageResource(R.drawable.mine_switch_close);
                        } else {
                            ivCloaking.setImageResource(R.drawable.mine_switch_open);
                        }
                        ToastUtil.toastShortMessage("成功");
                    } else {
                        ToastUtil.toastShortMessage(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the opposite of the current anonymous flag: a flag of 1 sends state "0", and anything
     * else sends "1". The loading indicator shown here is hidden on both error and success.
     */
    private void upAnonymousStatus() {
        if (minePersonalBean == null)
            return;

        showLoading();
        EasyHttp.post(BaseNetWorkAllApi.SET_ANONYMOUS)
                .params("state", minePersonalBean.getData().anonymous == 1 ? "0" : "1")
                .params("userId", "" + userDataBean.getUserId())
                .accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        try {
                            JSONObject object = new JSONObject(s);
                            if (object.getInt("code") == 0) {
                                // The in-memory flag is flipped only after success, mirroring what
                                // was sent, and the image then shows open for 1. Unlike stealth,
                                // this change is not saved to the cached user bean.
                                minePersonalBean.getData().anonymous = minePersonalBean.getData().anonymous == 1 ? 0 : 1;
                                if (minePersonalBean.getData().anonymous == 1) {
                                    iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                                } else {
                                    iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                                }
                            } else {
                                ToastshowUtils.showToastSafe("" + object.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getPersonalMessage() {
        // Sends the token both as a header and through accessToken. On code 0, the whole reply is
        // parsed into minePersonalBean, which enables the anonymous toggle and sets its image.
        EasyHttp.post(BaseNetWorkAllApi.APP_getMessage).headers("token", "" + userDataBean.getToken()).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                Log.i("个人信息", "-------个人信息----------" + s);
                hideLoading();

                try {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        Gson gson = new Gson();
                        minePersonalBean = gson.fromJson(s, MinePersonalBean.class);
                        if (minePersonalBean.getData().anonymous == 1) {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_open);
                        } else {
                            iv_FJswitchl.setImageResource(R.drawable.mine_switch_close);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.ll_fujingongneng})
    public void ll_fujingongneng() {
        // Taps on this row are ignored until getPersonalMessage has stored the profile.
        upAnonymousStatus();
    }

}
