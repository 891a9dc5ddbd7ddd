// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit): the one call session of this stand-in.
// start() opens CallMainActivity; once connected (accept) the time listener hears every second;
// hangup() closes the screen, leaves the call record (a custom message, inviter to invitee) in the
// one-to-one conversation as the call service's signalling does, and tells the hang-up listener the
// talk seconds and the peer.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.ImServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

public class TUICallKitImpl {
    public static final Companion Companion = new Companion();

    public interface OnHangupListener {
        /**
         * @param duration talk seconds (0 when the call never connected)
         * @param userCode the peer
         * @param callType "4": a call ended
         * @param isMissed true when the end is to be reported (the call had connected)
         */
        void onHangup(int duration, String userCode, String callType, boolean isMissed);
    }

    public interface OnTimeListener {
        void timeChange(long time, CallInfo callInfo, String userCode);
    }

    public static final class Companion {
        private OnHangupListener hangupListener;
        private OnTimeListener timeListener;
        private Handler handler;
        private long seconds;
        private boolean connected;
        private WeakReference<Activity> screen;

        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                CallInfo info = activeCall();
                if (!connected || info == null) return;
                seconds++;
                if (timeListener != null) timeListener.timeChange(seconds, info, peer(info));
                handler().postDelayed(this, 1000);
            }
        };

        private Companion() {
        }

        public void setOnHangupListener(OnHangupListener listener) {
            hangupListener = listener;
        }

        public void setOnTimeListener(OnTimeListener listener) {
            timeListener = listener;
        }

        public CallInfo activeCall() {
            return CallStore.Companion.getShared().getObserverState().getActiveCall().getValue();
        }

        public boolean isConnected() {
            return connected;
        }

        public long getSeconds() {
            return seconds;
        }

        /** The other side: the first invitee of an outgoing call, the inviter of an incoming one. */
        public String peer(CallInfo info) {
            String me = V2TIMManager.getInstance().getLoginUser();
            if (info.getInviterId() != null && !info.getInviterId().equals(me)) return info.getInviterId();
            return info.getInviteeIds().isEmpty() ? "" : info.getInviteeIds().get(0);
        }

        /** Makes info the active call and opens the call screen; false while another call is active. */
        public boolean start(Context context, CallInfo info) {
            if (activeCall() != null) return false;
            connected = false;
            seconds = 0;
            CallStore.Companion.getShared().getObserverState().getActiveCall().setValue(info);
            Intent intent = new Intent(context, CallMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        public void connect() {
            if (connected || activeCall() == null) return;
            connected = true;
            seconds = 0;
            handler().postDelayed(tick, 1000);
        }

        /** False when there is no active call. */
        public boolean hangup() {
            CallInfo info = activeCall();
            if (info == null) return false;
            handler().removeCallbacks(tick);
            boolean wasConnected = connected;
            int duration = (int) seconds;
            connected = false;
            seconds = 0;
            CallStore.Companion.getShared().getObserverState().getActiveCall().setValue(null);
            Activity activity = screen == null ? null : screen.get();
            if (activity != null && !activity.isFinishing()) activity.finish();
            screen = null;
            String record = "{\"businessID\":\"av_call\",\"call_type\":" + (info.getMediaType() == CallMediaType.Video ? 2 : 1)
                    + ",\"duration\":" + duration + "}";
            ImServer.sendC2C(info.getInviterId(), info.getInviteeIds().get(0),
                    V2TIMManager.getMessageManager().createCustomMessage(record.getBytes(StandardCharsets.UTF_8)));
            if (hangupListener != null) hangupListener.onHangup(duration, peer(info), "4", wasConnected);
            return true;
        }

        public void attach(Activity activity) {
            screen = new WeakReference<>(activity);
        }

        private Handler handler() {
            if (handler == null) handler = new Handler(Looper.getMainLooper());
            return handler;
        }
    }
}
