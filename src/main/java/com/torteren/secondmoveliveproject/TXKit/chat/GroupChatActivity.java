/*
 * Hosts a group conversation by turning launch extras into a GroupChatInfo and placing a
 * MyGroupChatFragment in the layout, and layers several extras on top: a first-recharge promo with
 * native or H5 payment, gift animation playback triggered by group custom messages or EventBus
 * gift events, an intimacy float view and a circle sign banner. onCreate registers this activity
 * on EventBus and with the IM SDK's simple message listener, sets up the promo views and the PayVM
 * observer, and chat() builds the fragment from the intent. A payment starts in getLingQuJL, which
 * stores curPayPlace and curPayAmount and reports the order with status 0. The final result
 * arrives later through the Alipay listener or a WxPayEvent, is reported as 1 or 2, and then
 * closes the dialog and refetches first-recharge data. The static chatTXID and presenter expose
 * the open conversation to other classes until onDestroy clears them.
 */
package com.torteren.secondmoveliveproject.TXKit.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.app.PayTask;
import com.by.im.event.ChatCardEvent;
import com.by.im.event.QuitGroupEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.ui.MyGroupChatFragment;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleDetailActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleJoinActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean;
import com.torteren.secondmoveliveproject.dialog.ChatIntimacyDialog;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.HomeFirstRechargeDialog;
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleSignIn;
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.presenter.PayVM;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.torteren.secondmoveliveproject.utils.FirstRechargeUtils;
import com.torteren.secondmoveliveproject.utils.NumUtils;
import com.torteren.secondmoveliveproject.utils.RxTextTool;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.audio.VoiceUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.torteren.secondmoveliveproject.view.FloatDragView;
import com.galsabex.common.bean.FirstRechargeBean;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.event.RechargeEvent;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatActivity extends BaseActivity {
    private static final String TAG = GroupChatActivity.class.getSimpleName();
    private MyGroupChatFragment chatFragment;
    private ChatInfo chatInfo;
    /**
     * Id of the conversation currently shown, set in chat() and nulled in onDestroy; with two live
     * instances the latest chat() wins and the first onDestroy clears it for both.
     */
    public static String chatTXID;
    /**
     * Taken from the fragment in initChat and nulled in onDestroy, so outside readers must handle
     * null.
     */
    public static GroupChatPresenter presenter;

    private FrameLayout flFirstRechargeLayout;
    private LottieAnimationView avFirstRecharge;
    private ImageView ivFirstRechargeClose;
    private HomeFirstRechargeDialog firstRechargeDialog;

    private ImageView ivClose;
    private RelativeLayout rl_svgaLayout;
    private DialogCircleSignIn dialogSignIn;
    private ConstraintLayout ivSign;
    private TextView tvSign;
    private PayVM payVM;
    /**
     * Written only in getLingQuJL and never set back to 0 in this class, so once a native payment
     * has started, later payment callbacks keep reporting with the last place and amount.
     */
    private int curPayPlace = 0; // 0=未支付 1=微信支付 2=支付宝
    /**
     * Raw amount string as sent to the server; every report converts it with amountToInt and falls
     * back to 0 when that returns null.
     */
    private String curPayAmount = "";
    private String curOrderNo = ""; // 支付宝订单号
    private String curWxOrderNo = ""; // 微信订单号

    /**
     * Packs the extras that getChatInfo reads (chatType, chatId, chatName) plus identity for
     * initData; chatType is V2TIM_C2C, so initChat takes its non-group logging branch for these
     * launches.
     */
    public static void jumpC2CChatActivity(Context context, String identify, String nickname, String identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", identify);
        bundle.putString("chatName", nickname);
        bundle.putString("identity", identity);
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same launch without identity, so initData leaves identity null.
     */
    public static void jumpC2CChatActivity(Context context, String identify, String nickname) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", V2TIMConversation.V2TIM_C2C);
        bundle.putString("chatId", identify);
        bundle.putString("chatName", nickname);
        Intent intent = new Intent(context, GroupChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }

    private String identity;

    /**
     * identity is only set by the four-argument jump method; other launches leave it null.
     */
    @Override
    protected void initData() {
        identity = getIntent().getStringExtra("identity");
    }

    @Override
    protected void initView() {
        // Same entry point that onNewIntent uses, so a reused instance rebuilds its fragment for
        // the new conversation.
        chat(getIntent());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view lookups below assume the layout from getLayoutId is already inflated when
        // super.onCreate returns.
        statusbar(true);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rl_svgaLayout = (RelativeLayout) findViewById(R.id.rl_svgaLayout);
        ivSign = (ConstraintLayout) findViewById(R.id.cl_sign);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        tvSign = (TextView) findViewById(R.id.tv_sign);

        // Removed again in onDestroy; until chat() has set chatInfo, the group handler below
        // ignores every message because it compares against chatInfo.
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
        // First Recharge
        flFirstRechargeLayout = (FrameLayout) findViewById(R.id.fl_first_recharge_layout);
        avFirstRecharge = (LottieAnimationView) findViewById(R.id.av_first_recharge);
        // The animation is loaded before the visibility check so playAnimation has content to run.
        loadFirstRechargeAnimation();
        // Initial state comes from FirstRechargeUtils; getFirstRechargeData repeats this same
        // check after the server data is refreshed.
        if (FirstRechargeUtils.INSTANCE.isShowMessageInner()) {
            flFirstRechargeLayout.setVisibility(View.VISIBLE);
            avFirstRecharge.playAnimation();
        } else {
            flFirstRechargeLayout.setVisibility(View.GONE);
            avFirstRecharge.pauseAnimation();
        }
        ivFirstRechargeClose = (ImageView) findViewById(R.id.iv_first_recharge_close);
        ivFirstRechargeClose.setOnClickListener(v -> {
            flFirstRechargeLayout.setVisibility(View.GONE);
            avFirstRecharge.pauseAnimation();
            FirstRechargeUtils.INSTANCE.hidePage();
        });
        initVM();
    }

    private void initVM() {
        payVM = new PayVM();
        // observeForever is not tied to the lifecycle, so results arrive even while paused; code 0
        // with a non-empty mwebUrl opens that URL in an external app through ACTION_VIEW, code 0
        // without a URL does nothing, and any other code shows msg.
        payVM.getH5WXPayRechargeDiamondResult().observeForever(bean -> {
            if (bean.code == 0) {
                if (bean.data != null && !TextUtils.isEmpty(bean.data.mwebUrl)) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bean.data.mwebUrl);
                    intent.setData(content_url);
                    startActivity(intent);
                }
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    private void loadFirstRechargeAnimation() {
        avFirstRecharge.setImageAssetsFolder("firstRecharge/images/");
        avFirstRecharge.setAnimation("firstRecharge/first_recharge.json");
        // Each tap builds a new HomeFirstRechargeDialog and stores it in firstRechargeDialog,
        // which the payment callbacks later dismiss.
        avFirstRecharge.setOnClickListener(v -> {
            firstRechargeDialog = new HomeFirstRechargeDialog(this);
            firstRechargeDialog.show();
            firstRechargeDialog.setOnDialogListener((type, select) -> {
                // type : 1:微信,2:支付宝
                if (!select) {
                    ToastshowUtils.showToastSafe("请勾选充值协议！");
                    return;
                }
                FirstRechargeBean firstRechargeBean = UserBeanHelper.getFirstRechargeData(GroupChatActivity.this);
                if (firstRechargeBean != null) {
                    FirstRechargeBean.DataBean data = firstRechargeBean.getData();
                    if (data != null) {
                        // With wxPayState 2 and WeChat chosen the H5 flow through PayVM is used;
                        // every other case, including Alipay, goes through getLingQuJL with the
                        // stored Android amount. getUserBean(...).getData() is used without a null
                        // check.
                        if (UserBeanHelper.getUserBean(GroupChatActivity.this).getData().wxPayState == 2 && type == 1) {
                            // 微信H5支付
                            payVM.h5WXPayRechargeDiamond("27", data.getAndroidMoney());
                        } else {
                            getLingQuJL(type, data.getAndroidMoney());
                        }
                    } else {
                        ToastshowUtils.showToastSafe("数据异常");
                    }
                } else {
                    ToastshowUtils.showToastSafe("数据异常");
                }
            });
        });
        // Installed on the shared FirstRechargeUtils singleton; onDestroy swaps it for a no-op so
        // a finished activity stops receiving results. A true result is reported as status 1 and
        // false as 2, with curOrderNo as the transaction id.
        FirstRechargeUtils.INSTANCE.setAliPayListener((result, info) -> { //支付宝支付回调
            if (curPayPlace != 0) {
                int amount = AdNetworkManager.INSTANCE.amountToInt(curPayAmount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(curPayAmount);
                AdNetworkManager.INSTANCE.reportMemberOrder(amount, "alipay", result ? 1 : 2, curOrderNo);
            }
            // Nulling the field after dismissing means only the first callback per dialog triggers
            // the data refresh.
            if (firstRechargeDialog != null) {
                firstRechargeDialog.dismiss();
                firstRechargeDialog = null;
                getFirstRechargeData();
            }
            return null;
        });
    }

    /**
     * Native payment path: stores the method and amount for later reports, posts the order
     * request, hands the answer to the payment SDK and reports the order with status 0.
     */
    private void getLingQuJL(int type, String amount) {
        curPayPlace = type;
        curPayAmount = amount;

        HttpParams params = new HttpParams();
        // type 1 and 2 select the endpoint; any other value leaves url null.
        String url = null;
        if (type == 1) { //微信充值
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (type == 2) { //支付宝充值
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }
        // Same fixed id the H5 path passes to PayVM.
        params.put("id", "27");
        params.put("money", amount);
        Log.i("=====支付==", amount + "==" + params.toString());
        // Both callbacks call hideLoading, so the spinner closes on success and on error.
        showLoading("请稍等...");
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String s) {
                hideLoading();
                Log.i("=====支付=onSuccess==", s + "==");
                try {
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject(s);
                    // getInt throws when code is missing; the catch below only prints the stack
                    // trace, so the user sees no message in that case.
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (type == 1) { //微信充值
                            WXPayBean wxPayBean = gson.fromJson(s, WXPayBean.class);
                            // Each field is turned into a String by concatenation; a null field
                            // becomes the text "null".
                            FirstRechargeUtils.INSTANCE.getWXPayUtils().toWXPayNotSign(GroupChatActivity.this,
                                    wxPayBean.getData().getPartnerid() + "",
                                    wxPayBean.getData().getPrepayid() + "",
                                    wxPayBean.getData().getPackageX() + "",
                                    wxPayBean.getData().getNoncestr() + "",
                                    wxPayBean.getData().getTimestamp() + "",
                                    wxPayBean.getData().getSign() + "");
                            // Status 0 marks the order as created; the final status is reported by
                            // WxPayEvent with this same order number.
                            curWxOrderNo = wxPayBean.getData().getOrderno() != null ? wxPayBean.getData().getOrderno() : "";
                            int reportAmount = AdNetworkManager.INSTANCE.amountToInt(amount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(amount);
                            AdNetworkManager.INSTANCE.reportMemberOrder(reportAmount, "wechat", 0, curWxOrderNo);
                        } else if (type == 2) { //支付宝充值
                            AlipayDataBean alipayDataBean = gson.fromJson(s, AlipayDataBean.class);
                            // payV2 blocks until the payment UI finishes, so it runs on a new
                            // thread and posts the result map to FirstRechargeUtils' handler under
                            // SDK_PAY_FLAG instead of touching the UI.
                            final Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(GroupChatActivity.this);
                                    Map<String, String> result = alipay.payV2(alipayDataBean.getMsg() + "", true);
                                    Message msg = new Message();
                                    msg.what = FirstRechargeUtils.INSTANCE.getSDK_PAY_FLAG();
                                    msg.obj = result;
                                    FirstRechargeUtils.INSTANCE.getAliPayHandler().sendMessage(msg);
                                }
                            };
                            new Thread(payRunnable).start();
                            // Parsed from the same order string sent to the SDK; null becomes "",
                            // and this is the id the Alipay listener reports later.
                            curOrderNo = AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) != null ? AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) : "";
                            int reportAmount = AdNetworkManager.INSTANCE.amountToInt(amount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(amount);
                            AdNetworkManager.INSTANCE.reportMemberOrder(reportAmount, "alipay", 0, curOrderNo);
                        }
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg") + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Uses curPayPlace to choose the transaction id and channel: for example place 1, curWxOrderNo
     * "A1" and a true result give reportMemberOrder(amount, "wechat", 1, "A1"). A zero place skips
     * the report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent wxPayEvent) { //微信支付回调
        Log.e("====WxPayEvent==", wxPayEvent.isResult() + "===");
        if (curPayPlace != 0) {
            String transactionId = "";
            if (curPayPlace == 1) { //微信-transactionId用微信订单号
                transactionId = curWxOrderNo;
            } else { // 支付宝-transactionId用支付宝订单号
                transactionId = curOrderNo;
            }
            int amount = AdNetworkManager.INSTANCE.amountToInt(curPayAmount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(curPayAmount);
            AdNetworkManager.INSTANCE.reportMemberOrder(amount, curPayPlace == 1 ? "wechat" : "alipay", wxPayEvent.isResult() ? 1 : 2, transactionId);
        }
        // Same single-shot dismissal and refresh as the Alipay listener.
        if (firstRechargeDialog != null) {
            firstRechargeDialog.dismiss();
            firstRechargeDialog = null;
            getFirstRechargeData();
        }
    }

    /**
     * On code 0 the raw JSON is saved, FirstRechargeUtils is re-initialised with showPage and the
     * banner visibility is recomputed; other codes only show msg. getData() is used without a null
     * check.
     */
    private void getFirstRechargeData() {
        EasyHttp.get(BaseNetWorkAllApi.GET_FIRST_RECHARGE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("首充数据", "===首充数据===" + e.getMessage());
            }

            @Override
            public void onSuccess(String s) {
                Log.i("首充数据", "===首充数据===" + s);
                Gson gson = new Gson();
                FirstRechargeBean firstRechargeBean = gson.fromJson(s, FirstRechargeBean.class);
                if (firstRechargeBean.getCode() == 0) {
                    UserBeanHelper.saveFirstRechargeData(GroupChatActivity.this, s);
                    //开关页面显示
                    String showPage = firstRechargeBean.getData().getShowPage();
                    FirstRechargeUtils.INSTANCE.init(GroupChatActivity.this, showPage);
                    if (FirstRechargeUtils.INSTANCE.isShowMessageInner()) {
                        flFirstRechargeLayout.setVisibility(View.VISIBLE);
                        avFirstRecharge.playAnimation();
                    } else {
                        flFirstRechargeLayout.setVisibility(View.GONE);
                        avFirstRecharge.pauseAnimation();
                    }
                } else {
                    ToastshowUtils.showToastSafe(firstRechargeBean.getMsg());
                }
            }
        });
    }

    /**
     * Only the group custom-message override does any work; the C2C overrides just delegate to
     * super.
     */
    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            // Empty payloads and messages for other groups are dropped, so only the open
            // conversation can trigger animations.
            if (customData == null || customData.length == 0) {
                return;
            }
            if (chatInfo == null || !TextUtils.equals(groupID, chatInfo.getId())) {
                return;
            }
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String customStr = new String(customData);
            System.out.println(customStr);
            //礼物
            if (customStr.contains("\"businessID\":\"send_gift_qy\"")) {
                ImGiftMessage imGiftMessage = new Gson().fromJson(customStr, ImGiftMessage.class);
                playSvga(imGiftMessage.getSvgaUrl());
            }
        }
    };

    /**
     * Looks for a cached file at Save_gift_path plus the URL's file name. If it is missing, the
     * file is downloaded and nothing plays this time. If it exists, playback happens only while
     * the global isSvgaShow flag is true; setting it false here blocks overlapping animations.
     */
    private void playSvga(String svgaUrl) {
        boolean isFileExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svgaUrl));
        Log.i("===下载地址==", "===" + isFileExists + "==" + svgaUrl);
        if (!isFileExists) {
            onDownloadGifsFile("" + svgaUrl);
        } else {
            if (BaseAppLication.isSvgaShow) {
                BaseAppLication.isSvgaShow = false;
                // If getGiftTopViewNew returns the same view each time, removing it first avoids
                // adding a view that already has this parent.
                rl_svgaLayout.removeView(getGiftTopViewNew());
                rl_svgaLayout.addView(getGiftTopViewNew());
                getGiftTopViewNew().starShowView(svgaUrl, BaseConstants.Save_gift_path + FileUtils.getFileName(svgaUrl));
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() still returns the first intent and identity
        // keeps its old value.
        chat(intent);
    }

    @Override
    protected void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();
    }

    private void chat(Intent intent) {
        Log.i("TxIm", "==========chatActivity==========");
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        // A user who is not logged in cannot open the chat; the activity closes right away.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            // 未登录状态不能进入聊天界面，这里直接退出。
            finish();
            return;
        }
        // chatInfo is null exactly when the intent has an empty chatId, and then the screen
        // closes.
        chatInfo = getChatInfo(intent);
        TUIChatLog.i(TAG, "start chatActivity chatInfo: " + chatInfo);
        if (chatInfo != null) {
            chatTXID = chatInfo.getId();
            initChat(chatInfo);
        } else {
            ToastUtil.toastShortMessage("init chat failed , chatInfo is empty.");
            TUIChatLog.e(TAG, "init chat failed , chatInfo is empty.");
            finish();
        }
    }

    /**
     * A non-group type only logs and shows a toast; the fragment is still created. The cast holds
     * for chatInfo from getChatInfo, which always builds a GroupChatInfo.
     */
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isGroupChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }
        chatFragment = new MyGroupChatFragment();
        chatFragment.setChatInfo((GroupChatInfo) chatInfo);
        presenter = chatFragment.getPresenter();
        // commitAllowingStateLoss lets the replace run even after state was saved, for example
        // when onNewIntent arrives while stopped, at the cost of that transaction not being
        // restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    /**
     * Reads every extra into a new GroupChatInfo; chatType defaults to 0, and group name, type and
     * notice are read only for V2TIM_GROUP.
     */
    private ChatInfo getChatInfo(Intent intent) {
        int chatType = intent.getIntExtra("chatType", 0);
        GroupChatInfo chatInfo = new GroupChatInfo();
        chatInfo.setType(chatType);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));

        // locateMessage and atInfoList are optional extras, so these may receive null.
        chatInfo.setLocateMessage(ChatMessageBuilder
                .buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        if (chatType == V2TIMConversation.V2TIM_GROUP) {
            chatInfo.setGroupName(intent.getStringExtra("groupName"));
            chatInfo.setGroupType(intent.getStringExtra("groupType"));
            chatInfo.setNotice(intent.getStringExtra("notice"));
        }
        if (TextUtils.isEmpty(chatInfo.getId())) {
            chatInfo = null;
        }
        return chatInfo;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent baseEvent) {
        // Null events are ignored; one branch opens RechargeActivity directly, the other shows the
        // failure dialog, whose confirm button also leads there.
        if (baseEvent != null) {
            if (baseEvent.equals("No")) {
                startActivity(new Intent(GroupChatActivity.this, RechargeActivity.class));
            } else {
                showPopByPayFail();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven baseEvent) {
        // Video-call gifts are skipped, and the top-activity check keeps a hidden chat screen from
        // playing the animation.
        if (!baseEvent.isVideoSend) {
            if (BaseAppLication.getTopActivity() instanceof GroupChatActivity) {
                playSvga(baseEvent.getSvgaUrl());
            }
        }
    }

    private CheckUpDialog dialogPayDail;

    /**
     * A new non-cancelable dialog is built on each call, so only the close icon or the confirm
     * button dismisses it.
     */
    private void showPopByPayFail() {
        dialogPayDail = new CheckUpDialog(GroupChatActivity.this, R.style.MyDialog);

        // requestWindowFeature must come before setContentView, otherwise Android throws.
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.activit_yyue_fail_dialog);
        dialogPayDail.setCancelable(false);
        dialogPayDail.findViewById(R.id.iv_closeIcon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
                startActivity(new Intent(GroupChatActivity.this, RechargeActivity.class));
            }
        });

        dialogPayDail.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key after finishing, so the superclass never handles
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startSplashActivity(Bundle extras) {
        finish();
    }

    /**
     * Overrides the base class's catch-all subscriber with an empty body, so generic events do
     * nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(Object baseEvent) {
    }

    @Override
    protected void onDestroy() {
        // Clears the static state, unregisters from EventBus and the IM SDK, detaches the
        // singleton Alipay listener and stops voice playback, so nothing keeps calling into this
        // destroyed instance.
        super.onDestroy();
        presenter = null;
        chatTXID = null;
        BaseAppLication.isFirstEnter = true;
        EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        FirstRechargeUtils.INSTANCE.setAliPayListener((result, info) -> null);
        VoiceUtils.getInstance().stopPlaying();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitGroupEvent baseEvent) {
        // Closes on any QuitGroupEvent; the event's group is not compared with chatInfo.
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent baseEvent) {
        // Opens a session on the "USER_DATA_BEAN" database, reads rows whose States is 1 and
        // closes the database before using the results.
        DaoSession session = DaoMaster.newDevSession(this, "USER_DATA_BEAN");
        List<UserDataBean> list = session.getUserDataBeanDao()
                .queryBuilder()
                .where(UserDataBeanDao.Properties.States.eq(1))
                .list();
        session.getDatabase().close();
        boolean isVip = false;
        if (!list.isEmpty()) {
            isVip = TextUtils.equals(list.get(0).getIsVip(), "1");
        }
        // The preview opens whatever the query returned.
        showPhoto(baseEvent.clickPhotoIndex, baseEvent.photos);
    }

    /**
     * Wraps each URL in an ImageViewInfo and opens the previewer at index with a numeric
     * indicator; index is expected to lie within mPhotos.
     */
    private void showPhoto(int index, List<String> mPhotos) {
        List<ImageViewInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < mPhotos.size(); i++) {
            ImageViewInfo info = new ImageViewInfo();
            info.setUrl(mPhotos.get(i));
            imageInfo.add(info);
        }
        GPreviewBuilder.from(this)
                .setData(imageInfo)
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    private TextView tvFloatView;
    /**
     * Filled by getHeat; the float view's click handler passes them to the dialog and they stay
     * null until the first successful response.
     */
    private String intimacyvoice, intimacy, pic, free;
    private double intimacyZuanshi;

    /**
     * The float view starts hidden and only getHeat decides whether to show it; chatInfo must
     * already be set because getHeat reads its id.
     */
    private void initFloatView() {
        tvFloatView = FloatDragView.addFloatDragView(this, findViewById(R.id.rlChat), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatIntimacyDialog.createDialog(GroupChatActivity.this, intimacy, intimacyvoice, pic, free);
            }
        });
        MainActivity.isShow = true;
        tvFloatView.setVisibility(View.GONE);
        getHeat();
    }

    private void getHeat() {
        // Sends the conversation id as tengxuncode; on code 0 it stores the intimacy fields and
        // shows the float view only when intimacy is non-empty and numerically non-zero, so both
        // "0" and "0.0" hide it.
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK)
                .params("tengxuncode", "" + chatInfo.getId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        MainActivity.isShow = true;
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(s);
                            int coed = jsonObject.optInt("code");
                            if (coed == 0) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                intimacyvoice = data.optString("intimacyvoice");
                                intimacy = data.optString("intimacy");
                                intimacyZuanshi = data.optDouble("intimacyZuanshi");
                                free = data.optString("free");
                                pic = data.optString("pic");
                                if (TextUtils.isEmpty(intimacy)) {
                                    tvFloatView.setVisibility(View.GONE);
                                } else {
                                    if (Double.parseDouble(intimacy) == 0) {
                                        tvFloatView.setVisibility(View.GONE);
                                        return;
                                    }
                                    if (tvFloatView != null) {
                                        tvFloatView.setVisibility(View.VISIBLE);
                                        // Builds the two-line label: the formatted intimacy
                                        // followed by "℃", a line break, then the text label with
                                        // proportion 0.6.
                                        RxTextTool.getBuilder("", GroupChatActivity.this).append(NumUtils.remorePointUnuseZero(intimacy) + "℃").append("\n").append("亲密度").setProportion(0.6f).into(tvFloatView);
                                    }
                                }
                            } else {
                                com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage((jsonObject.optString("msg")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Each call shows the banner and replaces both click listeners; the close button only hides
     * it. A tap on the text opens CircleDetailActivity when isJoinGroupId is 2 and
     * CircleJoinActivity otherwise, passing groupId as a string.
     */
    public void showSign(GroupInfoBean groupInfoBean) {
        ivSign.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(view -> {
            ivSign.setVisibility(View.GONE);
        });
        tvSign.setOnClickListener(view -> {
            if (groupInfoBean.isJoinGroupId == 2) {
                Intent intent = new Intent(this, CircleDetailActivity.class);
                intent.putExtra("circle_id", groupInfoBean.groupId + "");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CircleJoinActivity.class);
                intent.putExtra("circle_id", groupInfoBean.groupId + "");
                startActivity(intent);
            }
        });
    }
}
