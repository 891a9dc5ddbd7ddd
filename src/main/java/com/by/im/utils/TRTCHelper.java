/*
 * Wraps the shared TRTCCloud for one-to-one calls: entering a room, local and remote video, camera
 * switching, and teardown in release. Its one cloud listener reacts only while roomSig is
 * non-empty. There, remote video turning available starts a TimeHandler that ticks once a second
 * into ITimeCallback. Video turning unavailable notifies ITRTCListener and IWomanEnterListener
 * before releasing. Call state lives in public fields shared with SingleCallHelper, and release
 * reads and resets SingleCallHelper's seconds too.
 */
package com.by.im.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.torteren.secondmoveliveproject.base.BaseAppLication;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;
import com.galsabex.common.QyCommon;
import com.galsabex.common.event.IMCallEvent;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

public class TRTCHelper {

    /**
     * Each of these is a single slot, so assigning one replaces the earlier listener.
     * SingleCallHelper fills itrtcListener and iTimeCallback.
     */
    public ITRTCListener itrtcListener;
    public IWomanEnterListener iWomanEnterListener;
    public ITimeCallback iTimeCallback;
    private static final int REQUEST_CAMERA_AND_MICROPHONE = 1;
    public boolean isSingleCalling;


    public interface ITRTCListener {
        void otherJoinRoom(String userId, boolean available);
    }

    public interface IWomanEnterListener {
        void womanJoinRoom(String userId, boolean available);
    }

    /**
     * Ticks start at second 0. isFirst is true for the first tick that reaches a non-null
     * callback, because firstCallback only flips when one is set.
     */
    public interface ITimeCallback {
        void timeCallback(int second, boolean isFirst);
    }

    private TRTCHelper() {
        initListener();
    }

    private static TRTCHelper trtcHelper;

    public TRTCCloud getMCloud() {
        return mCloud;
    }

    /**
     * Field initializers run before the constructor body, so mCloud is already set when the
     * constructor's initListener registers on it.
     */
    private TRTCCloud mCloud = TRTCCloud.sharedInstance(BaseAppLication.getApplication());

    public static TRTCHelper getInstance() {
        if (null == trtcHelper) {
            trtcHelper = new TRTCHelper();
        }
        return trtcHelper;
    }


    public void initListener() {

        mCloud.addListener(new TRTCCloudListener() {

            @Override
            public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
                super.onError(errorCode, errorMsg, extraInfo);
                System.out.println(String.format("woolin----> onError: code:%s message:%s", errorCode, errorMsg));
                String notifyMsg = "Error Code: " + errorCode + ", Error Message: " + errorMsg + ", extraInfo: " + extraInfo;
                System.out.println("xl----> " + notifyMsg);
            }

            @Override
            public void onEnterRoom(long elapsed) {
                super.onEnterRoom(elapsed);
                System.out.println("xl----> onEnterRoom" + elapsed);

            }

            @Override
            public void onExitRoom(int reason) {
                super.onExitRoom(reason);
                System.out.println("xl----> onExitRoom : " + reason);
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {

                super.onRemoteUserEnterRoom(userId);
                System.out.println("xl---->onRemoteUserEnterRoom userId:111111 " + userId);

                // A remote user entering while roomSig is set turns QyCommon.rejectIncomingCall
                // on; release turns it off again.
                if (!TextUtils.isEmpty(roomSig)) {
                    System.out.println("xl---->onRemoteUserEnterRoom userId:2222222 " + userId);
                    QyCommon.rejectIncomingCall = true;
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                super.onRemoteUserLeaveRoom(userId, reason);
                System.out.println("xl---->onRemoteUserLeaveRoom userId: " + userId + "    reason:" + reason);
                System.out.println("xl----> roomSig == null : " + roomSig);
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                super.onUserVideoAvailable(userId, available);
                System.out.println("xl---->" + userId + "   available " + available);
                System.out.println("xl---->onUserVideoAvailable 1  :" + userId + "    isMatching:" + isMatching);
                System.out.println("xl---->roomSig  :" + roomSig);
                // Video changes are ignored unless roomSig is set. release clears it, so callbacks
                // after teardown do nothing here.
                if (!TextUtils.isEmpty(roomSig)) {
                    System.out.println("xl---->onUserVideoAvailable 2");

                    // otherUserId is stored before the listeners run, because SingleCallHelper's
                    // listener reads it from this object rather than from the argument.
                    otherUserId = userId;
                    otherUserAvailable = available;
                    if (null != itrtcListener) {
                        itrtcListener.otherJoinRoom(userId, available);
                    }
                    if (null != iWomanEnterListener) {
                        iWomanEnterListener.womanJoinRoom(userId, available);
                    }
                    // The listeners ran first, so SingleCallHelper has written its duration
                    // message before release resets seconds and otherUserId.
                    if (!available) {
                        IMWindowsHelper.Companion.getInstance().destory();
                        release();
                    } else {
                        System.out.println("xl---->>> release true");
                        QyCommon.rejectIncomingCall = true;
                        // The handler is created once per call; the first tick, second 0, is
                        // sent only when no tick is already queued.
                        if (handler == null) {
                            handler = new TimeHandler();
                        }
                        if (!handler.hasMessages(0)) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }
            }
        });
    }


    /**
     * Request code 1 comes back to the activity's onRequestPermissionsResult; this class does not
     * handle the answer.
     */
    public void requestCameraAndMicrophonePermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO},
                REQUEST_CAMERA_AND_MICROPHONE);

    }


    //加入房间
    public void joinRoom(String userId, String userSig, int roomId) {
        // The roomId argument is not copied into the roomId field.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = 0; // TRTC SDKAppID
        params.userId = userId;
        params.userSig = userSig;
        params.roomId = roomId;
        mCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    public void setLocationPreview(TXCloudVideoView txCloudVideoView) {
        TRTCCloudDef.TRTCRenderParams params = new TRTCCloudDef.TRTCRenderParams();
        params.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL;
        params.mirrorType = TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_AUTO;
        mCloud.setLocalRenderParams(params);
        // 显示本地预览的视频画面
        mCloud.startLocalPreview(true, txCloudVideoView);
        // 启动本地音频的采集和发布
        mCloud.startLocalAudio(TRTCCloudDef.TRTC_AUDIO_QUALITY_SPEECH);
    }

    public void setRemoteView(String userId, TXCloudVideoView remoteView) {
        mCloud.startRemoteView(userId, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, remoteView);

    }


    /**
     * Switches only when the current camera differs from the one asked for, so repeating a request
     * does nothing. Passing true selects the front camera.
     */
    public void switchCamera(boolean isFrontCamera) {
        TXDeviceManager deviceManager = mCloud.getDeviceManager();
        if (deviceManager.isFrontCamera() && !isFrontCamera)
            deviceManager.switchCamera(false);
        if (!deviceManager.isFrontCamera() && isFrontCamera)
            deviceManager.switchCamera(true);


    }

    /**
     * The reminder loop stops first. The end-of-call report runs 1 s later with SingleCallHelper's
     * userCode and seconds as they are now; seconds then goes back to 0, so a later call that ends
     * before its first tick reports no time.
     */
    public void release() {
        SingleCallHelper.getInstance().handler.removeCallbacks(SingleCallHelper.getInstance().runnable);
        final String endUserCode = SingleCallHelper.getInstance().userCode;
        final int endSeconds = SingleCallHelper.getInstance().seconds;
        SingleCallHelper.getInstance().seconds = 0;

        //这里调用结束通话的接口
        if(UserBeanHelper.getUserBean(BaseAppLication.getApplication())
                .getData().getSex()==1){
            new Handler(Looper.getMainLooper()).postDelayed(()->{
                CallMessageHelper.INSTANCE.handleCallEnd(endUserCode,
                        endSeconds,true,
                        String.valueOf(UserBeanHelper.getUserBean(BaseAppLication.getApplication())
                                .getData().getTengxuncode()),
                        String.valueOf(UserBeanHelper.getUserBean(BaseAppLication.getApplication())
                                .getData().getSex()));
            },1000);

        }
        // Between ticks a running timer has message 0 queued. Removing it and dropping the handler
        // lets the next available video build a fresh TimeHandler.
        if (handler != null && handler.hasMessages(0)) {  //如果已开启定时器则移除
            handler.removeMessages(0);
            handler = null;
        }
        // Clearing roomSig switches off the video and remote-enter handling in the cloud listener
        // until a new roomSig is set.
        TRTCHelper.getInstance().roomSig = null;
        System.out.println("xl---->>> release false");
        QyCommon.rejectIncomingCall = false;
        // The next call's first tick is then second 0 with isFirst true, which is what starts
        // SingleCallHelper's call record.
        firstCallback = true;
        seconds = -1;
        roomId = 0;
        otherUserId = "";
        mCloud.stopLocalPreview();
        mCloud.stopLocalAudio();
        mCloud.stopAllRemoteView();
        mCloud.exitRoom();

        System.out.println("xl---->>> onCallReceived 5");

    }

    /**
     * Opening CallMainActivity clears isCallBckListener and posts IMCallEvent(false);
     * removeActivity sets the flag back.
     */
    public void addActivity(Activity activity) {
        if (activity instanceof CallMainActivity) {
            isCallBckListener = false;
            System.out.println("xl----> 0" );
            EventBus.getDefault().post(new IMCallEvent(false));
        }
    }

    public void removeActivity(Activity activity) {
        if (activity instanceof CallMainActivity) {
            isCallBckListener = true;
        }
    }

    public String otherUserId;
    /**
     * A value of 0 means no room. SingleCallHelper checks it before asset checks and room disband,
     * and release resets it.
     */
    public int roomId;
    public String roomSig;
    public boolean otherUserAvailable;
    public boolean isMatching = false;
    private boolean isCallBckListener = true;

    /**
     * Starts at -1 so that the first increment yields 0.
     */
    private int seconds = -1;
    private boolean firstCallback = true;
    private Handler handler;

    /**
     * Built with Handler's no-argument constructor, so it runs on the looper of the thread that
     * first sees the remote video become available.
     */
    private class TimeHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The count is raised, the callback told, and only then the next tick queued. The gap
            // between ticks is therefore one second plus the callback's running time.
            seconds++;
            if (null != iTimeCallback) {
                iTimeCallback.timeCallback(seconds, firstCallback);
                firstCallback = false;
            }
            System.out.println("xl-----callId:iTimeCallback "+(null==iTimeCallback));
            System.out.println("xl-----callId: " + seconds);
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }


}
