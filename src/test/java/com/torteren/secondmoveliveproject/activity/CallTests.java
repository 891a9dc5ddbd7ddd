package com.torteren.secondmoveliveproject.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.by.im.utils.IMWindowsHelper;
import com.by.im.utils.TRTCHelper;
import com.galsabex.common.QyCommon;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;
import com.torteren.secondmoveliveproject.AppHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the call tests share: the man and the woman of the seed, their main screen, the call clock, the IM history. */
final class CallTests {
    static final String MAN = "13800000001";
    static final String WOMAN = "13800000002";
    /** Their IM / TRTC ids (tengxuncode) */
    static final String MAN_ID = "10001";
    static final String WOMAN_ID = "10002";

    private CallTests() {
    }

    /** Starts the app, logs in as phone and opens the main screen the login leads to. */
    static MainActivity openMain(String phone) throws Exception {
        Intent next = AppHost.startAndLogin(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.runFor(1500);
        // the user closes what the main screen opens on start (the daily sign-in) before going on
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        return main;
    }

    /** The user has allowed camera and microphone (the system's permission dialog). */
    static void allowCameraAndMicrophone() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Lets n seconds of app time pass one by one, each followed by the network answers it caused. */
    static void secondsPass(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            AppHost.runFor(120);
        }
    }

    /** The logged-in user's newest messages with peer, newest first. */
    static List<V2TIMMessage> history(String peer) throws InterruptedException {
        List<V2TIMMessage> out = new ArrayList<>();
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        AppHost.runFor(200);
        return out;
    }

    /** Ends what a test left of a call: the call-kit call, the TRTC room and its state, the floating window. */
    static void endCalls() {
        TUICallKitImpl.Companion.hangup();
        TRTCHelper trtc = TRTCHelper.getInstance();
        trtc.getMCloud().exitRoom();
        trtc.roomSig = null;
        trtc.roomId = 0;
        trtc.otherUserId = "";
        trtc.isMatching = false;
        trtc.isSingleCalling = false;
        QyCommon.rejectIncomingCall = false;
        IMWindowsHelper.Companion.getInstance().destory();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
