/*
 * Explains youth mode and switches it on. The confirm button posts youngMode=1 with the access
 * token and a timestamp. When the server answers with code 0, this page opens YouthModeActivity
 * and finishes itself, so back does not return here. Any other code shows the server's msg and
 * keeps the page. A network or API failure toasts the exception message.
 */
package com.torteren.secondmoveliveproject.activity.mine.youthmode;

import android.content.Intent;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 青少年模式说明页：开启后进入模式状态页
 */
public class YouthModeOpenActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_mode;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tvContent)).setText("开启青少年模式后，部分功能将无法使用。");
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setText("开启青少年模式");
        tvConfirm.setOnClickListener(v -> EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_UPDATE)
                .params("youngMode", "1").accessToken(true).timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastshowUtils.showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSuccess(String s) {
                        // A body that cannot be parsed is only logged. The user sees no message
                        // and can tap again.
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Unlike the closing screen, msg is toasted here only on failure,
                            // because success moves straight to the status page.
                            if (jsonObject.optInt("code") == 0) {
                                startActivity(new Intent(YouthModeOpenActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                                // Finishing after the start removes this explanation page from the
                                // back stack once the mode is on.
                                finish();
                            } else {
                                ToastshowUtils.showToastSafe(jsonObject.optString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    protected void initData() {
    }
}
