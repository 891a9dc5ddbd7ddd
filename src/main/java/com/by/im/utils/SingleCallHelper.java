/*
 * Drives the billing side of a one-to-one call on top of TRTCHelper, whose video-availability and
 * per-second tick callbacks it installs. On each tick it stores the elapsed seconds, runs the fee
 * steps and tells IRoomUserListener. Users whose sex value is 2 trigger an income check once a
 * minute. Everyone else starts a call record on the first tick, rechecks assets every 30-second
 * window and reports snapshots. False or empty server answers end the call through hangup. A
 * main-thread loop polls a balance-reminder endpoint, which can schedule a delayed forced hangup.
 */
package com.by.im.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.presenter.IMActVM;
import com.torteren.secondmoveliveproject.presenter.IMCheckVM;
import com.torteren.secondmoveliveproject.utils.DialogChargeDiamond;
import com.torteren.secondmoveliveproject.utils.ToastshowUtils;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;
import com.tencent.RxRetrofitHttp.EasyHttp;
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only one instance exists, and TRTCHelper's two callbacks point here only once getInstance has
 * built it. TRTCHelper.release also calls getInstance.
 */
public class SingleCallHelper {
    //记录上次检查余额的时间窗口
    private int lastAssetCheckWindow = 0;
    //通话已进行的秒数
    public int seconds;
    // 通话ID（用于扣费逻辑）
    private String callId;
    private static SingleCallHelper singleCallHelper;
    private IMActVM vm;
    private IMCheckVM imCheckVM;
    public IRoomUserListener iRoomUserListener;
    /**
     * The other party's id is copied on tick 1. The reminder loop and TRTCHelper.release read it,
     * so it survives TRTCHelper.otherUserId being cleared.
     */
    public String userCode;

    private SingleCallHelper() {
        initVM();
        initListener();
    }

    public static SingleCallHelper getInstance() {
        if (singleCallHelper == null) {
            singleCallHelper = new SingleCallHelper();
        }
        return singleCallHelper;
    }

    //初始化监听
    private void initVM() {
        vm = new IMActVM();
        imCheckVM = new IMCheckVM();
        // A false income-check answer ends the whole call through hangup.
        vm.getCheckoutIncomeResult().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (!aBoolean) hangup();
            }
        });
        vm.getStartCallResult().observeForever(new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // An empty call id means the call record was not started, so the call ends.
                // Otherwise the id is kept and one asset check runs at once, before the 30-second
                // window checks in checkoutFee take over.
                if (TextUtils.isEmpty(str)) {
                    hangup();
                } else {
                    callId = str;
                    vm.isEnoughAssets("10", TRTCHelper.getInstance().otherUserId, callId);
                }
            }
        });
        vm.isEnoughAssetsResult().observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false asset answer ends the call the same way.
                if (!aBoolean) hangup();
            }
        });
    }

    //初始化监听
    private void initListener() {
        // TRTCHelper has a single ITRTCListener slot, so this replaces any listener set there
        // before.
        TRTCHelper.getInstance().itrtcListener = new TRTCHelper.ITRTCListener() {
            @Override
            public void otherJoinRoom(String otherUserId, boolean available) {
                System.out.println(String.format("woolin---->userId:%s available:%s ", otherUserId, available));
                if (iRoomUserListener != null) {
                    iRoomUserListener.userStatus(otherUserId, available);
                }
                if (available) {
                    System.out.println("woolin---->initListener SingleCallHelper:");

                } else {
                    // The remote video is gone. The duration message is written while seconds
                    // still holds this call's value, because TRTCHelper calls release right after
                    // this callback returns and zeroes it there.
                    IMHelper.insertLocalTextMessage(TRTCHelper.getInstance().otherUserId, UserBeanHelper.getUserBean(BaseAppLication.getApplication())
                            .getData().getTengxuncode() + "", null, "抢单通话时长" + getTimerText(), "");
                    TRTCHelper.getInstance().otherUserId = "";
                    // Only the reminder loop and any pending forced hangup stop here. Unlike
                    // hangup, no duration report or room disband is sent.
                    getInstance().destory();
                    System.out.println("woolin---->release222222");

                }
            }
        };
        TRTCHelper.getInstance().iTimeCallback = new TRTCHelper.ITimeCallback() {
            @Override
            public void timeCallback(int seconds, boolean isFirst) {
                System.out.println(String.format("woolin---->second:%s", seconds));
                SingleCallHelper.this.seconds = seconds;
                checkoutFee(isFirst);
                if (iRoomUserListener != null) {
                    iRoomUserListener.callingTime(seconds);
                }
                // TRTCHelper counts from 0, so second 1 is the second tick, one second after the
                // video appeared. The counters and the asset window reset for the new call, and
                // the reminder loop starts at once.
                if (seconds == 1) {
                    taskCount = 0;
                    taskCloseCount = 0;
                    lastAssetCheckWindow = 0;
                    userCode = TRTCHelper.getInstance().otherUserId;
                    handler.post(runnable);
                }
            }
        };
    }

    private int taskCount;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each run sends one reminder request and then reschedules itself. Started at second 1, it
     * fires 9 s later and then every 10 s, so requests land near seconds 1, 10, 20, 30 and on,
     * until destory or TRTCHelper.release removes it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            taskCount++;
            callBalanceRemind(userCode);
            // 核心点：每次都使用 postDelayed，而不是循环
            if (taskCount == 1) {
                handler.postDelayed(this, 9000); // 再次延迟 9 秒
            } else {
                handler.postDelayed(this, 10000); // 再次延迟 10 秒
            }
        }
    };

    private int taskCloseCount;
    Handler videoCloseHandler = new Handler(Looper.getMainLooper());
    Runnable videoCloseRunnable = new Runnable() {
        @Override
        public void run() {
            hangup();
        }
    };

    /**
     * Sends the other party's id, plus type "3" when QyCommon.currentVideo is true or "2"
     * otherwise. onError does nothing, so a failed request leaves any scheduled hangup as it was.
     */
    private void callBalanceRemind(String toUserCode) {
        EasyHttp.post(BaseNetWorkAllApi.CALL_BALANCE_REMIND)
                .params("toUserCode", toUserCode) // 直接调用add方法，流式接口
                .params("type", QyCommon.currentVideo == false ? "2" : "3") // 直接调用add方法，流式接口
                .accessToken(true)
                .timeStamp(true)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {


                    }

                    @Override
                    public void onSuccess(String o) {
                        Log.i("通话余额提醒", "-------通话余额提醒----------" + o);
                        // Only code 0 is handled. A missing key throws JSONException, which is
                        // printed and skips the remaining steps, the hangup-timer update included.
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject(o);
                            int statusCode = jsonObject.getInt("code");//获取状态吗
                            if (statusCode == 0) {
                                org.json.JSONObject data = jsonObject.getJSONObject("data");
                                if (data != null) {
                                    int needRemind = data.getInt("needRemind");//是否需要提醒【0：不需要；1：需要】
                                    if (needRemind == 1) {
                                        ToastshowUtils.showToastSafe(data.getString("message"));//提醒语
                                        if (UserBeanHelper.getUserBean(BaseAppLication.getApplication()).getData().getSex() == 1) {
                                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                                payDialog();
                                            }, 1500);
                                        }
                                    }
                                    int payType = data.getInt("payType");//支付类型
                                    // Example: payType 2 with delayCloseTime 30 replaces any
                                    // pending hangup with one 30 000 ms away. A later reply with 0
                                    // or another payType cancels it, so each reply restates the
                                    // deadline.
                                    if (payType == 2) {
                                        int isForceClose = data.getInt("delayCloseTime");//延迟挂断的秒数，大于0时启动挂断任务
                                        if (isForceClose > 0) {
                                            //启动定时关闭通话
                                            videoCloseHandler.removeCallbacks(videoCloseRunnable);
                                            videoCloseHandler.postDelayed(videoCloseRunnable, isForceClose * 1000L);
                                            Log.i("通话余额提醒", "-------启动挂断任务----------");
                                        } else {
                                            //结束检测挂断任务
                                            videoCloseHandler.removeCallbacks(videoCloseRunnable);
                                            Log.i("通话余额提醒", "-------结束挂断任务----------");

                                        }
                                    } else {
                                        //结束检测挂断任务
                                        videoCloseHandler.removeCallbacks(videoCloseRunnable);
                                        Log.i("通话余额提醒", "-------结束挂断任务----------");

                                    }
                                }
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The success callback is empty, so paying through this dialog does not cancel a scheduled
     * hangup from here.
     */
    public void payDialog() {
        DialogChargeDiamond helper = new DialogChargeDiamond(BaseAppLication.getTopActivity());
        helper.setIPayListener(new DialogChargeDiamond.IPayListener() {
            @Override
            public void paySuccess() {

            }
        });
        helper.getD().show();
    }

    /**
     * Runs on every tick, after seconds has been stored. The sex value picks between the income
     * check and the call-record, asset and snapshot steps.
     */
    private void checkoutFee(boolean isFirst) {
        if (2 == UserBeanHelper.getUserBean(BaseAppLication.getApplication()).getData().getSex()) {
            //每分钟第50秒通知服务器给主播加钱
            if (50 == seconds % 60) {
                vm.checkIncome(TRTCHelper.getInstance().otherUserId);
            }
        } else {
            // 第一次进来开始记录时间

            if (isFirst) {
                // callId is cleared first, so no id from an earlier call is used until the
                // startCall observer stores the new one.
                callId = "";
                vm.startCall(TRTCHelper.getInstance().otherUserId);
            } else {
                // 计算新的时间窗口
                int currentWindow = seconds / 30;
                if (currentWindow > lastAssetCheckWindow) {
                    lastAssetCheckWindow = currentWindow;
                    // 时间窗口变化时调用扣费
                    if (TRTCHelper.getInstance().roomId != 0) {
                        vm.isEnoughAssets("10", TRTCHelper.getInstance().otherUserId, callId);
                    }

                }
            }

            // Only three snapshots are taken in a whole call.
            if ((10 == seconds || 30 == seconds || 50 == seconds)) {
                snapshot();
            }
        }
    }


    /**
     * A null bitmap is dropped, and errors from reportImage are printed, not rethrown.
     */
    private void snapshot() {
        TRTCCloud.sharedInstance(BaseAppLication.getApplication()).snapshotVideo(TRTCHelper.getInstance().otherUserId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, TRTCCloudDef.TRTC_SNAPSHOT_SOURCE_TYPE_STREAM, new TRTCCloudListener.TRTCSnapshotListener() {
            @Override
            public void onSnapshotComplete(Bitmap bitmap) {
                if (null == bitmap) return;
                try {
                    imCheckVM.reportImage(bitmap, TRTCHelper.getInstance().otherUserId, BaseAppLication.getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void destory() {
        handler.removeCallbacks(runnable);
        videoCloseHandler.removeCallbacks(videoCloseRunnable);
    }

    public void hangup() {
        System.out.println("woolin---->hangup");
        // The report and the local message need seconds and otherUserId, so they run before
        // TRTCHelper.release, which zeroes seconds and clears otherUserId. Nothing is reported if
        // no second was counted.
        if (0 < seconds) {
            vm.reportCallDuration("1", TRTCHelper.getInstance().otherUserId, seconds + "");
            IMHelper.insertLocalTextMessage(TRTCHelper.getInstance().otherUserId, UserBeanHelper.getUserBean(BaseAppLication.getApplication())
                    .getData().getTengxuncode() + "", null, "抢单通话时长" + getTimerText(), "");
        }
        destory();
        // Disband is requested only while roomId is non-zero; release later resets it to 0.
        if (0 != TRTCHelper.getInstance().roomId)
            vm.imRoomDisband("" + TRTCHelper.getInstance().roomId);
        IMWindowsHelper.Companion.getInstance().destory();



        System.out.println("woolin---->release333333");
        TRTCHelper.getInstance().release();
        if (iRoomUserListener != null) {
            iRoomUserListener.hangup();
        }
    }

    private String getTimerText() {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05. Hours
        // are not wrapped at 24.
        int hour = (int) seconds / 3600;
        int minute = (int) (seconds % 3600) / 60;
        int second = seconds % 60;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
    }

    public interface IRoomUserListener {
        void userStatus(String userId, boolean available);

        void hangup();

        void callingTime(int seconds);
    }

}
