/*
 * Runs the main tabbed screen and acts as the process-wide hub for instant messages, one-to-one
 * calls and payment results. onCreate registers the message listeners and view models, initData
 * builds the tab fragments for the current mode and sex and logs into IM with a signature fetched
 * from the server, and initView connects the websocket and the recharge and cash-award floats.
 * During a call, the hang-up and timer listeners drive server call registration, balance checks
 * and a scheduled forced hang-up, sharing state through static fields such as callId and txCode
 * and through the two handler runnables. Payment flows record channel, amount and order number so
 * that later result callbacks can report them, and onDestroy unregisters the IM listeners,
 * call-kit callbacks and pending handler tasks.
 */
package com.torteren.secondmoveliveproject.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alipay.sdk.app.PayTask;
import com.by.im.event.IMTipMessageEvent;
import com.by.im.message.ImAutoMatchMessage;
import com.by.im.message.ImGiftMessage;
import com.by.im.message.ImLevelUpMessage;
import com.by.im.message.ImSpanMessage;
import com.by.im.message.ImTipMessage;
import com.by.im.ui.SingleRoomActivity;
import com.by.im.utils.CallMessageHelper;
import com.by.im.utils.IMGroupHelper;
import com.by.im.utils.IMHelper;
import com.by.im.utils.TRTCHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torteren.secondmoveliveproject.AESUtil;
import com.torteren.secondmoveliveproject.GiftBottomDialog;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.TXKit.UserInfo;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.TXLive.service.CallService;
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity;
import com.torteren.secondmoveliveproject.activity.login.QuickLoginActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeActivity;
import com.torteren.secondmoveliveproject.activity.mine.youthmode.YouthModeOpenActivity;
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager;
import com.torteren.secondmoveliveproject.animation.GiftSvagPlayView;
import com.torteren.secondmoveliveproject.audio.NoticeMsgPlayer;
import com.torteren.secondmoveliveproject.base.ActivityCollor;
import com.torteren.secondmoveliveproject.base.BaseActivity;
import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.AlipayDataBean;
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean;
import com.torteren.secondmoveliveproject.bean.H5WXPayBean;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.bean.LevelDetailBean;
import com.torteren.secondmoveliveproject.bean.MinePersonalBean;
import com.torteren.secondmoveliveproject.bean.RemindDynamicBean;
import com.torteren.secondmoveliveproject.bean.SignBean;
import com.torteren.secondmoveliveproject.bean.SignOutBean;
import com.torteren.secondmoveliveproject.bean.WXPayBean;
import com.torteren.secondmoveliveproject.bean.WrapperBean;
import com.torteren.secondmoveliveproject.bean.WxPayEvent;
import com.torteren.secondmoveliveproject.dialog.AuthVerityWomanDialog;
import com.torteren.secondmoveliveproject.dialog.CheckUpDialog;
import com.torteren.secondmoveliveproject.dialog.DialogAutoMatch;
import com.torteren.secondmoveliveproject.dialog.DialogDayDayRelease;
import com.torteren.secondmoveliveproject.dialog.DialogLevelUp;
import com.torteren.secondmoveliveproject.dialog.DialogLevelUpDetail;
import com.torteren.secondmoveliveproject.dialog.DialogNormal;
import com.torteren.secondmoveliveproject.dialog.DialogShutUp;
import com.torteren.secondmoveliveproject.dialog.DialogSignIn;
import com.torteren.secondmoveliveproject.dialog.ExitDialog;
import com.torteren.secondmoveliveproject.dialog.HomeFirstRechargeDialog;
import com.torteren.secondmoveliveproject.dialog.TipDialog;
import com.torteren.secondmoveliveproject.dialog.WarningNoticeDialog;
import com.torteren.secondmoveliveproject.dialog.YouthModeDialog;
import com.torteren.secondmoveliveproject.dialog.onekeyHi.OneKeyHiDialog;
import com.torteren.secondmoveliveproject.event.JumpDynamicEvent;
import com.torteren.secondmoveliveproject.event.MsgNotifyModifyEvent;
import com.torteren.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.event.RefreshInfoEvent;
import com.torteren.secondmoveliveproject.event.ShowRecommendEvent;
import com.torteren.secondmoveliveproject.fragment.DestinyPoolFragment;
import com.torteren.secondmoveliveproject.fragment.HomeDynamicFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageAnchorFragment;
import com.torteren.secondmoveliveproject.fragment.HomePageOneFragment;
import com.torteren.secondmoveliveproject.fragment.HotDynamicNewFragmentSCSJ;
import com.torteren.secondmoveliveproject.fragment.MineFourFragmentCS;
import com.torteren.secondmoveliveproject.fragment.MessageConversationFragment;
import com.torteren.secondmoveliveproject.fragment.VideoHomeFrag;
import com.torteren.secondmoveliveproject.presenter.IMActVM;
import com.torteren.secondmoveliveproject.presenter.IMCheckVM;
import com.torteren.secondmoveliveproject.presenter.PayVM;
import com.torteren.secondmoveliveproject.presenter.UserInfoVM;
import com.torteren.secondmoveliveproject.tracking.EventTrackVM;
import com.torteren.secondmoveliveproject.utils.CashAwardUtils;
import com.torteren.secondmoveliveproject.utils.DateUtil;
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond;
import com.torteren.secondmoveliveproject.utils.FileUtils;
import com.torteren.secondmoveliveproject.utils.FirstRechargeUtils;
import com.torteren.secondmoveliveproject.utils.GlideUtils;
import com.torteren.secondmoveliveproject.utils.RepeatClick;
import com.torteren.secondmoveliveproject.utils.SharedPreferencesUtil;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.torteren.secondmoveliveproject.utils.update.UpdateApp;
import com.torteren.secondmoveliveproject.utils.update.UpdateListener;
import com.torteren.secondmoveliveproject.view.NoScrollViewPager;
import com.galsabex.common.ConfigHelperCommon;
import com.galsabex.common.QyCommon;
import com.galsabex.common.bean.ConfigBean;
import com.galsabex.common.bean.FirstRechargeBean;
import com.galsabex.common.event.CallEvent;
import com.galsabex.common.event.Message1V1SendGiftsEven;
import com.galsabex.common.event.VideoPriceEvent;
import com.galsabex.common.socket.SocketMessage;
import com.galsabex.common.socket.WebSocketManager;
import com.galsabex.im.CallEventUtils;
import com.galsabex.im.IMCallKitHelper;
import com.galsabex.im.IMVideoSendEvent;
import com.galsabex.im.listener.ICustomCallListener;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseConstants;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.RxRetrofitHttp.model.HttpParams;
import com.tencent.RxRetrofitHttp.request.PostRequest;
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;
import com.tencent.RxRetrofitHttp.utils.DoubleUtils;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudListener;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;
import io.trtc.tuikit.atomicxcore.api.device.DeviceStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    /**
     * Server call id for the running call: set from the startCall result, cleared by the hang-up
     * listener and by a zero timer tick, and sent with each asset check. If it is still empty five
     * ticks after the call was registered, the timer listener hangs up.
     */
    public static String callId;
    /**
     * When true at the first timer tick of a video call, the local camera is closed and the flag
     * cleared; the hang-up listener also resets it to false.
     */
    public static boolean isCloseCamera;
    public static boolean isShow;
    /**
     * Incremented for each secretary notice of type 1 with the matching text prefix, then
     * announced through OnlineNotifyEvent so subscribers can read the running count.
     */
    public static int onlineNotifyNum;
    /**
     * Peer id taken from the "otherId" field of the balance check in isBlackInfo; videoSendGift
     * uses it as the gift recipient.
     */
    public static String sendUserId;
    /**
     * IM id of the peer in the current call, set when an incoming call is checked in isBlackInfo;
     * gift events, asset checks and snapshots all key on it.
     */
    public static String txCode;

    // 腾讯云 IM 的 SDKAppID（占位值）
    private static final int IM_SDK_APP_ID = 0;

    /**
     * Views bound by ButterKnife from the layout returned by getLayoutId; the tab icons and labels
     * below are restyled together by setTabChoose.
     */
    @BindView(R.id.fl_first_recharge_layout)
    FrameLayout flFirstRechargeLayout;
    @BindView(R.id.av_first_recharge)
    LottieAnimationView avFirstRecharge;
    @BindView(R.id.fl_cash_award_layout)
    FrameLayout flCashAwardLayout;
    @BindView(R.id.av_cash_award)
    LottieAnimationView avCashAward;
    @BindView(R.id.ll_tab_circle)
    LinearLayout llTabCircle;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_notify_avatar)
    ImageFilterView ivAvatar;
    @BindView(R.id.iv_tab_circle)
    ImageView ivTabCircle;
    @BindView(R.id.tv_tab_circle)
    TextView tvTabCircle;
    @BindView(R.id.iv_tab1)
    ImageView iv_tab1;
    @BindView(R.id.iv_tab2)
    ImageView iv_tab2;
    @BindView(R.id.iv_tab3)
    ImageView iv_tab3;
    @BindView(R.id.iv_tab4)
    ImageView iv_tab4;
    @BindView(R.id.iv_video_wall)
    ImageView iv_video_wall;
    @BindView(R.id.iv_special)
    ImageView iv_special;
    @BindView(R.id.tv_tab_one)
    TextView tv_tab_one;
    @BindView(R.id.tv_tab_two)
    TextView tv_tab_two;
    @BindView(R.id.tv_tab_three)
    TextView tv_tab_three;
    @BindView(R.id.tv_tab_four)
    TextView tv_tab_four;
    @BindView(R.id.rl_main_bg)
    RelativeLayout rlMainBg;
    @BindView(R.id.tv_tab_video_wall)
    TextView tv_tab_video_wall;
    @BindView(R.id.tv_special)
    TextView tv_special;
    @BindView(R.id.ll_video_wall)
    LinearLayout ll_video_wall;
    /**
     * Only used here as a view to post the delayed unread-count subscription after IM login.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    /**
     * Both unread badges are updated together by the conversation listener; this one is also the
     * target of the bounce animation in msgAnim.
     */
    @BindView(R.id.tv_MessageNum)
    TextView tv_MessageNum;
    @BindView(R.id.tv_all_message_total)
    TextView tvAllMessageTotal;
    /**
     * Values from the sign-in record: getSignInReminder shows the sign-in dialog only when alert
     * is "1" and todaySigned is "0".
     */
    private String todaySigned;
    private String alert;
    private List<SignBean.DataBean.ListBean> signBeans;
    /**
     * Bounce animator created lazily by msgAnim and cancelled and released in onDestroy.
     */
    ObjectAnimator obj;
    /**
     * Preferences key under which checkRemind stores a JSON RemindDynamicBean with a date and a
     * daily count.
     */
    public static final String SP_GODDESS_REMIND = "sp_goddess_remind";
    private SharedPreferencesUtil spUtil;

    /**
     * Colour resource for the selected tab label; initData switches it by mode before the first
     * tab is styled, and setTabChoose applies it.
     */
    private int selectText = R.color.main_bottom_tab;

    /**
     * Tab fragments chosen in initData by mode and sex; any that stay null make the matching tab
     * switch a no-op in showFragment.
     */
    private HomeDynamicFragment homeDynamicFragment;
    private BaseFragment messageThreeFragment;
    private BaseFragment homePageOneFragment;
    private BaseFragment mineFourFragment;
    private VideoHomeFrag videoWallFragment;
    private IMActVM imActVM;
    private IMCheckVM imCheckVM;
    private EventTrackVM etVM;
    private PayVM payVM;
    private UserInfoVM userInfoVM;
    /**
     * Payment channel of the last recharge started through getLingQuJL: 0 means none yet, 1 the
     * WeChat path and 2 the Alipay path. Result callbacks report an order only when it is
     * non-zero.
     */
    private int curPayPlace = 0;
    /**
     * Amount string of the last recharge, converted by AdNetworkManager.amountToInt when
     * reporting; a null conversion is reported as 0.
     */
    private String curPayAmount = "";
    /**
     * Order number parsed from the Alipay order string in getLingQuJL, reported when an Alipay
     * result arrives.
     */
    private String curOrderNo = "";
    /**
     * Order number returned by the WeChat recharge request; WxPayEvent reports it when curPayPlace
     * is 1.
     */
    private String curWxOrderNo = "";
    private Fragment specialFragment;
    boolean isSelectMsg;
    private BaseFragment destinyPoolFragment;
    private HomeDynamicFragment dynamicTwoFragment;
    Dialog authVertifyWomanDialog;
    DialogNormal dialogTip;
    DialogDayDayRelease releaseDialog;
    private DialogAutoMatch autoMatchDialog;
    private DialogLevelUp levelUpDialog;
    private Dialog youthDialog;
    /**
     * Peer code whose balance is polled by runnable; stored at timer tick 1.
     */
    private String userCode;
    /**
     * Guards the timer listener so startCall is sent only once per call; reset at tick 0 and by
     * the hang-up listener.
     */
    private boolean isStartCalled = false;
    /**
     * Index of the last 30-unit timer window in which an asset check was sent, so each window
     * triggers at most one check.
     */
    private long lastAssetCheckWindow = 0L;
    /**
     * Counts runs of the balance poll so the first run can pick a shorter reschedule delay; reset
     * at timer tick 1.
     */
    private int taskCount = 0;
    private int taskCloseCount = 0;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Balance poll for the running call. Each run queries callBalanceRemind for userCode and
     * reschedules itself, so it keeps running until the hang-up listener or onDestroy removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            taskCount++;
            callBalanceRemind(userCode);
            // The first run, posted at timer tick 1, waits 9 seconds before the next, later runs
            // wait 10, so checks land near seconds 1, 10, 20, 30 and so on.
            if (taskCount == 1) {
                //延迟9秒执行任务
                handler.postDelayed(this, 9 * 1000);
            } else {
                handler.postDelayed(this, 10 * 1000);
            }
        }
    };

    /**
     * Main-thread handler for the forced hang-up; callBalanceRemind schedules, reschedules or
     * cancels videoCloseRunnable on it from server data.
     */
    Handler videoCloseHandler = new Handler(Looper.getMainLooper());
    Runnable videoCloseRunnable = new Runnable() {
        @Override
        public void run() {
            hangup();
        }
    };

    /**
     * True until the first profile response has been fully handled; onResume refetches the profile
     * only after that, and realAuth re-logs into IM only when it is false.
     */
    private boolean isFirst = true;

    /**
     * Skipping super keeps the framework from saving view and fragment state, so a recreated
     * activity rebuilds its tab fragments in initData instead of restoring old instances next to
     * new ones.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存页面状态
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both listeners are created before registration so onDestroy can remove the same
        // instances.
        mSimpleListener = new LiveRoomSimpleMsgListener();
        mAdvanceListener = new MyV2TIMAdvancedMsgListener();
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleListener);

        System.out.println("----------->   onCreate");
        // initVM runs before the location update because that request's success callback calls
        // userInfoVM.
        initVM();

        // Sends empty longitude, latitude and city values; the success handler only uses the
        // response to decide whether to reload user info.
        getUpDataGpsData("", "", "");

        V2TIMManager.getMessageManager().addAdvancedMsgListener(mAdvanceListener);
    }

    /**
     * Creates the view models and wires their LiveData results to dialogs, toasts and call
     * control. Call-related results use observeForever because they must act while the call screen
     * covers this activity, when a lifecycle-bound observer would not receive them.
     */
    private void initVM() {
        imActVM = new IMActVM();
        imCheckVM = new IMCheckVM();
        etVM = new EventTrackVM();
        etVM.agreementET();
        payVM = new PayVM();
        userInfoVM = new UserInfoVM();
        // Result of getHiGirlList, requested by a ShowRecommendEvent: a non-empty list opens the
        // one-key greeting dialog, and confirming sends the whole list back as JSON to
        // oneKeyHiGirl and closes the dialog.
        userInfoVM.getRequestRecommendGirlResult().observe(this, bean -> {
            if (bean.code == 0 && !((ArrayList) bean.data).isEmpty()) {
                OneKeyHiDialog dialog = new OneKeyHiDialog(MainActivity.this, (ArrayList) bean.data);
                dialog.getBinding().ivConfirm.setOnClickListener(v -> {
                    userInfoVM.oneKeyHiGirl(new Gson().toJson(bean.data));
                    dialog.getD().dismiss();
                });
                dialog.getD().show();
            }
        });
        userInfoVM.getHiGirlResult().observe(this, bean -> {
            if (bean.code == 0) {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
        // Level detail requested once a day by checkRemind; a success code opens the detail
        // dialog.
        userInfoVM.getLevelDetailResult().observe(this, bean -> {
            if (bean.code == 0) {
                new DialogLevelUpDetail(this, (LevelDetailBean) bean.data).getDialog().show();
            }
        });
        // For users of sex 2 automatic greeting is turned off at start; the exit dialog does the
        // same before the process ends.
        if (UserBeanHelper.getUserBean(this).getData() != null && UserBeanHelper.getUserBean(this).getData().getSex() == 2) {
            userInfoVM.automaticGreeting(false);
        }
        userInfoVM.getDefinitionList();
        // The female side asks checkIncome at ticks 50, 110, 170 and so on; a false result ends
        // the call.
        imActVM.getCheckoutIncomeResult().observeForever(result -> {
            if (!result) {
                hangup();
            }
        });
        // A non-empty call id is stored and immediately followed by an asset check of type "3" for
        // video or "2" for voice; an empty id ends the call.
        imActVM.getStartCallResult().observeForever(callId -> {
            if (!TextUtils.isEmpty(callId)) {
                MainActivity.callId = callId;
                imActVM.isEnoughAssets(QyCommon.currentVideo ? "3" : "2", txCode, MainActivity.callId);
            } else {
                hangup();
            }
        });
        imActVM.isEnoughAssetsResult().observeForever(result -> {
            if (!result) {
                hangup();
            }
        });
        // H5 WeChat recharge: a success with a non-empty mweb URL opens it with ACTION_VIEW; any
        // failure shows the server message.
        payVM.getH5WXPayRechargeDiamondResult().observeForever(bean -> {
            if (bean.code == 0) {
                if (bean.data != null && !TextUtils.isEmpty(((H5WXPayBean) bean.data).mwebUrl)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((H5WXPayBean) bean.data).mwebUrl)));
                }
            } else {
                ToastshowUtils.showToastSafe(bean.msg);
            }
        });
    }

    private LiveRoomSimpleMsgListener mSimpleListener;

    private MyV2TIMAdvancedMsgListener mAdvanceListener;

    /**
     * Dispatches incoming one-to-one custom messages by the JSON field businessID: secretary
     * notices, auto-match offers, level-ups, gift payloads and group tips. Text messages only show
     * the in-app banner.
     */
    private class LiveRoomSimpleMsgListener extends V2TIMSimpleMsgListener {

        /**
         * 收到 C2C 自定义消息
         *
         * @param msgID    消息唯一标识
         * @param sender   发送者
         * @param customData 消息数据域
         */
        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            // Empty payloads are ignored, and a payload that is not JSON ends handling, so none of
            // the branches below run on it.
            if (customData == null || customData.length == 0) {
                return;
            }
            String data = new String(customData);
            String businessID = "";
            try {
                JSONObject obj = new JSONObject(data);
                businessID = obj.optString("businessID");
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Secretary notices: type 3 shows a tip dialog, type 1 with the fixed text prefix
            // bumps onlineNotifyNum, and type 4 is forwarded on EventBus together with the sender.
            if (TextUtils.equals(businessID, "Custom_Secretary_Message")) {//系统消息
                ImSpanMessage notificationMessageBean = new Gson().fromJson(data, ImSpanMessage.class);
                if (notificationMessageBean.getType() == 3) {
                    new TipDialog().createDialog(MainActivity.this, notificationMessageBean.getText());
                }
                if (notificationMessageBean.getType() == 1 && notificationMessageBean.getText().startsWith("你的亲密度好友")) {
                    onlineNotifyNum++;
                    EventBus.getDefault().post(new OnlineNotifyEvent());
                }
                if (notificationMessageBean.getType() == 4) {
                    EventBus.getDefault().post(new IMTipMessageEvent(notificationMessageBean, sender));
                }
            } else if (TextUtils.equals(businessID, "custom_matching")) {//自动匹配
                ImAutoMatchMessage notificationMessageBean = new Gson().fromJson(data, ImAutoMatchMessage.class);
                // A match dialog opens only when none exists yet, or the last one is closed and
                // this activity is not finishing, and only if the top screen is not a call, chat
                // or room screen. It is built on the top activity, cast to FragmentActivity.
                if (autoMatchDialog == null ||
                        (!autoMatchDialog.getDialog().isShowing() && !MainActivity.this.isFinishing())) {
                    if (!(BaseAppLication.getTopActivity() instanceof CallMainActivity)
                            && !(BaseAppLication.getTopActivity() instanceof ChatActivity)
                            && !(BaseAppLication.getTopActivity() instanceof SingleRoomActivity)) {
                        autoMatchDialog = new DialogAutoMatch(Objects.requireNonNull((FragmentActivity) BaseAppLication.getTopActivity()));
                        autoMatchDialog.setData(notificationMessageBean);
                        autoMatchDialog.getDialog().show();
                    }
                }
            } else if (TextUtils.equals(businessID, "Custom_Level_Message")) {//等级提升
                ImLevelUpMessage notificationMessageBean = new Gson().fromJson(data, ImLevelUpMessage.class);
                // Same reuse rule as the match dialog, but only the call screen blocks it.
                if (levelUpDialog == null ||
                        (!levelUpDialog.getDialog().isShowing() && !MainActivity.this.isFinishing())) {
                    if (!(BaseAppLication.getTopActivity() instanceof CallMainActivity)) {
                        levelUpDialog = new DialogLevelUp(Objects.requireNonNull(BaseAppLication.getTopActivity()), notificationMessageBean);
                        levelUpDialog.getDialog().show();
                    }
                }
            } else if (data.contains("@@@@@***")) {//礼物指令
                showNotify(sender, "[礼物]");
                if (BaseAppLication.getTopActivity() instanceof CallMainActivity) {
                    ImGiftMessage giftMessageBean = new Gson().fromJson(data, ImGiftMessage.class);
                    playSvga(giftMessageBean.getSvgaUrl());
                }
            } else if (TextUtils.equals(businessID, "im_tip_qbt")) {
                ImTipMessage bean = new Gson().fromJson(data, ImTipMessage.class);
                if (TextUtils.equals(bean.getType(), "group_active_user")) {
                    IMGroupHelper.addConversationGroup("c2c_" + sender.getUserID());
                }
            }
        }

        /**
         * 收到 C2C 文本消息
         */
        @Override
        public void onRecvC2CTextMessage(String msgId, V2TIMUserInfo sender, String text) {
            // Plain text messages only raise the banner; unread counts come from the conversation
            // listener instead.
            Log.i("自定义消息", "------1-------" + text);
            showNotify(sender, text);
        }
    }

    /**
     * Maintains the accost conversation group. An outgoing custom message whose businessID is
     * Custom_Conversation_Message adds the peer to Accost_Group_List; any other message, incoming
     * or outgoing, removes the peer's conversation from that group.
     */
    private class MyV2TIMAdvancedMsgListener extends V2TIMAdvancedMsgListener {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            super.onRecvNewMessage(msg);
            boolean isAccostMsg = false;
            // A payload that fails to parse leaves businessID empty, so the message takes the
            // removal branch.
            if (msg.isSelf()) {
                if (msg.getCustomElem() != null && msg.getCustomElem().getData() != null
                        && msg.getCustomElem().getData().length != 0) {
                    String data = new String(msg.getCustomElem().getData());
                    String businessID = "";
                    try {
                        JSONObject obj = new JSONObject(data);
                        businessID = obj.optString("businessID");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.equals("Custom_Conversation_Message", businessID)) {//搭讪消息
                        isAccostMsg = true;
                    }
                }
            }
            if (isAccostMsg && msg.isSelf()) {
                String userID = msg.getUserID();
                // The add call normalises the id to carry the "c2c_" prefix; the delete call below
                // passes getUserID as it is.
                IMGroupHelper.addGroupUserId("Accost_Group_List",
                        userID.startsWith("c2c_") ? userID : "c2c_" + userID);
            } else {
                IMGroupHelper.deleteConversationGroup("Accost_Group_List", msg.getUserID());
            }
        }
    }

    /**
     * Shows the in-app banner for three seconds. Own messages are skipped by comparing with the
     * stored IM code, as are senders without an avatar and any message arriving while a banner is
     * visible, so overlapping messages are dropped rather than queued.
     */
    private void showNotify(V2TIMUserInfo sender, String text) {
        if (!TextUtils.equals(sender.getUserID(), "" + userDataBean.getTengxuncode())) {
            if (!TextUtils.isEmpty(sender.getFaceUrl()) && !isShowPop) {
                isShowPop = true;
                GlideUtils.INSTANCE.loadReduceAvatar(sender.getFaceUrl(), ivAvatar);
                tvName.setText(sender.getNickName());
                tvContent.setText(text);
                llInfo.setVisibility(View.VISIBLE);
                // The notification sound plays only when the preference read into isNotify allows
                // it.
                if (isNotify) {
                    NoticeMsgPlayer.getInstance().start();
                }
                // The reset restores isShowPop, letting the next message show a banner.
                llInfo.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowPop = false;
                        llInfo.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }
    }

    /**
     * Rereads the sound preference whenever settings post MsgNotifyModifyEvent, so the change
     * applies without leaving this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MsgNotifyModifyEvent event) {
        isNotify = (boolean) SharedPreferencesUtils.getBoolean(MainActivity.this, NOTIFY_KEY, true);
    }

    /**
     * 是否开启消息提醒音
     */
    private final static String NOTIFY_KEY = "msg_notify";
    /**
     * Defaults to true and is reread from preferences in onResume and on MsgNotifyModifyEvent.
     */
    boolean isNotify = true;
    /**
     * True while a banner is visible; blocks new banners until the three-second reset.
     */
    boolean isShowPop;

    /**
     * Builds the screen: resets stored config, starts the IM signature request, chooses tab icons,
     * labels and fragments by mode and sex, shows the home fragment, then starts the profile and
     * update requests, the youth-mode prompt, the call listeners and the badge animation.
     */
    @Override
    protected void initData() {
        System.out.println("woolin-------------> " + ConfigHelperCommon.CLEAR_MSG_TIME);
        ConfigHelper.resetStore();
        ConfigHelper.resetStoreUrl();
        initNetwork();
        if (QyCommon.CS_SJ_MODE) {
            rlMainBg.setBackgroundResource(R.color.white);
        } else {
            rlMainBg.setBackgroundResource(R.color.main_bg);
        }
        // Starts the signature request whose success logs into IM; hideLoading in its callbacks
        // also clears the spinner.
        getVideoLiveUserSig();

        Log.e("====token==", (TextUtils.isEmpty(userDataBean.getToken()) ? "无" : "已获取") + "===");

        // In CS_SJ mode the second and third tabs are relabelled, the special tab and ll_tab1 are
        // hidden, and homeDynamicFragment and specialFragment stay null.
        if (QyCommon.CS_SJ_MODE) {
            tv_tab_two.setText("动态");
            tv_tab_three.setText("消息");

            selectText = R.color.maj_main;

            ivTabCircle.setBackgroundResource(R.drawable.main_tab_1);
            iv_tab2.setBackgroundResource(R.drawable.main_tab_2);
            iv_tab3.setBackgroundResource(R.drawable.main_tab_3);
            iv_tab4.setBackgroundResource(R.drawable.main_tab_4);
            mineFourFragment = new MineFourFragmentCS();

            //热门动态
            destinyPoolFragment = new HotDynamicNewFragmentSCSJ();
            homePageOneFragment = new HomePageOneFragment();
            messageThreeFragment = new MessageConversationFragment();
            findViewById(R.id.ll_tab1).setVisibility(View.GONE);
            findViewById(R.id.rl_special).setVisibility(View.GONE);

        } else {
            selectText = R.color.main_bottom_tab;

            ivTabCircle.setBackgroundResource(R.drawable.main_tab_bt_circle);
            iv_tab2.setBackgroundResource(R.drawable.main_tab_bt_two);
            iv_tab3.setBackgroundResource(R.drawable.main_tab_bt_three);
            iv_tab4.setBackgroundResource(R.drawable.main_tab_bt_four);
            homeDynamicFragment = new HomeDynamicFragment();
            mineFourFragment = new MineFourFragmentCS();
            // Only sex "1" gets the special tab and its fragment; sex "2" gets the anchor home
            // page instead of the regular one.
            if (userDataBean.getSex().equals("1")) {
                specialFragment = new VideoHomeFrag();
                findViewById(R.id.rl_special).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.rl_special).setVisibility(View.GONE);
            }
            destinyPoolFragment = new DestinyPoolFragment();
            messageThreeFragment = new MessageConversationFragment();
            if (TextUtils.equals(userDataBean.getSex(), "2")) {//女性
                homePageOneFragment = new HomePageAnchorFragment();
            } else {
                homePageOneFragment = new HomePageOneFragment();
            }
        }
        // currentFragment must point at the added fragment so the first tab switch in showFragment
        // has something to hide.
        currentFragment = homePageOneFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        ivTabCircle.setSelected(true);
        tvTabCircle.setTextColor(getResources().getColor(selectText));
        fragmentTransaction.add(R.id.container, homePageOneFragment).show(homePageOneFragment).commitAllowingStateLoss();
        // Since currentFragment already equals homePageOneFragment, showFragment returns early
        // here and only the tab styling and state flags change.
        setTabCircle();

        // The spinner is hidden by whichever of the profile, signature or update callbacks returns
        // first.
        showLoading();
        getPersonalMessage();

        upAppUpData();

        SharedPreferencesUtils.getString(MainActivity.this, "announceShow", " ");
        // The youth-mode dialog is created unless the preference holds "true". Closing or
        // cancelling stores "true"; the exit path stores "false", so it appears again on the next
        // launch.
        String youthModeShow = SharedPreferencesUtils.getString(MainActivity.this, "youthModeShow", " ");
        if (youthDialog == null) {
            if (!"true".equals(youthModeShow)) {
                youthDialog = YouthModeDialog.createDialog(MainActivity.this, new YouthModeDialog.OnItemListener() {
                    @Override
                    public void closeDialog() {
                        SharedPreferencesUtils.saveString(MainActivity.this, "youthModeShow", "true");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1500);
                    }

                    @Override
                    public void cancelDialog() {
                        SharedPreferencesUtils.saveString(MainActivity.this, "youthModeShow", "true");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 1500);
                    }

                    @Override
                    public void enterMode() {
                        // Entering the mode asks the server for the current youth-mode state
                        // before routing.
                        getYouthModeStatus();
                    }
                });
            }
        } else if (!youthDialog.isShowing()) {
            youthDialog.show();
        }

        //额外注册音视频通话相关的监听事件
        audioAndVideoListener();

        // Starts the badge bounce at once; it repeats until paused or cancelled in onDestroy.
        msgAnim(true);
    }


    /**
     * 获取青少年模式状态
     */
    private void getYouthModeStatus() {
        // Routes by the server's youngMode: "0" opens the screen that turns youth mode on, any
        // other value the youth-mode screen itself; errors and non-zero codes do nothing.
        EasyHttp.post(BaseNetWorkAllApi.APP_YOUTH_MODE_STATUS)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onSuccess(String s) {
                        Log.i("tag", "===青少年模式===" + s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (0 == code) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String youngMode = data.optString("youngMode");
                                if ("0".equals(youngMode)) {
                                    //未开启
                                    startActivity(new Intent(MainActivity.this, YouthModeOpenActivity.class).putExtra("status", "youngMode"));
                                } else {
                                    startActivity(new Intent(MainActivity.this, YouthModeActivity.class).putExtra("status", "youngMode"));
                                }
                            }
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Fetches the sign-in record; it is called only when the update check returns a non-zero code
     * or fails to parse. A success fills signBeans and may open the sign-in dialog; a failure code
     * shows the message and asks for the greeting recommendation.
     */
    private void getSignInReminder() {
        signBeans = new ArrayList<>();

        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_SIGN_RECORD);
        request.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====签到记录=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String response) {
                Log.i("=====签到记录=onSuccess==", response + "==");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The data fields are read before the code is checked, so a response without
                    // data throws and is caught below.
                    int code = jsonObject.getInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    todaySigned = data.optString("todaySigned");
                    data.optString("node");
                    alert = data.optString("alert");
                    if (code == 0) {
                        signBeans.clear();
                        SignBean signBean = new Gson().fromJson(response, SignBean.class);
                        List<SignBean.DataBean.ListBean> list = signBean.getData().getList();
                        signBeans.addAll(list);
                        if ("1".equals(alert) && "0".equals(todaySigned)) {
                            new DialogSignIn(MainActivity.this, signBean.getData()).getDialog().show();
                        }
                    } else {
                        ToastshowUtils.showToastSafe("" + jsonObject.getString("msg"));
                        // Calls the ShowRecommendEvent handler directly, which requests the
                        // greeting list shown by the initVM observer.
                        eventMessage(new ShowRecommendEvent());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies the status bar, picks the starting tab from the "task" extra, then starts the
     * websocket, the cash-award float, the first-recharge data and both float animations.
     */
    @Override
    protected void initView() {
        statusbar(true);
        String task = getIntent().getStringExtra("task");
        // Recognised task values are "home", "chat", "dynamic" and "mine"; other values leave the
        // home tab shown.
        if (task != null) {
            if (task.equals("home")) {
                setTabHome();
            } else if (task.equals("chat")) {
                setTabMessage();
            } else if (task.equals("dynamic")) {
                setTabDynamic();
            } else if (task.equals("mine")) {
                setTabMine();
            }
        }
        startWebSocket();
        getConfigurationShowCashAward();
        getFirstRechargeData();
        loadFirstRechargeAnimation();
    }

    /**
     * Rereads the sound preference each time the screen returns. After the first profile load the
     * profile is fetched again, so verification, ban and binding dialogs reflect the latest server
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isNotify = (boolean) SharedPreferencesUtils.getBoolean(MainActivity.this, NOTIFY_KEY, true);
        if (!isFirst) {
            getPersonalMessage();
        }
        // While the messages tab is selected isShowPage stays false even after resuming.
        if (!isSelectMsg) {
            isShowPage = true;
        }
    }

    /**
     * Cleared in onStop and when the messages tab is selected; set again by every other tab switch
     * and by onResume when messages is not selected.
     */
    boolean isShowPage = true;

    @Override
    protected void onStop() {
        super.onStop();
        isShowPage = false;
    }

    /**
     * Applies profile-driven gates in order; each blocking step returns and hides the later ones.
     * Sex is read from the preference that getPersonalMessage saves just before calling this
     * method.
     */
    private void realAuth(int isReal, String promptAuth, String mobileState, String wechatNum, String dynamicDefault, int isConstraintReal) {
        int sex = SharedPreferencesUtils.getInt(MainActivity.this, "UserSex", 0);
        int isShowAuth = SharedPreferencesUtils.getInt(MainActivity.this, "register_enter", 0);
        // Users of sex 1 skip every gate, including the daily level reminder.
        if (sex == 1) {
            return;
        }
        // Shows the level detail at most once per day, before any blocking dialog.
        checkRemind();
        int isRealName = SharedPreferencesUtils.getInt(MainActivity.this, "isRealName", 0);
        // A previous verification dialog is closed first so repeated profile refreshes never stack
        // dialogs.
        if (authVertifyWomanDialog != null && authVertifyWomanDialog.isShowing()) {
            authVertifyWomanDialog.dismiss();
        }
        // Once verification reaches 2 after the first load, an IM login status of 3 makes the app
        // fetch a new signature and log in again.
        if (isReal == 2 && !isFirst) {
            int loginStatus = V2TIMManager.getInstance().getLoginStatus();
            System.out.println("woolin loginStatus = " + loginStatus);
            if (loginStatus == 3) {
                getVideoLiveUserSig();
            }
        }
        //未通过真人认证且要求强制认证
        if (isReal != 2 && isConstraintReal == 1) {
            // With forced verification on, state 1 shows nothing but still returns, blocking the
            // later steps; any state other than 1 and 2 opens the verification dialog whose
            // refresh button reloads the profile. Example: isReal 0 with isConstraintReal 1 opens
            // the dialog and stops.
            if (isReal != 1) {
                AuthVerityWomanDialog authDialog = new AuthVerityWomanDialog();
                authVertifyWomanDialog = authDialog.createDialog(this, 1, isReal, "ID: " + userDataBean.getUsercode(), promptAuth);
                authDialog.tv_refresh.setOnClickListener(v -> getPersonalMessage());
            }
            return;
        }
        // Outside the main APK an empty wechatNum opens a binding prompt whose left button reloads
        // the profile and whose right button opens the contact settings.
        if (TextUtils.isEmpty(wechatNum) && !ConfigHelperCommon.isIsMainAPK()) {
            if (dialogTip != null && dialogTip.getDialog().isShowing()) {
                dialogTip.getDialog().dismiss();
            }
            dialogTip = new DialogNormal(this);
            dialogTip.getBinding().tvCancel.setText("刷新");
            dialogTip.getBinding().tvCancel.setOnClickListener(v -> {
                getPersonalMessage();
            });
            dialogTip.getBinding().tvContent.setText("请绑定联系方式");
            dialogTip.getBinding().tvConfirm.setText("去绑定");
            dialogTip.getDialog().show();
            dialogTip.getBinding().tvConfirm.setOnClickListener(v ->
                    startActivity(new Intent(MainActivity.this, MobileShowConfigActivity.class)));
            return;
        }
        // Reaching this point means the binding gate passed, so a prompt left over from an earlier
        // refresh is closed.
        if (dialogTip != null && dialogTip.getDialog().isShowing()) {
            dialogTip.getDialog().dismiss();
        }
        // The daily-post dialog is created once per activity instance; the non-null field stops
        // later refreshes from showing it again.
        if (sex == 2 && UserBeanHelper.getUserBean(this).getData().sendDynamic == 1) {
            if (releaseDialog != null) {
                return;
            }
            releaseDialog = new DialogDayDayRelease(MainActivity.this);
            releaseDialog.getDialog().show();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; onKeyDown compares against it.
     */
    private long exitTime = 0;

    /**
     * Ends this screen when a sign-out event carries the expected tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SignOutBean signOutBean) {
        Log.i("signout", "--------signout-------");
        if (signOutBean.getEventMsg().equals(SignOutBean.TAG)) {
            finish();
        }
    }

    /**
     * Tab switches share a pattern: set the flags, highlight icon and label, set the status bar,
     * then show the fragment. The messages tab is the only one that clears isShowPage.
     */
    private void setTabMessage() {
        isSelectMsg = true;
        isShowPage = false;
        setTabChoose(iv_tab3, tv_tab_three);
        statusbar(true);
        showFragment(messageThreeFragment);
    }

    private void setTabCircle() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(ivTabCircle, tvTabCircle);
        statusbar(true);
        showFragment(homePageOneFragment);
    }

    /**
     * When specialFragment was never created, showFragment returns early and only the tab
     * highlight changes.
     */
    private void setSpecialPage() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(iv_special, tv_special);
        statusbar(true);
        showFragment(specialFragment);
    }

    //获取用户腾讯 IM 的签名
    private void getVideoLiveUserSig() {
        // Requests the IM login code, the encrypted signature, the group id and the timestamp the
        // decryption needs, then passes them to txLogin.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getUserSig);
        request.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("===获取UserSig=onError==", e.getMessage() + "==");
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("TXIm", "==获取UserSig=" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        JSONObject dataDTO = new JSONObject(data);
                        String logincode = dataDTO.getString("logincode");
                        String userSig = dataDTO.getString("userSig");
                        String gfqun = dataDTO.getString("gfqun");
                        long timestamp = dataDTO.optLong("timestamp");
                        SharedPreferencesUtils.saveString(MainActivity.this, "logincode", logincode);
                        // The login code is stored and copied into the user bean, because
                        // showNotify compares sender ids against that value.
                        userDataBean.setTengxuncode(Integer.parseInt(logincode));
                        txLogin(logincode, userSig, gfqun, timestamp);
                    } else {
                        ToastshowUtils.showToastSafe(jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Decrypts the signature and logs into IM. On success it starts the call service, pushes
     * avatar and nickname, subscribes to the one-to-one unread count, prepares conversation
     * groups, registers the conversation listener and joins the group from the server.
     */
    private void txLogin(final String logincode, String encryptedSig, String gfqun, long timestamp) {
        String userSig = "";

        try {
            // If decryption throws, userSig stays empty and is passed to the login call as it is.
            userSig = AESUtil.decrypt(encryptedSig, userDataBean.getUserId(), timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TUILogin.login(this, IM_SDK_APP_ID, logincode, userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                //im service start
                CallService.start(MainActivity.this);

                // Group membership tracked by the helper is cleared before any group is created or
                // joined for this login.
                IMGroupHelper.clearGroupUser();

                //登录数据保存
                UserInfo.getInstance().setUserId(logincode);
                UserInfo.getInstance().setAutoLogin(true);

                //更新资料
                V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                v2TIMUserFullInfo.setAllowType(0);
                if (!TextUtils.isEmpty(userDataBean.getPic())) {
                    v2TIMUserFullInfo.setFaceUrl(userDataBean.getPic());
                    UserInfo.getInstance().setAvatar(userDataBean.getPic());
                }
                if (!TextUtils.isEmpty(userDataBean.getNick())) {
                    v2TIMUserFullInfo.setNickname(userDataBean.getNick());
                }
                V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("TxIm", logincode + "==onError==" + s);
                    }
                });
                // The unread-count subscription and first query run 200 ms after login succeeds.
                view_pager.postDelayed(() -> {
                    V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
                    filter.setConversationType(1); // 只统计单聊会话
                    V2TIMManager.getConversationManager().subscribeUnreadMessageCountByFilter(filter);
                    V2TIMManager.getConversationManager().getUnreadMessageCountByFilter(filter, new V2TIMValueCallback<Long>() {
                        @Override
                        public void onSuccess(Long aLong) {
                            Log.i("TxIm", "------未读消息监听----------过滤未读： " + aLong);
                            // Posted sticky with the initial flag set, so subscribers registered
                            // later still get the starting count; changes from the listener are
                            // posted non-sticky with the flag false.
                            EventBus.getDefault().postSticky(new MsgUnreadAllEvent(aLong, true));
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }, 200);

                //创建搭讪群组
                IMGroupHelper.createConversationGroup("Accost_Group_List");
                //添加会话监听器
                V2TIMManager.getConversationManager().addConversationListener(v2TIMConversationListener);
                //账号没有默认会话分组时创建
                IMGroupHelper.getConversationGroup(new IMGroupHelper.IConversationGroupList() {
                    @Override
                    public void groupList(boolean isSuccess, List<String> idList) {
                        // The default conversation group is created when the account lacks it
                        // (the accost group above is already in the list).
                        if (isSuccess && !idList.contains(IMGroupHelper.ACTIVE_USER)) {
                            IMGroupHelper.createConversationGroup();
                        }
                    }
                });

                //腾讯的IM群加入
                SharedPreferencesUtils.saveString(MainActivity.this, "RoomCode", gfqun);
                V2TIMManager.getInstance().joinGroup(gfqun, "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("===joinGroup==", "=onSuccess=");
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.i("===joinGroup==", "=onError=" + i + "===" + s);
                    }
                });
            }

            @Override
            public void onError(int i, String s) {


            }
        });
    }

    /**
     * Turns one-to-one unread count changes into EventBus posts and the two tab badges, and cleans
     * up after deleted conversations.
     */
    V2TIMConversationListener v2TIMConversationListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long l) {
            super.onTotalUnreadMessageCountChanged(l);

        }

        @Override
        public void onUnreadMessageCountChangedByFilter(V2TIMConversationListFilter filter, long l) {
            super.onUnreadMessageCountChangedByFilter(filter, l);
            // 单聊会话
            if (filter.getConversationType() == 1) {
                EventBus.getDefault().post(new MsgUnreadAllEvent(l, false));
                if (l > 0) {
                    tv_MessageNum.setVisibility(View.VISIBLE);
                    tvAllMessageTotal.setVisibility(View.VISIBLE);
                    // Counts above 99 show "99+", so 120 displays "99+" and 7 displays "7"; zero
                    // hides both badges.
                    if (l > 99) {
                        tv_MessageNum.setText("99+");
                        tvAllMessageTotal.setText("99+");
                    } else {
                        tv_MessageNum.setText(l + "");
                        tvAllMessageTotal.setText(l + "");
                    }
                } else {
                    tv_MessageNum.setVisibility(View.GONE);
                    tvAllMessageTotal.setVisibility(View.GONE);
                }
            }
        }

        // Deleted conversation ids are handed to IMHelper for cleanup, as a fresh list.
        @Override
        public void onConversationDeleted(List<String> list) {
            super.onConversationDeleted(list);
            IMHelper.checkAndCleanConversation(new ArrayList<>(list));
        }
    };

    //获取个人信息
    private void getPersonalMessage() {
        // Loads the profile, stores it in preferences, the user bean and the local database, then
        // applies gates in order: incomplete profile, IM profile sync, ban, and the verification
        // checks in realAuth.
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage);
        request.headers("token", userDataBean.getToken() + "");
        request.accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                Log.i("个人信息", "-------个人信息----------" + response);
                hideLoading();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        UserBeanHelper.getUserBean(MainActivity.this).getData();
                        // The raw response is saved before parsing, and RefreshInfoEvent tells
                        // other screens to reread it.
                        UserBeanHelper.saveUserBean(MainActivity.this, response);
                        EventBus.getDefault().post(new RefreshInfoEvent());
                        MinePersonalBean messageBean = new Gson().fromJson(response, MinePersonalBean.class);
                        // Publishes the matching switch globally for other screens.
                        BaseAppLication.matchingoff = messageBean.getData().matchingoff;

                        UserDataBeanDao userDataBeanDao = DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao();
                        userDataBean.setStates(1);
                        userDataBean.setCharmvalue(messageBean.getData().getCharmvalue() + "");
                        userDataBean.setCode(messageBean.getData().getCode());
                        userDataBean.setCreatetime(messageBean.getData().getCreatetime());
                        userDataBean.setDiamonds(messageBean.getData().getDiamonds() + "");
                        userDataBean.setDongtai(messageBean.getData().getDongtai() + "");
                        userDataBean.setDongtaiall(messageBean.getData().getDongtaiall() + "");
                        userDataBean.setEndonlinetime(messageBean.getData().getEndonlinetime() + "");
                        userDataBean.setFansnumall(messageBean.getData().getFansnumall() + "");
                        userDataBean.setGiftfunction(messageBean.getData().getGiftfunction() + "");
                        userDataBean.setGuanzhu(messageBean.getData().getGuanzhu() + "");
                        userDataBean.setInvitationcode(messageBean.getData().getInvitationcode() + "");
                        userDataBean.setJinbi(messageBean.getData().getJinbi() + "");
                        userDataBean.setLoginname(messageBean.getData().getLoginname() + "");
                        userDataBean.setMessagealert(messageBean.getData().getMessagealert() + "");
                        userDataBean.setMi(messageBean.getData().getMi() + "");
                        userDataBean.setNearfunction(messageBean.getData().getNearfunction() + "");
                        userDataBean.setOnlinestatus(messageBean.getData().getOnlinestatus() + "");
                        userDataBean.setStatus(messageBean.getData().getStatus());
                        userDataBean.setPic(messageBean.getData().getPic() + "");
                        userDataBean.setSex(messageBean.getData().getSex() + "");
                        userDataBean.setShipinstate(messageBean.getData().getShipinstate() + "");
                        userDataBean.setShipinzb(messageBean.getData().getShipinzb() + "");
                        userDataBean.setStates(messageBean.getData().getStates());
                        userDataBean.setTeenagers(messageBean.getData().getTeenagers() + "");
                        userDataBean.setUsercode(messageBean.getData().getUsercode() + "");
                        userDataBean.setYinpinzb(messageBean.getData().getYinpinzb() + "");
                        userDataBean.setAddress(messageBean.getData().getAddress());
                        userDataBean.setXingxiang(messageBean.getData().getXingxiang());
                        userDataBean.setBirthday(messageBean.getData().getBirthday());
                        userDataBean.setMysign(messageBean.getData().getMysign());
                        userDataBean.setNick(messageBean.getData().getNick());
                        userDataBean.setUserId(messageBean.getData().getId());
                        userDataBean.setTengxuncode(messageBean.getData().getTengxuncode());
                        userDataBean.setFansnum(messageBean.getData().getFansnum());
                        userDataBean.setLat(messageBean.getData().getLat());
                        userDataBean.setLon(messageBean.getData().getLon());
                        userDataBean.setBiaoqianname(messageBean.getData().getBiaoqianname());
                        userDataBean.setNianshouru(messageBean.getData().getNianshouru());
                        userDataBean.setShengao(messageBean.getData().getShengao());
                        userDataBean.setZhiyename(messageBean.getData().getZhiyename());
                        userDataBean.setTizhong(messageBean.getData().getTizhong());
                        userDataBean.setIsguizu(messageBean.getData().getIsguizu());
                        userDataBean.setMedal(messageBean.getData().getMedal());
                        userDataBean.setGuizutime(messageBean.getData().getGuizutime());
                        userDataBean.setNobleid(messageBean.getData().getNobleid());
                        userDataBean.setHeadWear(messageBean.getData().getHeadWear());
                        userDataBean.setRoomcollectnum(messageBean.getData().getRoomcollectnum());
                        userDataBean.setIswanshan(messageBean.getData().getIswanshan());
                        userDataBean.setIssendimg(messageBean.getData().getIssendimg());
                        userDataBean.setMinimgmoney(messageBean.getData().getMinimgmoney());
                        userDataBean.setIsVip(messageBean.getData().getVipMap().getIsVip());
                        userDataBean.setToushiSvga(messageBean.getData().getToushiSvga());
                        userDataBean.setGoodusercode(messageBean.getData().getGoodusercode());
                        BaseAppLication.getApplication().sayHelloText = messageBean.getData().sayhellotxt;
                        //发送图片
                        SharedPreferencesUtils.saveInt(MainActivity.this, "isSendFile", messageBean.getData().getIssendimg());
                        SharedPreferencesUtils.saveString(MainActivity.this, "isSendFileExplain", messageBean.getData().getMinimgmoney());
                        //实名标识
                        SharedPreferencesUtils.saveInt(MainActivity.this, "Shimingrenzheng", messageBean.getData().getStatus());

                        SharedPreferencesUtils.saveInt(MainActivity.this, "UserSex", messageBean.getData().getSex());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "userId", messageBean.getData().getId());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "isReal", messageBean.getData().getIsReal());
                        // The status of a REAL_NAME_AUTH entry is saved as isRealName; if no entry
                        // exists the previously stored value remains.
                        for (int i = 0; i < messageBean.getData().getUserAuthDtoList().size(); i++) {
                            //real name认证
                            if (TextUtils.equals("REAL_NAME_AUTH", messageBean.getData().getUserAuthDtoList().get(i).getAuthNameEn())) {
                                SharedPreferencesUtils.saveInt(MainActivity.this, "isRealName", messageBean.getData().getUserAuthDtoList().get(i).getStatus());
                            }
                        }
                        SharedPreferencesUtils.saveString(MainActivity.this, "avatar", messageBean.getData().getPic());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "user_info_sex", messageBean.getData().getSex());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "instant_photo", messageBean.getData().getShowInstantPhoto());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "photo_exchange", messageBean.getData().getShowPhotoExchange());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "wish_list", messageBean.getData().getShowWishlist());
                        SharedPreferencesUtils.saveInt(MainActivity.this, "group_partner", messageBean.getData().getShowGroupPartner());

                        // The bean is written only after every field has been copied, so the
                        // stored row matches this response.
                        userDataBeanDao.insertOrReplace(userDataBean);

                        // An incomplete profile (iswanshan 2) opens the completion screen and
                        // returns before IM sync, the ban check, realAuth and the isFirst update.
                        if (userDataBean.getIswanshan() == 2) {
                            startActivity(new Intent(MainActivity.this, PerfecttheinformationActivity.class));
                            return;
                        }

                        // Profile sync to IM runs only when an IM user is logged in; the VIP value
                        // becomes the IM level.
                        if (!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser())) {
                            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
                            if (!TextUtils.isEmpty(messageBean.getData().getPic())) {
                                v2TIMUserFullInfo.setFaceUrl(messageBean.getData().getPic());
                                UserInfo.getInstance().setAvatar(messageBean.getData().getPic());
                            }
                            if (!TextUtils.isEmpty(messageBean.getData().getNick())) {
                                v2TIMUserFullInfo.setNickname(messageBean.getData().getNick());
                            }
                            // A VIP value that is not a number is caught here and the IM level is
                            // left unset.
                            try {
                                int level = Integer.valueOf(messageBean.getData().getVipMap().getIsVip());
                                v2TIMUserFullInfo.setLevel(level);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                        }
                        //封号
                        if (messageBean.getData().getStates() == 2) {
                            // A ban (states 2) shows the ban dialog and logs out of IM, then
                            // returns, so isFirst stays true and onResume will not refetch.
                            DialogShutUp shutUp = new DialogShutUp(MainActivity.this);
                            shutUp.setData(messageBean.getData().banTimestamp, messageBean.getData().banText, messageBean.getData().bancustomerNum);
                            shutUp.getDialog().show();
                            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError(int i, String s) {

                                }
                            });
                            return;
                        }
                        // When systemNum is 2 realAuth uses the isConstraintRealByTanPu flag,
                        // otherwise isConstraintReal.
                        if (QyCommon.systemNum == 2) {
                            realAuth(messageBean.getData().getIsReal(), messageBean.getData().promptAuth,
                                    messageBean.getData().mobileNum, messageBean.getData().wechatNum, messageBean.getData().dynamicDefault, messageBean.getData().isConstraintRealByTanPu);
                        } else {
                            realAuth(messageBean.getData().getIsReal(), messageBean.getData().promptAuth,
                                    messageBean.getData().mobileNum, messageBean.getData().wechatNum, messageBean.getData().dynamicDefault, messageBean.getData().isConstraintReal);
                        }

                    } else if (code == 1001) {
                        // Code 1001 wipes the stored user row and preferences, closes all screens
                        // and opens the login screen.
                        DaoMaster.newDevSession(MainActivity.this, "USER_DATA_BEAN").getUserDataBeanDao().deleteAll();
                        //跳到登陆页
                        SharedPreferencesUtils.SharedPreRemove(MainActivity.this);
                        ActivityCollor.finshAll();
                        MainActivity.this.startActivity(new Intent(MainActivity.this, QuickLoginActivity.class));
                        MainActivity.this.finish();
                    }
                    // Reached for any parsed code other than the early returns above, so the first
                    // resume after this enables refetching.
                    isFirst = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the first-recharge offer. On success it stores the raw JSON for the pay dialog, sets
     * which pages show the float, shows or hides it for the home page, and installs the Alipay
     * result listener.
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
                FirstRechargeBean firstRechargeBean = new Gson().fromJson(s, FirstRechargeBean.class);
                if (firstRechargeBean.getCode() == 0) {
                    UserBeanHelper.saveFirstRechargeData(MainActivity.this, s);
                    String showPage = firstRechargeBean.getData().getShowPage();
                    FirstRechargeUtils.INSTANCE.init(MainActivity.this, showPage);
                    // Visibility is set for page 0 regardless of which tab is active.
                    isShowFirstRecharge(0);
                    // 支付结果回调
                    FirstRechargeUtils.INSTANCE.setAliPayListener((success, orderNo) -> {
                        // A result is reported only when a recharge was started here: 1 for
                        // success, 2 for failure, with the stored amount and Alipay order number.
                        if (curPayPlace != 0) {
                            AdNetworkManager.INSTANCE.reportMemberOrder(
                                    AdNetworkManager.INSTANCE.amountToInt(curPayAmount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(curPayAmount),
                                    "alipay", success ? 1 : 2, curOrderNo);
                        }
                        // Dismissing and refetching refreshes the offer, which decides again
                        // whether the float shows.
                        if (firstRechargeDialog != null) {
                            firstRechargeDialog.dismiss();
                            firstRechargeDialog = null;
                            getFirstRechargeData();
                        }
                        return null;
                    });
                } else {
                    ToastshowUtils.showToastSafe(firstRechargeBean.getMsg());
                }
            }
        });
    }

    /**
     * Reads taskFloatConfig from the system config; the cash-award float shows only when enable is
     * "on" and the user's sex is "2". A missing config hides it, and unparseable JSON leaves its
     * visibility unchanged.
     */
    private void getConfigurationShowCashAward() {
        ConfigBean configBean = ConfigHelper.getSystemConfig();
        if (configBean != null) {
            String taskFloatConfig = configBean.getTaskFloatConfig();
            if (!TextUtils.isEmpty(taskFloatConfig)) {
                try {
                    JSONObject object = new JSONObject(taskFloatConfig);
                    String enable = object.optString("enable");
                    String showPage = object.optString("show_page");
                    if (TextUtils.equals(enable, "on") && TextUtils.equals(userDataBean.getSex(), "2")) {
                        CashAwardUtils.INSTANCE.init(showPage);
                        isShowCashAward(0);
                    } else {
                        flCashAwardLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                flCashAwardLayout.setVisibility(View.GONE);
            }
        } else {
            flCashAwardLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Non-null while the recharge dialog opened from the float is alive; payment callbacks dismiss
     * it, null it and refetch the offer.
     */
    private HomeFirstRechargeDialog firstRechargeDialog;

    /**
     * Starts the two Lottie floats from assets and wires their clicks: the first-recharge float
     * opens the pay dialog, the cash-award float opens the task center.
     */
    private void loadFirstRechargeAnimation() {
        avFirstRecharge.setImageAssetsFolder("firstRecharge/images/");
        avFirstRecharge.setAnimation("firstRecharge/first_recharge.json");

        avFirstRecharge.playAnimation();
        avFirstRecharge.setOnClickListener(v -> {
            firstRechargeDialog = new HomeFirstRechargeDialog(this);
            firstRechargeDialog.show();
            firstRechargeDialog.setOnDialogListener((payPlace, isChecked) -> {
                // Payment starts only with the agreement box checked, and only when stored offer
                // data and its data block are present.
                if (!isChecked) {
                    ToastshowUtils.showToastSafe("请勾选充值协议！");
                } else {
                    FirstRechargeBean firstRechargeData = UserBeanHelper.getFirstRechargeData(MainActivity.this);
                    if (firstRechargeData != null) {
                        FirstRechargeBean.DataBean dataBean = firstRechargeData.getData();
                        if (dataBean != null) {
                            String diamond = "27";
                            // When wxPayState is 2 and WeChat (place 1) was chosen, the H5 flow
                            // opens a browser URL; every other case uses the native request in
                            // getLingQuJL.
                            if (UserBeanHelper.getUserBean(MainActivity.this).getData().wxPayState == 2
                                    && payPlace == 1) {
                                payVM.h5WXPayRechargeDiamond(diamond, dataBean.getAndroidMoney());
                            } else {
                                getLingQuJL(payPlace, dataBean.getAndroidMoney());
                            }
                        } else {
                            ToastshowUtils.showToastSafe("数据异常");
                        }
                    } else {
                        ToastshowUtils.showToastSafe("数据异常");
                    }
                }
            });
        });

        avCashAward.setImageAssetsFolder("cashAward/images/");
        avCashAward.setAnimation("cashAward/cash_award.json");
        avCashAward.playAnimation();

        avCashAward.setOnClickListener(view -> {
            startActivity(new Intent(MainActivity.this, TaskCenterActivity.class));
        });
    }

    /**
     * Creates a recharge order and starts the matching payment. Place and amount are stored first
     * so the result callbacks can report them; place 1 uses the WeChat endpoint and place 2 the
     * Alipay endpoint, and every order created is reported with status 0.
     */
    private void getLingQuJL(int content, String money) {
        curPayPlace = content;
        curPayAmount = money;

        HttpParams params = new HttpParams();

        String url = null;
        if (content == 1) {
            url = BaseNetWorkAllApi.APP_diamondRecharge;
        } else if (content == 2) {
            url = BaseNetWorkAllApi.APP_alipay_diamondRecharge;
        }

        // The same fixed id is sent for both channels, matching the one used for the H5 path.
        String id = "27";
        params.put("id", id);
        params.put("money", money);
        Log.i("=====支付==", money + "==" + params.toString());

        showLoading("请稍等...");
        PostRequest request = EasyHttp.post(url);
        request.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Log.i("=====支付=onError==", e.getMessage() + "==");
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====支付=onSuccess==", response + "==");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        Gson gson = new Gson();
                        // WeChat: the returned signing fields go to the pay helper, and the order
                        // number is kept for the WxPayEvent report.
                        if (content == 1) {
                            WXPayBean wxPayBean = gson.fromJson(response, WXPayBean.class);
                            FirstRechargeUtils.INSTANCE.getWXPayUtils().toWXPayNotSign(MainActivity.this, "" + wxPayBean.getData().getPartnerid(), "" + wxPayBean.getData().getPrepayid(), "" + wxPayBean.getData().getPackageX(), "" + wxPayBean.getData().getNoncestr(), "" + wxPayBean.getData().getTimestamp(),
                                    "" + wxPayBean.getData().getSign());
                            //保存订单号
                            curWxOrderNo = wxPayBean.getData().getOrderno() != null ? wxPayBean.getData().getOrderno() : "";
                            AdNetworkManager.INSTANCE.reportMemberOrder(
                                    AdNetworkManager.INSTANCE.amountToInt(money) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(money),
                                    "wechat", 0, curWxOrderNo);
                        } else if (content == 2) {
                            final AlipayDataBean alipayDataBean = gson.fromJson(response, AlipayDataBean.class);
                            // PayTask.payV2 blocks until the user finishes, so it runs on a new
                            // thread and its result map goes to the helper's handler under its pay
                            // flag.
                            Runnable payRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(MainActivity.this);
                                    Map<String, String> result = alipay.payV2("" + alipayDataBean.getMsg(), true);

                                    Message msg = new Message();
                                    msg.what = FirstRechargeUtils.INSTANCE.getSDK_PAY_FLAG();
                                    msg.obj = result;
                                    FirstRechargeUtils.INSTANCE.getAliPayHandler().sendMessage(msg);
                                }
                            };

                            Thread payThread = new Thread(payRunnable);
                            payThread.start();
                            //保存订单号
                            curOrderNo = AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) != null ? AdNetworkManager.INSTANCE.parseOrderNo(alipayDataBean.getMsg()) : "";
                            // The Alipay order number is parsed from the order string; a null
                            // parse is stored as an empty string.
                            AdNetworkManager.INSTANCE.reportMemberOrder(
                                    AdNetworkManager.INSTANCE.amountToInt(money) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(money),
                                    "alipay", 0, curOrderNo);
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

    /**
     * Handles the WeChat result event. It reports the order using curPayPlace to pick the order
     * number and channel name (1 WeChat, otherwise Alipay), with 1 for success and 2 for failure,
     * then closes the dialog and refetches the offer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void WxPayEvent(WxPayEvent event) {
        Log.e("====WxPayEvent==", event.isResult() + "===");
        if (curPayPlace != 0) {
            String curOrderNoTemp = curPayPlace == 1 ? curWxOrderNo : curOrderNo;
            AdNetworkManager.INSTANCE.reportMemberOrder(
                    AdNetworkManager.INSTANCE.amountToInt(curPayAmount) == null ? 0 : AdNetworkManager.INSTANCE.amountToInt(curPayAmount),
                    curPayPlace == 1 ? "wechat" : "alipay", !event.isResult() ? 2 : 1, curOrderNoTemp);
        }
        if (firstRechargeDialog != null) {
            firstRechargeDialog.dismiss();
            firstRechargeDialog = null;
            getFirstRechargeData();
        }
    }

    /**
     * Page index used by the tab clicks: 0 home, 1 dynamic, 2 special, 3 messages, 4 mine. Each
     * case asks the first-recharge helper whether that page shows the float; any other index hides
     * it.
     */
    private void isShowFirstRecharge(int num) {
        switch (num) {
            case 0: {//首页
                if (FirstRechargeUtils.INSTANCE.isShowHome()) {
                    flFirstRechargeLayout.setVisibility(View.VISIBLE);
                } else {
                    flFirstRechargeLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 1: {//动态
                if (FirstRechargeUtils.INSTANCE.isShowDynamic()) {
                    flFirstRechargeLayout.setVisibility(View.VISIBLE);
                } else {
                    flFirstRechargeLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {//匹配
                if (FirstRechargeUtils.INSTANCE.isShowMatch()) {
                    flFirstRechargeLayout.setVisibility(View.VISIBLE);
                } else {
                    flFirstRechargeLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 3: {//消息
                if (FirstRechargeUtils.INSTANCE.isShowMessage()) {
                    flFirstRechargeLayout.setVisibility(View.VISIBLE);
                } else {
                    flFirstRechargeLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 4: {//我的
                if (FirstRechargeUtils.INSTANCE.isShowMine()) {
                    flFirstRechargeLayout.setVisibility(View.VISIBLE);
                } else {
                    flFirstRechargeLayout.setVisibility(View.GONE);
                }
            }
            break;
            default:
                flFirstRechargeLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Same page index as isShowFirstRecharge, but the float also requires sex "2" in every case.
     */
    private void isShowCashAward(int num) {
        switch (num) {
            case 0: {//首页
                if (CashAwardUtils.INSTANCE.isShowHome() && TextUtils.equals(userDataBean.getSex(), "2")) {
                    flCashAwardLayout.setVisibility(View.VISIBLE);
                } else {
                    flCashAwardLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 1: {//动态
                if (CashAwardUtils.INSTANCE.isShowDynamic() && TextUtils.equals(userDataBean.getSex(), "2")) {
                    flCashAwardLayout.setVisibility(View.VISIBLE);
                } else {
                    flCashAwardLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 2: {//匹配
                if (CashAwardUtils.INSTANCE.isShowMatch() && TextUtils.equals(userDataBean.getSex(), "2")) {
                    flCashAwardLayout.setVisibility(View.VISIBLE);
                } else {
                    flCashAwardLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 3: {//消息
                if (CashAwardUtils.INSTANCE.isShowMessage() && TextUtils.equals(userDataBean.getSex(), "2")) {
                    flCashAwardLayout.setVisibility(View.VISIBLE);
                } else {
                    flCashAwardLayout.setVisibility(View.GONE);
                }
            }
            break;
            case 4: {//我的
                if (CashAwardUtils.INSTANCE.isShowMine() && TextUtils.equals(userDataBean.getSex(), "2")) {
                    flCashAwardLayout.setVisibility(View.VISIBLE);
                } else {
                    flCashAwardLayout.setVisibility(View.GONE);
                }
            }
            break;
            default:
                flFirstRechargeLayout.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Each tab click switches the page and then sets both floats for that page index.
     */
    @OnClick(R.id.ll_tab_circle)
    public void ll_tab_circle() {
        setTabCircle();
        isShowFirstRecharge(0);
        isShowCashAward(0);
    }

    @OnClick(R.id.ll_special)
    public void ll_special() {
        setSpecialPage();
        isShowFirstRecharge(2);
        isShowCashAward(2);
    }

    @OnClick(R.id.ll_tab1)
    public void ll_tab1() {
        setTabDynamic();
        isShowFirstRecharge(1);
        isShowCashAward(1);
    }

    /**
     * Unlike the other tab handlers, this one leaves the recharge and cash-award floats as they
     * were.
     */
    @OnClick(R.id.ll_tab2)
    public void ll_tab2() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(iv_tab2, tv_tab_two);
        statusbar(true);
        showFragment(destinyPoolFragment);
    }

    private void setTabDynamic() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(iv_tab1, tv_tab_one);
        statusbar(true);
        showFragment(homeDynamicFragment);
    }

    @OnClick(R.id.ll_video_wall)
    public void ll_video_wall() {
        setTabVideoWall();
    }

    private void setTabVideoWall() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(iv_video_wall, tv_tab_video_wall);
        statusbar(true);
        showFragment(videoWallFragment);
    }

    @OnClick(R.id.ll_tab3)
    public void ll_tab3() {
        setTabMessage();
        isShowFirstRecharge(3);
        isShowCashAward(3);
    }

    @OnClick(R.id.ll_tab4)
    public void ll_tab4() {
        setTabMine();
        isShowFirstRecharge(4);
        isShowCashAward(4);
    }

    /**
     * Hides the float and calls hidePage on the first-recharge helper.
     */
    @OnClick(R.id.ivClose)
    public void closeFirstRecharge() {
        flFirstRechargeLayout.setVisibility(View.GONE);
        FirstRechargeUtils.INSTANCE.hidePage();
    }

    @OnClick(R.id.closeCashAward)
    public void closeCashAward() {
        flCashAwardLayout.setVisibility(View.GONE);
        CashAwardUtils.INSTANCE.hidePage();
    }

    private void setTabMine() {
        isSelectMsg = false;
        isShowPage = true;
        setTabChoose(iv_tab4, tv_tab_four);
        statusbar(true);
        showFragment(mineFourFragment);
    }

    private void setTabHome() {

    }

    //底部 tab 选中状态
    private void setTabChoose(ImageView imageView, TextView textView) {
        // All seven icons and labels are reset to the normal state first, so exactly the chosen
        // pair ends up highlighted.
        ivTabCircle.setSelected(false);
        iv_tab1.setSelected(false);
        iv_tab2.setSelected(false);
        iv_tab3.setSelected(false);
        iv_tab4.setSelected(false);
        iv_video_wall.setSelected(false);
        iv_special.setSelected(false);
        tvTabCircle.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_one.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_two.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_three.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_four.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_tab_video_wall.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        tv_special.setTextColor(getResources().getColor(R.color.main_bottom_tab_normal));
        imageView.setSelected(true);
        textView.setTextColor(getResources().getColor(selectText));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Empty catch-all subscriber; with EventBus's default event inheritance, every posted event
     * reaches it.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object o) {
    }

    /**
     * 两次按返回键退出程序
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press is always consumed. A press more than 2000 ms after the last hint shows the
        // hint again; a quicker press opens the exit dialog. Example: presses at 10,000 and 11,500
        // ms differ by 1,500 and open the dialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ExitDialog.createDialog(this, new ExitDialog.OnItemListener() {
                    @Override
                    public void exitApp() {
                        // Before exit, sex 2 turns automatic greeting off and both prompt flags
                        // are reset so the prompts show on the next launch.
                        if (UserBeanHelper.getUserBean(MainActivity.this).getData().getSex() == 2) {
                            userInfoVM.automaticGreeting(false);
                        }
                        SharedPreferencesUtils.saveString(MainActivity.this, "announceShow", "false");
                        SharedPreferencesUtils.saveString(MainActivity.this, "youthModeShow", "false");
                        ActivityCollor.finshAll(); // 结束掉所有的activity
                        finish();
                        // After finishing all screens the process is stopped outright, so nothing
                        // after these calls runs.
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    Fragment currentFragment;

    /**
     * Switches the visible tab fragment inside one transaction: hide the current one, then add the
     * new one on first use or just show it.
     */
    private void showFragment(Fragment fragment) {
        // A null fragment or the one already current leaves the screen unchanged.
        if (fragment == null) {
            return;
        }
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // currentFragment is updated before commit so a quick second switch hides the right
        // fragment.
        ft.hide(currentFragment);
        currentFragment = fragment;
        // commitAllowingStateLoss lets a switch triggered by an event after onStop go through
        // instead of throwing.
        if (!fragment.isAdded()) {
            ft.add(R.id.container, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            ft.show(fragment).commitAllowingStateLoss();
        }
    }


    /**
     * Sends the channel id and the built-in version number to the update endpoint. A success code
     * may open the update dialog; any other code or a parse failure falls through to the sign-in
     * reminder.
     */
    private void upAppUpData() {
        final int currentVersion = 425;
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_appversion);
        request.params("qudaoid", QyCommon.comeFrom + "").params("verint", String.valueOf(currentVersion)).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                Log.i("=====版本更新=onSuccess==", currentVersion + "===" + response + "==");
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        String content = jsonObject1.getString("content");
                        int updatestate = jsonObject1.getInt("updatestate");
                        String url = jsonObject1.getString("url");
                        String urlnew = jsonObject1.getString("urlnew");
                        String versionCode = jsonObject1.getString("verint");
                        String versionName = jsonObject1.getString("vername");
                        String sex = jsonObject1.getString("sex");
                        int mySex = UserBeanHelper.getUserBean(MainActivity.this).getData().getSex();
                        // The update applies when its sex field is "3" or equals the user's sex.
                        if (TextUtils.equals(sex, "3") || TextUtils.equals(mySex + "", sex)) {
                            // State 1 opens a dialog that cannot be cancelled and has no close
                            // button; state 2 opens a cancellable one with a close button. The
                            // urlnew link is used unless isBeautyFace is set.
                            if (updatestate == 1) {
                                showPopVersionSJ(false, versionName, content, !QyCommon.isBeautyFace ? urlnew : url);
                            } else if (updatestate == 2) {
                                showPopVersionSJ(true, versionName, content, !QyCommon.isBeautyFace ? urlnew : url);
                            }
                        }
                    } else {
                        getSignInReminder();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    getSignInReminder();
                }
            }
        });
    }


    private CheckUpDialog dialogPayDail;

    /**
     * Builds the update dialog and ties its button to the UpdateApp downloader. The button label
     * doubles as state: "下载完成" means the file is ready and the next tap installs.
     */
    private void showPopVersionSJ(final boolean updateMode, String versionName, String content, String url) {
        dialogPayDail = new CheckUpDialog(this, R.style.MyDialog);
        dialogPayDail.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPayDail.setContentView(R.layout.room_version_updata_layout);
        dialogPayDail.setCancelable(updateMode);

        TextView tvVersionText = (TextView) dialogPayDail.findViewById(R.id.tv_versionText);
        ProgressBar downProgressBar = (ProgressBar) dialogPayDail.findViewById(R.id.downProgressBar);
        TextView tv_versionSJ = (TextView) dialogPayDail.findViewById(R.id.tv_versionSJ);

        tvVersionText.setText("" + content);
        if (updateMode) {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        } else {
            dialogPayDail.findViewById(R.id.tv_close).setVisibility(View.INVISIBLE);
        }
        TextView tvVersions = (TextView) dialogPayDail.findViewById(R.id.tv_versionsss);
        tvVersions.setText("" + versionName);
        // Each listener call is posted to the UI thread before it touches the views.
        UpdateApp.getInstance().iUpdateListener = new UpdateApp.IUpdateListener() {
            @Override
            public void updateStart() {
                runOnUiThread(() -> {
                    tv_versionSJ.setEnabled(false);
                    downProgressBar.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void updateFail() {
                runOnUiThread(() -> tv_versionSJ.setEnabled(true));
            }

            @Override
            public void updateComplete() {
                runOnUiThread(() -> {
                    tv_versionSJ.setEnabled(true);
                    tv_versionSJ.setText("下载完成");
                });
            }

            @Override
            public void updateProgress(int progress) {
                runOnUiThread(() -> {
                    downProgressBar.setProgress(progress);
                    tv_versionSJ.setText("下载" + progress + "%");
                });
            }
        };
        tv_versionSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty URL makes the button just close the dialog.
                if (url.equals("")) {
                    dialogPayDail.dismiss();
                    return;
                }
                if (TextUtils.equals(tv_versionSJ.getText().toString(), "下载完成")) {
                    UpdateApp.getInstance().startInstall(MainActivity.this);
                } else {
                    // Starts the download with auto-install on; progress reaches the dialog
                    // through iUpdateListener above, not through this listener.
                    UpdateApp.getInstance().setAutoInatall(true).setUpdateListener(new UpdateListener() {
                        @Override
                        public void start() {

                        }

                        @Override
                        public void downFail(Throwable throwable) {

                        }

                        @Override
                        public void progress(int i) {
                        }

                        @Override
                        public void downFinish() {
                        }
                    }).downloadApp(MainActivity.this, url, R.mipmap.ic_launcher_app, R.mipmap.ic_launcher_app);
                }
            }
        });

        dialogPayDail.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPayDail.dismiss();
            }
        });
        dialogPayDail.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static call-kit callbacks stops them from reaching this destroyed activity.
        TUICallKitImpl.Companion.setOnHangupListener(null);
        TUICallKitImpl.Companion.setOnTimeListener(null);
        V2TIMManager.getInstance().removeSimpleMsgListener(mSimpleListener);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(mAdvanceListener);
        V2TIMManager.getConversationManager().removeConversationListener(v2TIMConversationListener);
        // Removing both runnables ends the balance poll and any pending forced hang-up.
        handler.removeCallbacks(runnable);
        videoCloseHandler.removeCallbacks(videoCloseRunnable);
        if (obj != null) {
            obj.cancel();
            obj = null;
        }
    }

    /**
     * Opens the gift sheet on the top activity for the current call peer, ignoring rapid repeat
     * events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoSendGift(IMVideoSendEvent event) {
        if (!DoubleUtils.isFastDoubleClick()) {
            System.out.println("-----> " + BaseAppLication.getTopActivity().getLocalClassName());
            GiftBottomDialog giftBottomDialog = new GiftBottomDialog();
            giftBottomDialog.setUserid(sendUserId, txCode, "Chat", true);
            giftBottomDialog.show(((FragmentActivity) BaseAppLication.getTopActivity()).getSupportFragmentManager(), "Chat");
        }
    }

    /**
     * In CS_SJ mode homeDynamicFragment is null, so this only restyles the tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loadDynamicPage(JumpDynamicEvent event) {
        setTabDynamic();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message1V1SendGiftsEven videoSendGiftEven) {
        // Gift animations play only for gifts to the current peer, while the call screen is on top
        // and isVideoSend is set.
        if (videoSendGiftEven.getUserid().equals(txCode)) {
            if (BaseAppLication.getTopActivity() instanceof CallMainActivity) {
                if (videoSendGiftEven.isVideoSend) {//赠送礼物
                    playSvga(videoSendGiftEven.getSvgaUrl());
                }
            }
        }
    }

    /**
     * Plays a gift animation from the local gift cache. A missing file starts a download and
     * nothing plays this time.
     */
    private void playSvga(String svga) {
        boolean fileIsExists = FileUtils.fileIsExists(BaseConstants.Save_gift_path + FileUtils.getFileName(svga));
        Log.i("===下载地址==", "===" + fileIsExists + "==" + svga);
        if (!fileIsExists) {
            onDownloadGifsFile("" + svga);
        } else {
            try {
                // Playback needs the isSvgaShow flag and a call-screen container; the flag is
                // cleared while a view plays and restored if setup throws.
                if (BaseAppLication.isSvgaShow && IMCallKitHelper.rlSVGA != null) {
                    GiftSvagPlayView giftSvagPlayView = new GiftSvagPlayView(this);
                    BaseAppLication.isSvgaShow = false;
                    IMCallKitHelper.rlSVGA.removeAllViews();
                    IMCallKitHelper.rlSVGA.addView(giftSvagPlayView);
                    giftSvagPlayView.starShowView(svga, BaseConstants.Save_gift_path + FileUtils.getFileName(svga));
                }
            } catch (Exception e) {
                BaseAppLication.isSvgaShow = true;
                e.printStackTrace();
            }
        }
    }


    /**
     * Requests the greeting list that the initVM observer turns into the one-key dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(ShowRecommendEvent event) {
        userInfoVM.getHiGirlList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpTab(JumpTabEvent event) {
        // The 300 ms delay postpones the switch to the messages tab.
        iv_tab1.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTabMessage();
            }
        }, 300);
    }

    /**
     * Forwards call events to tracking; the call listeners also call it directly with their own
     * type codes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void callEvent(CallEvent callEvent) {
        if (callEvent != null) {
            etVM.callET(callEvent.callType, callEvent.otherCode);
        }
    }


    /**
     * Price events with isVideoOrVoice set load the peer's price into the given label; other
     * events open the recharge dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVideoPrice(VideoPriceEvent event) {
        if (event != null) {
            if (event.isVideoOrVoice) {
                getUserInfo(event.textView, event.videoOrVoice, event.otherId);
            } else {
                payDialog();
            }
        }
    }

    /**
     * Looks up the other user's prices and writes video (videoOrVoice 1) or voice price per minute
     * into the label; errors and non-zero codes leave it unchanged.
     */
    private void getUserInfo(final TextView textView, final int videoOrVoice, String otherId) {
        HttpParams params = new HttpParams();
        params.put("userid", otherId);
        Log.d("价格", "=========获取价格开始：" + otherId + "========");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO).params(params);
        request.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                WrapperBean wrapperBean = new WrapperBean();
                wrapperBean.code = -1;
                wrapperBean.msg = e.getMessage();
                Log.d("价格", "=========获取价格失败：" + e.getMessage() + "========");
            }

            @Override
            public void onSuccess(String s) {
                WrapperBean<GetOtherUserDataBean.DataBean> wrapperBean = new Gson().fromJson(s, new TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>() {
                }.getType());
                Log.d("价格", "=========获取价格：" + s + "========");
                if (wrapperBean.code == 0) {
                    GetOtherUserDataBean.DataBean dataBean = wrapperBean.data;
                    if (dataBean != null) {
                        if (videoOrVoice == 1) {
                            textView.setText(dataBean.getVideoPrice() + "/分钟");
                        } else {
                            textView.setText(dataBean.getVoicePrice() + "/分钟");
                        }
                    }
                }
            }
        });
    }


    private void audioAndVideoListener() {
        // Call UI hooks: accepting first checks the caller's balance and blocklist via
        // isBlackInfo, and dialling tracks the first invitee with type "1". Reject and hang-up do
        // nothing here.
        CallEventUtils.setCallListener(new ICustomCallListener() {
            @Override
            public void accept() {
                //点击接听
                if (RepeatClick.isFastDoubleClick()) return;
                // Inviter and media type come from the active call in CallStore, so an accept is
                // checked against the right price.
                CallInfo callInfo = (CallInfo) CallStore.Companion.getShared().getObserverState().getActiveCall().getValue();
                String inviterId = callInfo.getInviterId();
                boolean isVideo = ((CallInfo) CallStore.Companion.getShared().getObserverState().getActiveCall().getValue()).getMediaType() == CallMediaType.Video;
                isBlackInfo(inviterId, isVideo);
            }

            @Override
            public void call() {
                //点击拨打
                if (RepeatClick.isFastDoubleClick()) return;
                CallInfo callInfo = (CallInfo) CallStore.Companion.getShared().getObserverState().getActiveCall().getValue();
                String inviterId = "";
                // Without invitees the event is tracked with an empty id.
                if (callInfo.getInviteeIds() != null && !callInfo.getInviteeIds().isEmpty()) {
                    inviterId = callInfo.getInviteeIds().iterator().next();
                }
                callEvent(new CallEvent(inviterId, "1"));
            }

            @Override
            public void reject() {

            }

            @Override
            public void hangup() {

            }
        });

        // Resets all call state at hang-up. Missed calls are tracked, and a positive id with type
        // "4" reports that value as call duration, "1" for video, "2" for voice.
        TUICallKitImpl.Companion.setOnHangupListener((id, userCode, callType, isMissed) -> {
            callId = "";
            isStartCalled = false;
            isCloseCamera = false;
            TRTCHelper.getInstance().isSingleCalling = false;
            if (isMissed) {
                System.out.println("lll----> ---------");
                callEvent(new CallEvent(userCode, callType));
                System.out.println("lll----> ---------");

                if (id > 0 && TextUtils.equals(callType, "4")) {
                    imActVM.reportCallDuration(
                            QyCommon.currentVideo ? "1" : "2",
                            userCode,
                            id + "");
                }
            }
            // A non-zero id stops the balance poll and the forced hang-up, and closes any open
            // balance warning.
            if (id != 0) {
                handler.removeCallbacks(runnable);
                videoCloseHandler.removeCallbacks(videoCloseRunnable);
                if (warningNoticeDialog != null && warningNoticeDialog.isShowing()) {
                    Log.d("webSocket消息", "===关闭提示弹窗===");
                    warningNoticeDialog.dismiss();
                }
            }
            // For sex "1" a non-zero id is passed on as the call time for the call-end message.
            if (id != 0) {
                if (TextUtils.equals(userDataBean.getSex(), "1")) {
                    //通话存好消息
                    voiceOrVideoModifyMessage(userCode, id);
                }
            }
        });

        // Runs on each call timer tick. The female side checks income every 60 units; every other
        // user registers the call, hangs up if no call id comes, and checks assets once per
        // 30-unit window. Tick 1 starts the balance poll for all users.
        TUICallKitImpl.Companion.setOnTimeListener(new TUICallKitImpl.OnTimeListener() {
            @Override
            public void timeChange(long time, CallInfo callInfo, String userCode) {
                // The current media type is recorded so asset checks, snapshots and reports use
                // the right call kind.
                if (callInfo.getMediaType() != null) {
                    QyCommon.currentVideo = callInfo.getMediaType() == CallMediaType.Video;
                }
                // isSingleCalling is set within the first 10 units, if the hang-up listener has
                // not already reset it.
                if (!TRTCHelper.getInstance().isSingleCalling && time < 10) {
                    TRTCHelper.getInstance().isSingleCalling = true;
                }
                String sex = userDataBean.getSex();
                if (TextUtils.equals(sex, "2")) {//女端
                    //计算女端当前时间是否能结束通话
                    if (time % 60 == 50) {
                        // Example: ticks 50, 110 and 170 each send checkIncome for the peer.
                        imActVM.checkIncome(userCode);
                    }
                } else {
                    // Tick 0 marks the end, clearing the call id and registration flag.
                    if (time == 0) {//结束
                        callId = "";
                        isStartCalled = false;
                    } else if (time >= 1 && !isStartCalled) {
                        // The first tick from 1 onward registers the call once, resets the asset
                        // windows and closes the camera if requested.
                        lastAssetCheckWindow = 0;
                        isStartCalled = true;
                        if (QyCommon.currentVideo && isCloseCamera) {
                            DeviceStore.Companion.shared().closeLocalCamera();
                            isCloseCamera = false;
                        }
                        imActVM.startCall(userCode);
                    } else if (time >= 5 && isStartCalled && TextUtils.isEmpty(callId)) {
                        //没有拿到通话ID，关闭音视频
                        hangup();
                        // Reached from tick 5 with registration sent but no call id yet; the call
                        // ends and is tracked with type "11".
                        callEvent(new CallEvent(userCode, "11"));
                    } else {
                        // Example: ticks 1 to 29 give window 0 and send nothing; tick 31 gives
                        // window 1 and checks once; ticks 32 to 59 skip; tick 60 checks again.
                        long currentWindow = time / 30;
                        if (currentWindow > lastAssetCheckWindow) {
                            lastAssetCheckWindow = currentWindow;
                            imActVM.isEnoughAssets(QyCommon.currentVideo ? "3" : "2", userCode, callId);
                        }
                    }
                    // Video calls take snapshots at ticks 10, 30 and 50.
                    if (time == 10 || time == 30 || time == 50) {
                        if (QyCommon.currentVideo) {
                            snapshot();
                        }
                    }
                }
                // The poll starts only on a tick equal to 1; counters reset and the user's sex is
                // saved alongside.
                if (time == 1) {
                    taskCount = 0;
                    taskCloseCount = 0;
                    MainActivity.this.userCode = userCode;
                    handler.post(runnable);
                    SharedPreferencesUtils.saveInt(MainActivity.this, "user_info_sex", Integer.parseInt(userDataBean.getSex()));
                }
            }
        });
    }

    /**
     * The call-end message is handled one second after hang-up, with the media type and the user's
     * code and sex.
     */
    private void voiceOrVideoModifyMessage(String userCode, int time) {
        tv_MessageNum.postDelayed(() -> CallMessageHelper.INSTANCE.handleCallEnd(userCode, time, QyCommon.currentVideo, userDataBean.getUsercode(), userDataBean.getSex()), 1000);
    }

    /**
     * Listens for CALL_PROMPTS messages and connects with the user's token as a query parameter.
     */
    private void startWebSocket() {
        WebSocketManager.INSTANCE.addMessageListener(this, message -> {
            if (TextUtils.equals(message.getType(), "CALL_PROMPTS")) {
                SocketMessage.DataBean data = message.getData();
                if (data != null) {
                    String msg = data.getMessage();
                    data.getDisplaySeconds();
                    // Prompts show as a toast or as a warning dialog on the top activity; the
                    // dialog is kept so the hang-up listener can close it.
                    if (data.isToast()) {
                        ToastshowUtils.showToastSafe(msg);
                    } else {
                        warningNoticeDialog = new WarningNoticeDialog();
                        warningNoticeDialog.createDialog(BaseAppLication.getTopActivity(), "温馨提示", msg);
                    }
                }
            }
        });
        // Connection URL is the runtime_url from the system config.
        String runtimeUrl = ConfigHelper.getSystemConfig().getRuntime_url();
        WebSocketManager.INSTANCE.connect(runtimeUrl + "?token=" + userDataBean.getToken());
    }

    private WarningNoticeDialog warningNoticeDialog;

    /**
     * Queries call balance for the peer, type "3" for video, "2" for voice. It may show a reminder
     * and, for sex "1", open recharge after 1.5 s; payType 2 sets the forced hang-up timer.
     */
    private void callBalanceRemind(String otherCode) {
        //通话中查询余额提醒
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.CALL_BALANCE_REMIND);
        request.params("toUserCode", otherCode)
                .params("type", QyCommon.currentVideo ? "3" : "2")
                .headers("token", userDataBean.getToken()).accessToken(true).timeStamp(true)
                .execute(
                        new SimpleCallBack<String>() {
                            @Override
                            public void onSuccess(String s) {
                                Log.i("通话余额提醒", "-------通话余额提醒----------" + s);
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    int code = jsonObject.getInt("code");
                                    if (code == 0) {

                                        JSONObject data = jsonObject.getJSONObject("data");
                                        if (data != null) {
                                            // needRemind 1 shows the server message; only sex "1"
                                            // gets the recharge dialog after it.
                                            int needRemind = data.getInt("needRemind");
                                            if (needRemind == 1) {
                                                ToastshowUtils.showToastSafe(data.getString("message"));
                                                if (userDataBean.getSex().equals("1")) {
                                                    tv_special.postDelayed(() -> payDialog(), 1500);
                                                }
                                            }

                                            // Each poll replaces the forced hang-up: payType 2
                                            // with a positive delayCloseTime reschedules it, any
                                            // other answer cancels it. Example: 45 received at
                                            // second 20 ends the call near second 65 unless a
                                            // later poll changes it.
                                            int payType = data.getInt("payType");
                                            if (payType == 2) {
                                                int delayCloseTime = data.getInt("delayCloseTime");
                                                if (delayCloseTime > 0) {
                                                    videoCloseHandler.removeCallbacks(videoCloseRunnable);
                                                    videoCloseHandler.postDelayed(videoCloseRunnable, delayCloseTime * 1000L);
                                                } else {
                                                    videoCloseHandler.removeCallbacks(videoCloseRunnable);
                                                }
                                            } else {
                                                videoCloseHandler.removeCallbacks(videoCloseRunnable);
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ApiException e) {

                            }
                        });
    }

    /**
     * Snapshots the peer's video and uploads it through imCheckVM; a null bitmap is skipped.
     */
    private void snapshot() {
        TRTCCloud.sharedInstance(this).snapshotVideo(txCode, 0, 0, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                if (bitmap == null) {
                    return;
                }
                try {
                    //截屏上传
                    imCheckVM.reportImage(bitmap, txCode, MainActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Ends the current call through the call engine; both results are ignored.
     */
    private void hangup() {
        TUICallEngine.createInstance(this).hangup(new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int errCode, String errMsg) {
            }
        });
    }

    /**
     * Checks balance and prices before accepting an incoming call, storing the peer id and gift
     * target. Network errors or missing data hang up; a non-zero code only shows the message.
     */
    private void isBlackInfo(String otherId, boolean isVideo) {
        txCode = otherId;
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_ISBLACK);
        request.params("tengxuncode", otherId).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hangup();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optInt("code") == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data == null) {
                            hangup();
                            return;
                        }
                        int diamonds = data.optInt("diamonds");
                        String videoPrice = data.optString("videoPrice");
                        String voicePrice = data.optString("voicePrice");
                        int freeTime = data.optInt("freetime");
                        sendUserId = data.optString("otherId");
                        //空的时候的默认值赋上
                        if (TextUtils.isEmpty(videoPrice)) {
                            videoPrice = "0";
                        }
                        if (TextUtils.isEmpty(voicePrice)) {
                            voicePrice = "0";
                        }
                        int videoP = 0;
                        int voiceP = 0;
                        try {
                            videoP = Integer.parseInt(videoPrice);
                            voiceP = Integer.parseInt(voicePrice);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // Video is refused only when the price exceeds the balance and no free
                        // time remains; voice ignores free time. Example: 30 diamonds, video price
                        // 50, freetime 0 opens recharge; freetime 60 accepts.
                        if (isVideo && videoP > diamonds && freeTime <= 0) {
                            payDialog();
                        } else if (!isVideo && voiceP > diamonds) {
                            payDialog();
                        } else {//余额够打电话
                            acceptCall(otherId);
                        }
                    } else {
                        ToastUtil.toastShortMessage(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Accepts the active call and, on success, tracks it with type "2"; failure is ignored.
     */
    private void acceptCall(String otherId) {// 接听通话来电
        isShow = true;
        CallStore.Companion.getShared().accept(new CompletionHandler() {
            @Override
            public void onSuccess() {
                callEvent(new CallEvent(otherId, "2"));
            }

            @Override
            public void onFailure(int code, String desc) {

            }
        });
    }

    /**
     * Opens the diamond recharge dialog on the top activity; the success callback does nothing.
     */
    private void payDialog() {
        DialogChargeDiamond chargeDiamond = new DialogChargeDiamond(BaseAppLication.getTopActivity());
        chargeDiamond.setIPayListener(new DialogChargeDiamond.IPayListener() {
            @Override
            public void paySuccess() {

            }
        });
        chargeDiamond.getD().show();
    }

    /**
     * Lazily builds the badge bounce: translationY 0, -15, 0, 15, 0 pixels over 500 ms, repeating
     * forever. false pauses it instead of cancelling, so a later start resumes the same animator.
     */
    public void msgAnim(boolean isStart) {
        if (obj == null) {
            obj = ObjectAnimator.ofFloat(tv_MessageNum, "translationY", 0f, -15f, 0f, 15f, 0f);
            obj.setRepeatCount(ObjectAnimator.INFINITE);
            obj.setInterpolator(new LinearInterpolator());
            obj.setDuration(500);
        }
        if (isStart) {
            obj.start();
        } else {
            obj.pause();
        }
    }

    /**
     * Posts location fields, sent empty from onCreate; on success, an empty stored address reloads
     * the user info.
     */
    private void getUpDataGpsData(String lon, String lat, String shi) {
        HttpParams params = new HttpParams();
        params.put("lon", lon + "");
        params.put("lat", lat + "");
        params.put("shi", shi + "");
        PostRequest request = EasyHttp.post(BaseNetWorkAllApi.APP_updateWeiZhi);
        request.params(params).accessToken(true).timeStamp(true).execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                hideLoading();
                Log.i("====更新位置onError==", "==" + e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                Log.i("====更新位置信息==", "==" + response);
                if (TextUtils.isEmpty(UserBeanHelper.getUserBean(MainActivity.this).getData().getAddress())) {
                    userInfoVM.getUserInfo();
                }
            }
        });
    }

    /**
     * Shows the level detail at most once per day using a date and count stored as JSON.
     */
    private void checkRemind() {//每天一次展示当前等级详情
        if (spUtil == null) {
            spUtil = new SharedPreferencesUtil(this);
        }
        // An empty stored value starts from a new bean.
        String json = (String) spUtil.getSharedPreference(SP_GODDESS_REMIND, "");
        RemindDynamicBean bean;
        if (!TextUtils.isEmpty(json)) {
            bean = new Gson().fromJson(json, RemindDynamicBean.class);
        } else {
            bean = new RemindDynamicBean();
        }

        // Example: a bean from yesterday with count 1 resets to today and 0, so the detail is
        // requested and count 1 saved; a second call today skips it.
        String now = DateUtil.getToday();
        if (!TextUtils.equals(bean.date, now)) {//如果不是同一天，则计数重置为0，可再出现
            bean.date = now;
            bean.count = 0;
        }
        if (bean.count < 1) {//每天只出现一次
            bean.count++;
            spUtil.put(SP_GODDESS_REMIND, new Gson().toJson(bean));
            // The request result opens the level detail dialog through the initVM observer.
            userInfoVM.getCurrentLevelDetail();
        }
    }
}
