/*
 * Shows a task center with two lists, beginner tasks and daily tasks, which are loaded from the
 * server on every resume, and lets the user start each task or claim its reward. Tapping an item's
 * button does one of three things: it opens the screen named by the item's jump type, starts a
 * daily sign-in through SignInVM, or posts a reward claim; a successful sign-in or claim reloads
 * the lists. A separate seven-day sign-in dialog is built from the sign record request: SignList
 * stores todaySigned, onDay and alert in fields and then builds or refreshes the dialog, whose
 * grid adapter reads those fields when it binds. The dialog's views are kept in fields because the
 * sign-in and alert-switch callbacks update them after the dialog is built. Users whose sex value
 * is not "1" also get a button that fetches and shows the task rules text.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;
import com.torteren.secondmoveliveproject.activity.home.WebViewActivity;
import com.torteren.secondmoveliveproject.activity.mine.AutonymApproveActivity;
import com.torteren.secondmoveliveproject.activity.mine.EditDataActivity;
import com.torteren.secondmoveliveproject.activity.mine.RealPersonAuthActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.activity.mine.VideoRenzhengNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.VipNewActivity;
import com.torteren.secondmoveliveproject.activity.mine.auth.ReallyAuthActivity;
import com.torteren.secondmoveliveproject.adapter.BaseAdapter;
import com.torteren.secondmoveliveproject.adapter.TaskCenterListAdapter;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.bean.MineRenWuDataBean;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.DialogSignInResult;
import com.torteren.secondmoveliveproject.presenter.SignInVM;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCenterActivity extends BaseActivity {

    /**
     * Holds the beginner tasks. Its enclosing newHandTaskLayout is hidden when the server returns
     * none.
     */
    @BindView(R.id.recy_renwuView)
    RecyclerView recy_renwuView;
    /**
     * Holds the daily tasks and sits inside everydayTaskLayout, which is hidden when the daily
     * list comes back null or empty.
     */
    @BindView(R.id.recy_renwuday)
    RecyclerView recy_renwuday;

    /**
     * Both task adapters are the same adapter type with the same click handling. getRenWuList
     * gives each one a fresh copy of its list on every reload.
     */
    private TaskCenterListAdapter newHandTaskAdapter;
    private TaskCenterListAdapter everydayTaskAdapter;
    /**
     * Replaced each time showPopSignInUI builds a dialog, so SignList always notifies the adapter
     * of the most recently built dialog.
     */
    private SignInRecyclerAdapter signInRecyclerAdapter;
    /**
     * Switch image of the current sign-in dialog. It is null until showPopSignInUI has run once,
     * and changeAlertStatus repaints it after a successful toggle.
     */
    private ImageView ivStatus;
    private CheckUpDialog dialogSryletwo;
    /**
     * Sign button and streak label of the current dialog. Both are null until a dialog has been
     * built; AppQiandao restyles tvSign and SignList rewrites continuous_singin.
     */
    private TextView tvSign, continuous_singin;
    /**
     * Created by the first SignList call and refilled by later ones. showPopSignInUI builds its
     * adapter over this list.
     */
    private ArrayList<SignBean.DataBean.ListBean> signBeans;
    private Intent intent;
    @BindView(R.id.rl_right)
    RelativeLayout rlRightBtn;
    /**
     * Created in initVM at the end of initView. The daily list's check_in case calls it, so it
     * must exist before any item can be tapped.
     */
    private SignInVM signInVM;
    @BindView(R.id.ll_everyday_task_layout)
    LinearLayout everydayTaskLayout;//每日任务
    @BindView(R.id.ll1)
    LinearLayout newHandTaskLayout;//新手任务
    /**
     * All three are text taken from the sign record response, and they stay null until SignList
     * succeeds. showPopSignInUI and the grid adapter call equals or parseDouble on them, so they
     * must be loaded before either runs. optString gives an empty string for a missing key, which
     * reads as not signed and as switch on.
     */
    private String todaySigned, alert, onDay;//今天是否签到:1是 0否 当前连续签到天数

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    protected void initData() {
        // columnTitle is inherited; the task list itself is fetched in onResume instead of here.
        columnTitle();
    }

    @Override
    protected void initView() {
        // Both lists scroll vertically with one task per row.
        recy_renwuView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recy_renwuday.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Child clicks go through BaseQuickAdapter's child-click API, which needs the view ids
        // registered before the listener will fire for them.
        newHandTaskAdapter = new TaskCenterListAdapter();
        recy_renwuView.setAdapter(newHandTaskAdapter);
        // Only the item's action button is registered, so taps elsewhere in a row do nothing.
        newHandTaskAdapter.addChildClickViewIds(R.id.tv_itemOnclick);
        newHandTaskAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_itemOnclick) {
                // The item is read from the adapter's current data at click time, so it reflects
                // the latest reload.
                MineRenWuDataBean.TaskItemBean taskItemBean = newHandTaskAdapter.getData().get(position);
                // An item has three states. Not done (0) opens the task. Done but not received (1
                // and 0) claims the reward. Done and received matches neither branch and does
                // nothing.
                if (taskItemBean.getIsCompleted() == 0) {//做任务
                    // getJumpType must be non-null, because a switch on a null String throws
                    // NullPointerException. Jump types not listed here match no case and do
                    // nothing.
                    switch (taskItemBean.getJumpType()) {
                        case "real_auth":// 实名认证
                            startActivity(new Intent(this, RealPersonAuthActivity.class));
                            break;
                        case "identity_auth":// 身份认证
                            startActivity(new Intent(this, ReallyAuthActivity.class));
                            break;
                        case "profile":// 完善资料
                            startActivity(new Intent(this, EditDataActivity.class));
                            break;
                        case "vip":// 开通会员
                            startActivity(new Intent(this, VipNewActivity.class));
                            break;
                        case "dynamic":// 发布动态
                            startActivity(new Intent(this, ReleaseDynamicNewActivity.class));
                            break;
                        case "recharge":// 金币充值
                            startActivity(new Intent(this, RechargeActivity.class));
                            break;
                        case "message":// 首页开聊
                            // Both MainActivity cases pass a task extra of "chat" or "home" and
                            // then finish this screen, removing it from the back stack.
                            startActivity(new Intent(this, MainActivity.class).putExtra("task", "chat"));
                            finish();
                            break;
                        case "home":// 直播间
                            startActivity(new Intent(this, MainActivity.class).putExtra("task", "home"));
                            finish();
                            break;
                        case "h5":// 跳转H5
                            // This local intent shadows the intent field. The web screen gets the
                            // task's own URL, and the task name as its title.
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("url", taskItemBean.getJumpUrl());
                            intent.putExtra("title", taskItemBean.getTaskName());
                            startActivity(intent);
                            break;
                    }
                } else if (taskItemBean.getIsCompleted() == 1 && taskItemBean.getIsReceived() == 0) {//领取奖励
                    // recordId identifies this user's task record. A successful claim reloads the
                    // list, and the reload changes the item's button state.
                    claimYourMissionReward(taskItemBean.getRecordId());
                }
            }
        });

        // The daily list is wired the same way as the beginner list, with one extra check_in case
        // that signs in directly without opening another screen.
        everydayTaskAdapter = new TaskCenterListAdapter();
        recy_renwuday.setAdapter(everydayTaskAdapter);
        everydayTaskAdapter.addChildClickViewIds(R.id.tv_itemOnclick);
        everydayTaskAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            if (view.getId() == R.id.tv_itemOnclick) {
                MineRenWuDataBean.TaskItemBean taskItemBean = everydayTaskAdapter.getData().get(position);
                if (taskItemBean.getIsCompleted() == 0) {//做任务
                    switch (taskItemBean.getJumpType()) {
                        case "real_auth":// 实名认证
                            startActivity(new Intent(this, RealPersonAuthActivity.class));
                            break;
                        case "identity_auth":// 身份认证
                            startActivity(new Intent(this, ReallyAuthActivity.class));
                            break;
                        case "profile":// 完善资料
                            startActivity(new Intent(this, EditDataActivity.class));
                            break;
                        case "vip":// 开通会员
                            startActivity(new Intent(this, VipNewActivity.class));
                            break;
                        case "dynamic":// 发布动态
                            startActivity(new Intent(this, ReleaseDynamicNewActivity.class));
                            break;
                        case "recharge":// 金币充值
                            startActivity(new Intent(this, RechargeActivity.class));
                            break;
                        case "message":// 首页开聊
                            startActivity(new Intent(this, MainActivity.class).putExtra("task", "chat"));
                            finish();
                            break;
                        case "home":// 直播间
                            startActivity(new Intent(this, MainActivity.class).putExtra("task", "home"));
                            finish();
                            break;
                        case "check_in": // 签到
                            // The loading shown here is hidden by the sign-in result observer
                            // registered in initVM. The result dialog and the list reload also
                            // happen there.
                            showLoading("签到中...");
                            signInVM.requestSignIn();
                            break;
                        case "h5":// 跳转H5
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("url", taskItemBean.getJumpUrl());
                            intent.putExtra("title", taskItemBean.getTaskName());
                            startActivity(intent);
                            break;
                    }
                } else if (taskItemBean.getIsCompleted() == 1 && taskItemBean.getIsReceived() == 0) {//领取奖励
                    claimYourMissionReward(taskItemBean.getRecordId());
                }
            }
        });

        // userDataBean is inherited. TextUtils.equals accepts null, so sex "1" hides the rules
        // button and any other value, null included, shows it.
        if (TextUtils.equals(userDataBean.getSex(), "1")) {
            rlRightBtn.setVisibility(View.GONE);
        } else {
            rlRightBtn.setVisibility(View.VISIBLE);
            // Each tap fetches the rule text again; nothing is cached between taps.
            rlRightBtn.setOnClickListener(v -> getConfigData());
        }
        // Called last in initView, after both adapters exist, because the observer's reload fills
        // them.
        initVM();
    }

    private void initVM() {
        // Each screen creates its own view model, and only the check_in case in the daily list
        // triggers a request on it.
        signInVM = new SignInVM();
        // Observing with this activity as the owner ties delivery of results to the activity's
        // lifecycle.
        signInVM.getSignInResult().observe(this, signInResultBeanWrapper -> {
            hideLoading();
            // Code 0 shows the result dialog with the returned data and reloads the tasks, so the
            // check_in item shows its new state. Any other code only shows the server message.
            if (signInResultBeanWrapper.code == 0) {
                DialogSignInResult dialogSignInResult = new DialogSignInResult(this, signInResultBeanWrapper.data);
                dialogSignInResult.getDialog().show();
                getRenWuList();
            } else {
                ToastshowUtils.showToastSafe(signInResultBeanWrapper.msg);
            }
        });
    }

    //签到列表
    private void SignList() {
        // One list for the activity, so the adapter of a dialog that is still showing sees the
        // reloaded records.
        if (signBeans == null) {
            signBeans = new ArrayList<>();
        }
        // Posts with the access token and a timestamp. The fields below are stored before the code
        // check, so a non-zero code still updates todaySigned, onDay and alert when data is
        // present.
        EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are only logged; the dialog and the fields keep their previous
                        // values.
                        Log.i("=====签到记录=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("=====签到记录=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            JSONObject dataJS = jsonObject.optJSONObject("data");
                            // If the body has no data object, dataJS is null and this line throws.
                            // The catch below only prints the exception, so nothing is updated.
                            todaySigned = dataJS.optString("todaySigned");
                            String node = dataJS.optString("node");
                            onDay = dataJS.optString("onDay");
                            alert = dataJS.optString("alert");//0 关闭 1 打开
                            if (code == 0) {
                                // Clearing and refilling the same list keeps it the list the
                                // dialog adapter was built over.
                                signBeans.clear();
                                SignBean bean = new Gson().fromJson(s, SignBean.class);
                                // A null list makes addAll throw after the clear, which leaves
                                // signBeans empty and skips the dialog.
                                List<SignBean.DataBean.ListBean> list = bean.getData().getList();
                                signBeans.addAll(list);
                                //弹出签到框
                                if (dialogSryletwo == null || !dialogSryletwo.isShowing()) {
                                    showPopSignInUI();
                                }

                                // By this point a dialog has either just been built or was already
                                // showing, so this refreshes the streak text on it.
                                if (continuous_singin != null) {
                                    continuous_singin.setText("已连续签到" + onDay + "天");
                                }
                                // The adapter reads todaySigned and onDay from the activity when
                                // it binds, so this repaint shows the new streak.
                                signInRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //展示签到弹窗
    private void showPopSignInUI() {
        // A new dialog on every call, stored in the dialogSryletwo field so SignList can tell
        // whether one is already showing.
        dialogSryletwo = new CheckUpDialog(this, R.style.MyDialog);
        // Android requires requestWindowFeature before any content is set, so this must come
        // before setContentView. The custom layout supplies all content.
        dialogSryletwo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogSryletwo.setContentView(R.layout.dialog_singin);
        dialogSryletwo.setCancelable(true);
        // Grid of the seven day cells, laid out further down in this method.
        RecyclerView recyclerView = dialogSryletwo.findViewById(R.id.recy_signin);

        //开关
        RelativeLayout rlSwitch = dialogSryletwo.findViewById(R.id.rlSwitch);
        ivStatus = dialogSryletwo.findViewById(R.id.ivStatus);
        //连续签到多少天
        continuous_singin = dialogSryletwo.findViewById(R.id.continuous_singin);
        // Example: onDay "3" shows 已连续签到3天.
        continuous_singin.setText("已连续签到" + onDay + "天");
        // Kept in a field so AppQiandao can restyle it after a successful sign-in.
        tvSign = dialogSryletwo.findViewById(R.id.iv_shouru);

        //0 关闭 1 打开
        if (alert.equals("0")) {
            ivStatus.setImageResource(R.drawable.switch_off);
        } else {
            ivStatus.setImageResource(R.drawable.switch_on);
        }

        rlSwitch.setOnClickListener(new View.OnClickListener() {
            //修改开关状态
            @Override
            public void onClick(View v) {
                // Reads the alert field at click time, so after a successful toggle the next tap
                // sends the new value.
                changeAlertStatus(alert);
            }
        });

        // Dismissing leaves dialogSryletwo set but not showing, so the next successful SignList
        // builds a new dialog.
        dialogSryletwo.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSryletwo.dismiss();
            }
        });
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the sign-in. On success the button and the record grid are refreshed
                // without rebuilding the dialog.
                AppQiandao();
            }
        });
        //今天是否已签到
        if (todaySigned.equals("1")) {
            tvSign.setText("已签到");
            tvSign.setBackgroundResource(R.drawable.signin_btn_shape);
        } else {
            tvSign.setText("签到");
            tvSign.setBackgroundResource(R.drawable.confirm_bg);
        }

        // Four columns, with the seventh cell (position 6) spanning two. Seven records fill row
        // one with positions 0 to 3 and row two with 4, 5 and 6, where 1 + 1 + 2 = 4 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == 6) { //第7条占2个位置
                    return 2;
                }
                return 1;//其它的占一个位置
            }

        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is built over signBeans, so SignList's clear and addAll change what it shows
        // once it is notified.
        signInRecyclerAdapter = new SignInRecyclerAdapter(signBeans);
        recyclerView.setAdapter(signInRecyclerAdapter);
        dialogSryletwo.show();
    }

    //去签到
    private void AppQiandao() {
        // On success this sets the button to the signed style at once and then calls SignList.
        // Since the dialog is still showing, SignList only refreshes its streak text and grid.
        EasyHttp.post(BaseNetWorkAllApi.APP_qiandao).accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // hideLoading is called on both the error and success paths.
                        hideLoading();
                        Log.i("=====签到=onError==", e.getMessage() + "==");
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====签到=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // tvSign belongs to the dialog built last by showPopSignInUI.
                                tvSign.setText("已签到");
                                tvSign.setBackgroundResource(R.drawable.signin_btn_shape);
                                JSONObject dataJS = jsonObject.optJSONObject("data");
                                String messageNext = dataJS.optString("messageNext");
                                String message = dataJS.optString("message");
                                // Reloads the records, so onDay and todaySigned change and the
                                // grid repaints with the new day highlighted.
                                SignList();
                                ToastUtil.toastShortMessage("签到成功");
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * status is the value before the change. "1" turns the switch off and stores "0"; anything
     * else turns it on and stores "1". Example: alert "0", tap, code 0, so the image becomes
     * switch_on and alert becomes "1". Errors are ignored.
     */
    private void changeAlertStatus(String status) {
        EasyHttp.post(BaseNetWorkAllApi.APP_changeAlertStatus).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        if (status.equals("1")) {
                            ivStatus.setImageResource(R.drawable.switch_off);
                            alert = "0";
                        } else {
                            ivStatus.setImageResource(R.drawable.switch_on);
                            alert = "1";
                        }
                    }
                    // The server message is toasted for success and failure codes alike.
                    String msg = jsonObject.optString("msg");
                    ToastUtil.toastShortMessage(msg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start too, because onResume follows creation. It runs again whenever the
        // user returns from a task screen, so completed tasks show their new state.
        getRenWuList();
    }

    private void getLingQuJL(int taskType) {
        showLoading();
    }

    //领取奖励
    private void claimYourMissionReward(int recordId) {
        // The loading is hidden on both success and error.
        showLoading("加载中...");
        EasyHttp.get(BaseNetWorkAllApi.CLAIM_THE_TASK)
                .params("recordId", String.valueOf(recordId))
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====领取奖励=onError==", e.getMessage() + "==");
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====领取奖励=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // msg is read before code, so a body without msg throws into the
                            // catch, which skips both the reload and the toast.
                            String msg = jsonObject.getString("msg");
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Reloading shows the item as received. The toast below still
                                // shows for any code.
                                getRenWuList();
                            }
                            ToastshowUtils.showToastSafe(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取任务列表
    private void getRenWuList() {
        // type "0" is sent with every request. Each section is shown only if its list comes back
        // non-empty.
        showLoading("加载中...");
        EasyHttp.post(BaseNetWorkAllApi.APP_GET_USER_TASKS).params("type", "0").accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====任务列表=onError==", e.getMessage() + "==");
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====任务列表=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                // Gson maps the whole body into the bean; the code has already
                                // been checked with JSONObject.
                                MineRenWuDataBean mineRenWuDataBean = new Gson().fromJson(s, MineRenWuDataBean.class);
                                MineRenWuDataBean.DataBean dataBean = mineRenWuDataBean.getData();
                                List<MineRenWuDataBean.TaskItemBean> noviceTaskList = dataBean.getNoviceTask();//新手列表
                                List<MineRenWuDataBean.TaskItemBean> dailyTaskList = dataBean.getDailyTask();
                                if (noviceTaskList != null && noviceTaskList.size() > 0) {
                                    // A copy is handed to the adapter, so the adapter does not
                                    // share a list with the parsed bean.
                                    newHandTaskAdapter.setNewInstance(new ArrayList<>(noviceTaskList));
                                    newHandTaskAdapter.notifyDataSetChanged();
                                    newHandTaskLayout.setVisibility(View.VISIBLE);
                                } else {
                                    // When the list is null or empty only the section is hidden;
                                    // the adapter keeps its previous items.
                                    newHandTaskLayout.setVisibility(View.GONE);
                                }
                                if (dailyTaskList != null && dailyTaskList.size() > 0) {
                                    everydayTaskAdapter.setNewInstance(new ArrayList<>(dailyTaskList));
                                    everydayTaskAdapter.notifyDataSetChanged();
                                    everydayTaskLayout.setVisibility(View.VISIBLE);
                                } else {
                                    everydayTaskLayout.setVisibility(View.GONE);
                                }
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取配置
    private void getConfigData() {
        showLoading("加载中...");
        // Fetches the config entry keyed task_rule; its data field is shown as plain text in the
        // rules dialog.
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG).params("key", "task_rule").accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        Log.i("=====获取配置=onError==", e.getMessage() + "==");
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(String s) {
                        hideLoading();
                        Log.i("=====获取配置=onSuccess==", s + "==");
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                String data = jsonObject.getString("data");
                                // Only code 0 opens the dialog; other codes show the server
                                // message instead.
                                ruleDialog(data);
                            } else {
                                ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Bound to the white back button in the layout; closes this screen.
     */
    @OnClick(R.id.rl_back_white)
    public void rl_back_white() {
        finish();
    }


    /**
     * Inner and non-static, so it reads the activity's todaySigned and onDay at bind time instead
     * of holding its own copies. It styles each day cell as past, today or upcoming.
     */
    public class SignInRecyclerAdapter extends BaseAdapter<SignBean.DataBean.ListBean> {

        public SignInRecyclerAdapter(List<SignBean.DataBean.ListBean> datas) {
            super(datas);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_signin;
        }

        @Override
        public void createHolder(ViewHolder holder, SignBean.DataBean.ListBean itemData, int position) {
            // holder.get returns a View, so each view is cast to its type.
            TextView tv_day = (TextView) holder.get(R.id.tv_day);
            ImageView img_type = (ImageView) holder.get(R.id.img_type);
            RelativeLayout re_bg = (RelativeLayout) holder.get(R.id.re_bg);
            ImageView ivSignIn = (ImageView) holder.get(R.id.ivSignIn);
            TextView tvUnit = (TextView) holder.get(R.id.tvUnit);
            TextView tv_money = (TextView) holder.get(R.id.tv_money);
            // Only the seventh cell, which spans two columns, shows the gift image; every other
            // position hides it.
            if (position == 6) {
                holder.get(R.id.ivGift).setVisibility(View.VISIBLE);
            } else {
                holder.get(R.id.ivGift).setVisibility(View.GONE);
            }
            // day and giveDiamonds come from each record; the amount is shown as text.
            tv_day.setText("第" + itemData.getDay() + "天");
            tv_money.setText(itemData.getGiveDiamonds() + "");

            // Signed case: for onDay N from 1 to 7, positions below N-1 get the gray past style
            // with the check visible, and position N-1 gets the highlighted style with the check
            // also visible. Example: onDay "3" grays positions 0 and 1 and highlights 2. Positions
            // after N-1, and any onDay outside 1 to 7, are not restyled here.
            if (todaySigned.equals("1")) {//今天已签到

                // onDay is text and must parse as a number, because parseDouble throws on anything
                // else, including an empty string. It is parsed again in each test.
                if (Double.parseDouble(onDay) == 1) {
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    if (position < 1) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                } else if (Double.parseDouble(onDay) == 7) {
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    }
                }

            } else {//当天未签到
                // Unsigned case: for onDay N from 0 to 6, positions below N are gray with the
                // check, position N is highlighted without the check as the day to sign, and later
                // positions are gray without the check. Example: onDay "2" gives checked gray
                // cells 0 and 1, a highlighted 2, and plain gray cells 3 to 6.
                if (Double.parseDouble(onDay) == 0) {
                    if (position == 0) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        // INVISIBLE, unlike GONE, keeps the check's space in the layout, so the
                        // cell keeps its size.
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 1) {
                    if (position == 0) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 1) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 2) {
                    if (position < 2) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 2) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 3) {
                    if (position < 3) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 3) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 4) {
                    if (position < 4) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 4) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 5) {
                    if (position < 5) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 5) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                } else if (Double.parseDouble(onDay) == 6) {
                    if (position < 6) {
                        ivSignIn.setVisibility(View.VISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    } else if (position == 6) {
                        tv_day.setBackgroundResource(R.drawable.tv_signied_bg);
                        re_bg.setBackgroundResource(R.drawable.signined_shape);
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setTextColor(getResources().getColor(R.color.white));
                        tv_money.setTextColor(getResources().getColor(R.color.white));
                        tvUnit.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        ivSignIn.setVisibility(View.INVISIBLE);
                        tv_day.setBackgroundResource(R.drawable.tv_signir_bg);
                        re_bg.setBackgroundResource(R.drawable.gray_8dp);
                        tv_day.setTextColor(getResources().getColor(R.color.main_text9));
                        tv_money.setTextColor(getResources().getColor(R.color.main_text3));
                        tvUnit.setTextColor(getResources().getColor(R.color.main_text6));
                    }
                }
            }
        }
    }

    private void onClickIntent(int type) {
        switch (type) {
            case 0: // 完善资料
                startActivity(new Intent(this, EditDataActivity.class));
                break;
            case 1:
                startActivity(new Intent(this, AutonymApproveActivity.class));
                break;
            case 2: // 录制视频认证
                if (userDataBean.getStatus() == 0) {
                    ToastshowUtils.showToastSafe("请先实名认证！");
                    return;
                }
                if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("0")) {
                    startActivity(new Intent(this, VideoRenzhengNewActivity.class));
                } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("1")) {
                    ToastUtil.toastLongMessage("已提交认证，不可重复提交！");
                } else if (userDataBean.getShipinstate() != null && userDataBean.getShipinstate().equals("2")) {
                    ToastUtil.toastLongMessage("已认证！");
                }
                break;
            case 3: // 金币充值
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case 4:
            case 5:
            case 6:
            case 7:
                ToastshowUtils.showToastSafe("请前往直播间完成任务");
                break;
        }
    }

    /**
     * Builds a new rules dialog on each call. setCancelable(false) stops back presses and outside
     * touches from closing it, so only the button dismisses it.
     */
    private void ruleDialog(String msg) {
        CheckUpDialog rulesDialog = new CheckUpDialog(this, R.style.MyDialog);
        rulesDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rulesDialog.setContentView(R.layout.dialog_rule_layout);
        rulesDialog.setCancelable(false);
        TextView title = rulesDialog.findViewById(R.id.tv_dialog_title);
        TextView content = rulesDialog.findViewById(R.id.tv_dialog_content);
        title.setText("任务规则");
        // msg is the raw config text passed in by getConfigData.
        content.setText(msg);
        TextView btn = rulesDialog.findViewById(R.id.tv_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulesDialog.dismiss();
            }
        });
        rulesDialog.show();
    }
}
