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

import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.app.PayTask;
import com.by.im.event.ChatCardEvent;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImPushMessage;
import com.by.im.ui.MyChatFragment;
import com.by.im.utils.IMHelper;
import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoSession;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.mine.RechargeActivity;
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.ChatIntimacyDialog;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.HomeFirstRechargeDialog;
import com.torteren.secondmoveliveproject.lookimage.GPreviewBuilder;
import com.torteren.secondmoveliveproject.lookimage.bean.ImageViewInfo;
import com.torteren.secondmoveliveproject.presenter.PayVM;
import com.torteren.secondmoveliveproject.utils.FirstRechargeUtils;
import com.torteren.secondmoveliveproject.utils.GlideUtils;
import com.torteren.secondmoveliveproject.utils.NumUtils;
import com.torteren.secondmoveliveproject.utils.RxTextTool;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.audio.VoiceUtils;
import com.torteren.secondmoveliveproject.utils.helper.SVGAHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.torteren.secondmoveliveproject.view.FloatDragView;
import com.galsabex.common.bean.FirstRechargeBean;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.event.RechargeEvent;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.imsdk.v2.V2TIMCompleteCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One-to-one chat screen. It hosts MyChatFragment for the peer named in the intent and shows a
 * banner for the next unread conversation. It also shows the first-recharge animation, runs WeChat
 * and Alipay payments from it, and plays gift animations for incoming gifts.
 */
public class ChatActivity extends BaseActivity {
    private static final String TAG = ChatActivity.class.getSimpleName();
    LottieAnimationView avFirstRecharge;
    ImageView ivFirstRechargeClose;
    private FrameLayout flFirstRechargeLayout;

    private RelativeLayout rl_svgaLayout;


    private ImageView iv_avatar;
    private TextView tv_unread;
    private TextView tv_unread_name;
    private FrameLayout fl_unread;
    private V2TIMConversation nexChatBean;//下一个未读会话
    private TextView tvFloatView;
    RelativeLayout rlChat;
    private MyChatFragment chatFragment;
    /**
     * Set when a chat opens and cleared in onDestroy. It is shared by every instance, so it only
     * holds the id of the most recently opened chat.
     */
    public static String chatTXID;
    private ChatInfo chatInfo;

    /**
     * Assigned in initChat and set back to null in onDestroy. Readers must handle null once the
     * screen is gone.
     */
    public static C2CChatPresenter presenter;
    public List<TUIMessageBean> firstLoadMsg;
    private String identity, intimacy, intimacyvoice, free, pic;
    private double intimacyZuanshi;
    /**
     * Becomes true after the first reportRevert call, so that method does its work at most once
     * per opened chat.
     */
    public boolean isResponseReport;
    //支付弹窗
    private CheckUpDialog dialogPayDail;
    private HomeFirstRechargeDialog firstRechargeDialog;

    //地点：0默认、1微信、2、支付宝
    private int curPayPlace = 0;
    /**
     * Kept so that payment results arriving later through callbacks or events can report the
     * amount and channel of the last started payment.
     */
    private String curPayAmount = "";
    private String curOrderNo = "";//支付宝订单号，支付成功/失败都要
    private String curWxOrderNo = "";//微信订单号，支付成功/失败都要

    /**
     * Always starts a C2C chat (chatType 1). The identity extra is read back in initData.
     */
    public static void jumpC2CChatActivity(Context context, String id, String chatName, String identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", chatName);
        bundle.putString("identity", identity);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpC2CChatActivity(Context context, String id, String chatName) {
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        bundle.putString("chatId", id);
        bundle.putString("chatName", chatName);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chat_activity;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusbar(true);


        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        rl_svgaLayout = findViewById(R.id.rl_svgaLayout);
        // Added here and removed in onDestroy. The two calls must stay paired, or the SDK keeps
        // calling into a destroyed activity.
        V2TIMManager.getInstance().addSimpleMsgListener(v2TIMSimpleMsgListener);
        fl_unread = findViewById(R.id.fl_unread);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_unread_name = findViewById(R.id.tv_unread_name);
        tv_unread = findViewById(R.id.tv_unread);


        flFirstRechargeLayout = findViewById(R.id.fl_first_recharge_layout);
        avFirstRecharge = findViewById(R.id.av_first_recharge);
        // The animation source is set before playAnimation below, which needs it loaded.
        loadFirstRechargeAnimation();
        if (FirstRechargeUtils.INSTANCE.isShowMessageInner()) {
            flFirstRechargeLayout.setVisibility(View.VISIBLE);
            avFirstRecharge.playAnimation();
        } else {
            flFirstRechargeLayout.setVisibility(View.GONE);
            avFirstRecharge.pauseAnimation();
        }
        ivFirstRechargeClose = findViewById(R.id.iv_first_recharge_close);
        ivFirstRechargeClose.setOnClickListener(v -> {
            flFirstRechargeLayout.setVisibility(View.GONE);
            avFirstRecharge.pauseAnimation();
            FirstRechargeUtils.INSTANCE.hidePage();
        });

        // Does nothing while rlChat is still null, because rlChat is the view used to post the
        // delayed lookup.
        refreshUnreadMsg();
        fl_unread.setOnClickListener(v -> {
            // The banner is cleared before jumping, so a second tap cannot open the same
            // conversation twice.
            if (nexChatBean == null) return;
            String chatId = nexChatBean.getUserID();
            String name = nexChatBean.getShowName();
            fl_unread.setVisibility(View.GONE);
            nexChatBean = null;
            // Opens this same activity class with the other peer's id.
            jumpC2CChatActivity(ChatActivity.this, chatId, name);
        });

        initVM();

    }

    private PayVM payVM;

    private void initVM() {
        payVM = new PayVM();
        // observeForever is not tied to the activity lifecycle. The observer receives results for
        // as long as payVM delivers them.
        payVM.getH5WXPayRechargeDiamondResult().observeForever(baseBean -> {
            if (baseBean.code == 0) {
                if (baseBean.data != null) {
                    if (!TextUtils.isEmpty(((H5WXPayBean) baseBean.data).mwebUrl)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((H5WXPayBean) baseBean.data).mwebUrl)));
                    }
                }
            } else {
                ToastshowUtils.showToastSafe(baseBean.msg);
            }
        });
    }


    private void loadFirstRechargeAnimation() {
        avFirstRecharge.setImageAssetsFolder("firstRecharge/images/");
        avFirstRecharge.setAnimation("firstRecharge/first_recharge.json");
        avFirstRecharge.setOnClickListener(v -> {
            firstRechargeDialog = new HomeFirstRechargeDialog(ChatActivity.this);
            firstRechargeDialog.show();
            firstRechargeDialog.setOnDialogListener((position, isAgree) -> {
                // Payment only starts after the recharge agreement is ticked.
                if (!isAgree) {
                    ToastshowUtils.showToastSafe("请勾选充值协议！");
                } else {
                    FirstRechargeBean firstRechargeData = UserBeanHelper.getFirstRechargeData(ChatActivity.this);
                    FirstRechargeBean.DataBean data = firstRechargeData == null ? null : firstRechargeData.getData();
                    if (data == null) {
                        ToastshowUtils.showToastSafe("数据异常");
                        return;
                    }
                    // When wxPayState is 2, WeChat (position 1) goes through the H5 web flow.
                    // Every other case goes through getLingQuJL and the app SDKs.
                    if (UserBeanHelper.getUserBean(ChatActivity.this).getData().wxPayState == 2) {
                        if (position == 1) {
                            //走H5微信支付
                            payVM.h5WXPayRechargeDiamond("27", data.getAndroidMoney());
                        } else {
                            getLingQuJL(position, data.getAndroidMoney());
                        }
                    } else {
                        getLingQuJL(position, data.getAndroidMoney());
                    }
                }
            });
        });


        // Alipay result. The status reported is 1 on success and 2 on failure. The amount falls
        // back to 0 when amountToInt gives null. With curPayPlace 0, no payment has started here,
        // so nothing is reported.
        FirstRechargeUtils.INSTANCE.setAliPayListener((aBoolean, s) -> {
            if (curPayPlace != 0) {
                AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(curPayAmount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(curPayAmount), "alipay", aBoolean ? 1 : 2, curOrderNo);
            }

            // The first-recharge data is only refetched when the dialog is still open, that is,
            // when the payment came from this screen.
            if (firstRechargeDialog != null) {
                firstRechargeDialog.dismiss();
                firstRechargeDialog = null;
                getFirstRechargeData();
            }
            return null;
        });
    }

    /**
     * 去支付
     */
    private void getLingQuJL(int position, String androidMoney) {
        // Stored before the request so that the later WxPayEvent and Alipay callbacks know which
        // channel and amount to report.
        curPayPlace = position;
        curPayAmount = androidMoney;
        // The URL stays null for any position other than 1 or 2.
        String url = null;
        final HttpParams params = new HttpParams();
        if (position == 1) {
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (position == 2) {
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }


        params.put("id", "27");
        params.put("money", androidMoney);
        Log.i("=====支付==", androidMoney + "==" + params.toString());
        showLoading("请稍等...");
        EasyHttp.post(url).params(params).accessToken(true).timeStamp(true)
        .execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                hideLoading();
                Log.i("=====支付=onSuccess==", data + "==");
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        if (position == 1) {
                            WXPayBean wxPayBean = gson.fromJson(data, WXPayBean.class);
                            // The WeChat client is opened with the server-signed fields. The final
                            // result comes back later through WxPayEvent.
                            FirstRechargeUtils.INSTANCE.getWXPayUtils().toWXPayNotSign(ChatActivity.this, wxPayBean.getData().getPartnerid() + "", wxPayBean.getData().getPrepayid() + "", wxPayBean.getData().getPackageX() + "", wxPayBean.getData().getNoncestr() + "", wxPayBean.getData().getTimestamp() + "", wxPayBean.getData().getSign() + "");
                            curWxOrderNo = wxPayBean.getData().getOrderno() != null ? wxPayBean.getData().getOrderno() : "";
                            // Status 0 is reported when the order is created, before any payment
                            // result exists. The order number is kept for the result report.
                            AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(androidMoney) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(androidMoney), "wechat", 0, curWxOrderNo);
                        } else if (position == 2) {
                            AlipayDataBean alipayDataBean = gson.fromJson(data, AlipayDataBean.class);
                            // payV2 blocks until the Alipay flow ends, so it runs on its own
                            // thread. The result is handed to the shared handler under
                            // SDK_PAY_FLAG.
                            Runnable payRunnable = () -> {
                                PayTask alipay = new PayTask(ChatActivity.this);
                                Map<String, String> result = alipay.payV2(alipayDataBean.getMsg() + "", true);
                                Message msg = new Message();
                                msg.what = FirstRechargeUtils.INSTANCE.getSDK_PAY_FLAG();
                                msg.obj = result;
                                FirstRechargeUtils.INSTANCE.getAliPayHandler().sendMessage(msg);
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            // The order number is parsed from the signed order string. It is empty
                            // when parsing gives null.
                            curOrderNo = AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) != null ? AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) : "";
                            AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(androidMoney) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(androidMoney), "alipay", 0, curOrderNo);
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
     * 微信支付返回的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        if (curPayPlace != 0) {
            // The order number is chosen by channel: 1 uses the WeChat number, anything else uses
            // the Alipay number. The status is 1 when event.isResult() is true, otherwise 2.
            String orderNo = curPayPlace == 1 ? curWxOrderNo : curOrderNo;
            AdNetworkManager.INSTANCE.reportMemberOrder(AdNetworkManager.INSTANCE.amountToInt(curPayAmount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(curPayAmount), curPayPlace == 1 ? "wechat" : "alipay", !event.isResult() ? 2 : 1, orderNo);
        }
        if (firstRechargeDialog != null) {
            firstRechargeDialog.dismiss();
            firstRechargeDialog = null;
            getFirstRechargeData();
        }
    }

    /**
     * Reloads the first-recharge state after a payment. On code 0 it saves the raw JSON,
     * re-initialises FirstRechargeUtils with showPage, and shows or hides the animation to match.
     */
    private void getFirstRechargeData() {
        EasyHttp.get(BaseNetWorkAllApi.GET_FIRST_RECHARGE).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("首充数据", "===首充数据===" + e.getMessage());
            }

            @Override
            public void onSuccess(String data) {
                Log.i("首充数据", "===首充数据===" + data);
                FirstRechargeBean firstRechargeBean = new Gson().fromJson(data, FirstRechargeBean.class);
                if (firstRechargeBean.getCode() == 0) {
                    UserBeanHelper.saveFirstRechargeData(ChatActivity.this, data);
                    String showPage = firstRechargeBean.getData().getShowPage();
                    FirstRechargeUtils.INSTANCE.init(ChatActivity.this, showPage);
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


    private V2TIMSimpleMsgListener v2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
            // A message from the peer of the open chat refreshes that chat's header info. A
            // message from anyone else updates the unread banner.
            if (chatInfo != null && sender.getUserID().equals(chatInfo.getId())) {
                checkRefresh();
            } else {
                refreshUnreadMsg();
            }
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            // Empty payloads are ignored before any parsing.
            if (customData == null || customData.length == 0) {
                return;
            }
            String s = new String(customData);
            System.out.println(s);
            boolean b = chatInfo != null && sender.getUserID().equals(chatInfo.getId());
            if (b) {
                // Gifts are detected by a substring match on the raw JSON. The animation only
                // plays for gifts from the open chat's peer.
                if (s.contains("\"businessID\":\"send_gift_qy\"")) {
                    ImGiftMessage gift = new Gson().fromJson(s, ImGiftMessage.class);
                    playSvga(gift.getSvgaUrl());
                }
                checkRefresh();
            } else {
                refreshUnreadMsg();
            }
            // An av_call message whose sender matches the logged-in user's tengxuncode also
            // triggers a refresh, even if the branch above already refreshed.
            String tengxuncode = UserBeanHelper.getUserBean(ChatActivity.this).getData().getTengxuncode() + "";
            if (TextUtils.equals(sender.getUserID(), tengxuncode) && s.contains("\"businessID\":\"av_call\"")) {
                checkRefresh();
            }
        }
    };

    private void checkRefresh() {
        // Users whose sex value is 1 never refresh here.
        if (UserBeanHelper.getUserBean(ChatActivity.this).getData().getSex() == 1) return;
        // There is nothing to refresh until the fragment exists and has loaded the peer's data.
        if (chatFragment == null) return;
        if (chatFragment.getOtherBean() == null) return;
        refreshData();
    }

    private void refreshData() {
        if(chatFragment == null)return;
        if(chatFragment.getOtherBean() == null) return;
        chatFragment.refreshBAseInfo();
    }

    /**
     * 播放SVGA礼物动画
     *
     * @param svgaUrl
     */
    private void playSvga(String svgaUrl) {
        // isSvgaShow is an application-wide gate. While it is false, further gifts are skipped,
        // not queued.
        if (BaseAppLication.isSvgaShow) {
            BaseAppLication.isSvgaShow = false;
            // If getGiftTopViewNew returns the view already in this layout, removing it first
            // keeps addView from throwing on a view that has a parent.
            rl_svgaLayout.removeView(getGiftTopViewNew());
            rl_svgaLayout.addView(getGiftTopViewNew());
            SVGAHelper.getInstance().onDownloadGifsFile(svgaUrl, new SVGAHelper.ISVGAListener() {
                @Override
                public void downloadSuccess(String filePath) {
                    getGiftTopViewNew().starShowView(svgaUrl, filePath);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        TUIChatLog.i(TAG, "onNewIntent");
        super.onNewIntent(intent);
        chat(intent);
    }

    @Override
    protected void onResume() {
        TUIChatLog.i(TAG, "onResume");
        super.onResume();
        refreshUnreadMsg();
    }

    /**
     * For a non-C2C chatInfo, this only logs and shows a toast, then carries on building the C2C
     * fragment anyway.
     */
    public void initChat(ChatInfo chatInfo) {
        TUIChatLog.i(TAG, "inti chat " + chatInfo);
        if (!TUIChatUtils.isC2CChat(chatInfo.getType())) {
            TUIChatLog.e(TAG, "init C2C chat failed , chatInfo = " + chatInfo);
            ToastUtil.toastShortMessage("init c2c chat failed.");
        }


        // Any earlier fragment is removed first, so reopening through onNewIntent leaves a single
        // chat fragment.
        if (chatFragment != null) {
            getSupportFragmentManager().beginTransaction().remove(chatFragment).commitAllowingStateLoss();
            chatFragment = null;
        }
        firstLoadMsg = null;
        isResponseReport = false;
        chatFragment = new MyChatFragment();
        chatFragment.setChatInfo((C2CChatInfo) chatInfo);
        // Keeps only the first batch of messages delivered. Later pages are ignored. reportRevert
        // reads this batch.
        chatFragment.getPresenter().iLoadDataListener = new C2CChatPresenter.ILoadDataListener() {
            @Override
            public void loadData(List<TUIMessageBean> messages) {
                if (firstLoadMsg != null) return;
                firstLoadMsg = messages;
            }
        };
        presenter = chatFragment.getPresenter();
        // commitAllowingStateLoss lets this run after state has been saved without throwing. The
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, chatFragment).commitAllowingStateLoss();
    }

    /**
     * Returns null when chatId is missing or empty. The caller finishes the activity in that case.
     * chatType defaults to 0 when absent.
     */
    private ChatInfo getChatInfo(Intent intent) {
        int type = intent.getIntExtra("chatType", 0);
        ChatInfo chatInfo = new C2CChatInfo();
        chatInfo.setType(type);
        chatInfo.setId(intent.getStringExtra("chatId"));
        chatInfo.setChatName(intent.getStringExtra("chatName"));
        DraftInfo draftInfo = new DraftInfo();
        draftInfo.setDraftText(intent.getStringExtra("draftText"));
        draftInfo.setDraftTime(intent.getLongExtra("draftTime", 0));
        chatInfo.setDraft(draftInfo);
        chatInfo.setTopChat(intent.getBooleanExtra("isTopChat", false));
        chatInfo.setLocateMessage(ChatMessageBuilder.buildMessage((V2TIMMessage) intent.getSerializableExtra("locateMessage")));
        chatInfo.setAtInfoList((List) intent.getSerializableExtra("atInfoList"));
        chatInfo.setFaceUrl(intent.getStringExtra("faceUrl"));
        if (TextUtils.isEmpty(chatInfo.getId())) {
            return null;
        }
        return chatInfo;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RechargeEvent event) {
        if(event!=null){
            if(event.equals("No")){
                startActivity(new Intent(ChatActivity.this, RechargeActivity.class));
            }else{
                showPopByPayFail();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven event) {
        // The gift animation is only played while this activity is the top one, and never for
        // gifts sent from video.
        if (event.getUserid().equals(chatInfo.getId()) && !event.isVideoSend) {

            if (BaseAppLication.getTopActivity() instanceof ChatActivity) {
                playSvga(event.getSvgaUrl());
            }

        }
    }

    /**
     * 余额不足提示去充值
     */
    private void showPopByPayFail() {
        dialogPayDail = new CheckUpDialog(ChatActivity.this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置弹窗的布局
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
                startActivity(new Intent(ChatActivity.this, RechargeActivity.class));
            }
        });
        dialogPayDail.show();
    }

    @Override
    protected void initData() {
        identity = getIntent().getStringExtra("identity");
    }

    @Override
    protected void initView() {
        chat(getIntent());
        rlChat = (RelativeLayout) findViewById(R.id.rlChat);
    }

    /**
     * Clears the unread banner from the previous chat before switching to the one in the new
     * intent.
     */
    private void chat(Intent intent) {
        nexChatBean = null;
        if (fl_unread != null) {
            fl_unread.setVisibility(View.GONE);
        }
        nexChatBean = null;
        Log.i("TxIm", "==========chatActivity==========");
        Bundle bundle = intent.getExtras();
        Log.i(TAG, "bundle: " + bundle + " intent: " + intent);
        TUIChatLog.i(TAG, "bundle: " + bundle + " intent: " + intent);
        // Without an IM login no chat can load, so the screen closes right away.
        if (!TUILogin.isUserLogined()) {
            ToastUtil.toastShortMessage(getString(R.string.chat_tips_not_login));
            finish();
            return;
        }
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

    private void refreshUnreadMsg() {
        if (rlChat == null) return;
        // The lookup runs 200 ms later. The callback checks that the activity is still alive
        // before touching any view.
        rlChat.postDelayed(new Runnable() {
            @Override
            public void run() {
                IMHelper.getUnreadMsgUser(new IMHelper.CallbackNextUnread() {
                    @Override
                    public void result(V2TIMConversation nextChatBean) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        ChatActivity.this.nexChatBean = nextChatBean;
                        // The banner shows the conversation's name, avatar and last message text.
                        // With no unread conversation it is hidden.
                        if (ChatActivity.this.nexChatBean != null) {
                            tv_unread_name.setText(ChatActivity.this.nexChatBean.getShowName());
                            GlideUtils.INSTANCE.loadReduceAvatar(ChatActivity.this.nexChatBean.getFaceUrl(), iv_avatar);
                            V2TIMMessage v2TIMMessage = ChatActivity.this.nexChatBean.getLastMessage();
                            if (v2TIMMessage != null) {
                                TUIMessageBean tuiMessageBean = ChatMessageBuilder.buildMessage(v2TIMMessage);
                                tv_unread.setText(tuiMessageBean.onGetDisplayString());
                            }
                            fl_unread.setVisibility(View.VISIBLE);
                        } else {
                            fl_unread.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, 200);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always finishes this activity directly.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startSplashActivity(Bundle extras) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The fragment is removed before super.onDestroy. The statics are then cleared so no other
        // code keeps using this chat's id or presenter.
        if (null != chatFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(chatFragment);
            transaction.commitAllowingStateLoss();
        }
        super.onDestroy();
        presenter = null;
        chatTXID = null;
        BaseAppLication.isFirstEnter = true;
        // The EventBus registration and the IM listener are released here, pairing with onCreate.
        EventBus.getDefault().unregister(this);
        V2TIMManager.getInstance().removeSimpleMsgListener(v2TIMSimpleMsgListener);
        FirstRechargeUtils.INSTANCE.setAliPayListener((aBoolean, s) -> null);
        VoiceUtils.getInstance().stopPlaying();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatCardEvent event) {
        DaoSession session = DaoMaster.newDevSession(ChatActivity.this, "USER_DATA_BEAN");
        UserDataBeanDao beanDao = session.getUserDataBeanDao();
        List<UserDataBean> loginUsers = beanDao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
        if (!loginUsers.isEmpty()) {
            TextUtils.equals(loginUsers.get(0).getIsVip(), "1");
        }
        session.getDatabase().close();
        showPhoto(event.clickPhotoIndex, event.photos);
    }

    /**
     * Opens the image preview at index, with one entry per photo URL. The index is expected to
     * fall within photos.
     */
    private void showPhoto(int index, List<String> photos) {
        List<ImageViewInfo> viewInfoList = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            ImageViewInfo imageInfo = new ImageViewInfo();
            imageInfo.setUrl(photos.get(i));
            viewInfoList.add(imageInfo);
        }
        GPreviewBuilder.from(this)
                .setData(viewInfoList)//传递图片
                .setSingleFling(true)
                .setSingleShowType(false)
                .setCurrentIndex(index)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }

    /**
     * The floating intimacy view starts hidden. getHeat shows it only when intimacy is a non-zero
     * number.
     */
    private void initFloatView() {
        tvFloatView = FloatDragView.addFloatDragView(this, findViewById(R.id.rlChat), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatIntimacyDialog.createDialog(ChatActivity.this, intimacy, intimacyvoice, pic,free);
            }
        });
        MainActivity.isShow = true;
        tvFloatView.setVisibility(View.GONE);
        getHeat();
    }

    /**
     * Fetches the intimacy values for the current peer. The dialog opened from the floating view
     * uses these fields.
     */
    private void getHeat() {
        EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK).params("tengxuncode", chatInfo.getId() + "").execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String t) {
                MainActivity.isShow = true;
                try {
                    JSONObject jSONObject = new JSONObject(t);
                    if (jSONObject.optInt("code") == 0) {
                        JSONObject data = jSONObject.optJSONObject("data");
                        intimacyvoice = data.optString("intimacyvoice");
                        intimacy = data.optString("intimacy");
                        intimacyZuanshi = data.optDouble("intimacyZuanshi");
                        free = data.optString("free");
                        pic = data.optString("pic");
                        // An empty or zero intimacy hides the view. Any other value is shown
                        // followed by ℃, with a smaller label on the next line.
                        if (TextUtils.isEmpty(intimacy)){
                            tvFloatView.setVisibility(View.GONE);
                        }else {
                            if(Double.parseDouble(intimacy)==0){
                                tvFloatView.setVisibility(View.GONE);
                            }else {
                                if (tvFloatView != null) {
                                    tvFloatView.setVisibility(View.VISIBLE);
                                    RxTextTool.getBuilder("", ChatActivity.this)
                                            .append(NumUtils.remorePointUnuseZero(intimacy) + "℃")
                                            .append("\n")
                                            .append("亲密度").setProportion(0.6f)
                                            .into(tvFloatView);
                                }
                            }

                        }
                    } else {
                        com.tencent.qcloudnew.tim.uikit.utils.ToastUtil.toastShortMessage(jSONObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns a comma-separated list of the ids from unreported Custom_Conversation_Message
     * messages sent by the peer in the first loaded batch. Each of those messages is then marked
     * as reported. For example, ids "3" and "5,6" give "3,5,6". The result is "" when the batch
     * has not loaded, the screen is closing, or a call has already run.
     */
    public String reportRevert() {
        if (isFinishing()|| isDestroyed()|| isResponseReport||firstLoadMsg == null)return "";
        List<TUIMessageBean> items = new ArrayList<>();
        String ids = "";
        for (int i = 0; i < firstLoadMsg.size(); i++) {
            if (!firstLoadMsg.get(i).getV2TIMMessage().isSelf()) {
                String strA = firstLoadMsg.get(i).getExtra();
                if (!TextUtils.isEmpty(strA)) {
                    try {
                        JSONObject object = new JSONObject(strA);
                        if (!object.isNull("businessID") && TextUtils.equals(object.optString("businessID"), "Custom_Conversation_Message")) {
                            String localCustomData = firstLoadMsg.get(i).getV2TIMMessage().getLocalCustomData();
                            // A message counts as unreported when its local custom data is empty
                            // or has no "report" key.
                            if (TextUtils.isEmpty(localCustomData)) {
                                ImPushMessage pushViewBean = new Gson().fromJson(strA, ImPushMessage.class);
                                if (!TextUtils.isEmpty(pushViewBean.getIds())) {
                                    items.add(firstLoadMsg.get(i));
                                    ids += pushViewBean.getIds() + ",";
                                }
                            } else {
                                JSONObject json = new JSONObject(localCustomData);
                                if (json.isNull("report")) {
                                    ImPushMessage pushViewBean = new Gson().fromJson(strA, ImPushMessage.class);
                                    if (!TextUtils.isEmpty(pushViewBean.getIds())) {
                                        items.add(firstLoadMsg.get(i));
                                        ids += pushViewBean.getIds() + ",";
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Set even when nothing is found, so later calls return "" at once.
        isResponseReport = true;
        if (items.isEmpty()) {
            return "";
        } else {
            // Drops the trailing comma left by the loop.
            String idss = ids.substring(0, ids.length() - 1);
            for (TUIMessageBean item : items
            ) {
                updateLocCustom(item);
            }
            return idss;
        }
    }

    /**
     * Replaces the whole local custom data with {"report":true} so that reportRevert skips this
     * message next time. The result of modifyMessage is not checked.
     */
    private void updateLocCustom(TUIMessageBean item) {
        V2TIMMessage v2TIMMessage = item.getV2TIMMessage();
        Map<String, Boolean> mapP = new HashMap<>();
        mapP.put("report", true);
        v2TIMMessage.setLocalCustomData(new Gson().toJson(mapP));
        V2TIMManager.getMessageManager().modifyMessage(v2TIMMessage, new V2TIMCompleteCallback<V2TIMMessage>() {
            @Override
            public void onComplete(int code, String desc, V2TIMMessage revertV2timMessage) {

            }
        });

    }

}
