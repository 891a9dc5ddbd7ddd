// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit.view): the call screen, built in code:
// the peer (the nickname its IM profile holds), the elapsed time, accept (incoming call; the app's
// CallEventUtils listener decides) and hang up.
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galsabex.im.CallEventUtils;
import com.galsabex.im.listener.ICustomCallListener;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;

import java.util.Collections;
import java.util.List;

import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallStore;

public class CallMainActivity extends FragmentActivity {
    private TextView tvTime;
    private Button btnAccept;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            showTime();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CallInfo info = TUICallKitImpl.Companion.activeCall();
        if (info == null) {
            finish();
            return;
        }
        TUICallKitImpl.Companion.attach(this);
        // The call screen here holds only the peer's name, the timer and two buttons. TUICallKit's
        // own call screen also renders the video views and offers microphone, speaker and camera
        // controls; this stub has none of them.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView tvPeer = new TextView(this);
        String kind = info.getMediaType() == CallMediaType.Video ? "视频通话 " : "语音通话 ";
        tvPeer.setText(kind + TUICallKitImpl.Companion.peer(info));
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(TUICallKitImpl.Companion.peer(info)),
                new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                    @Override
                    public void onSuccess(List<V2TIMUserFullInfo> users) {
                        if (!users.isEmpty()) tvPeer.setText(kind + users.get(0).getNickName());
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
        root.addView(tvPeer);
        tvTime = new TextView(this);
        root.addView(tvTime);
        boolean incoming = !String.valueOf(info.getInviterId()).equals(V2TIMManager.getInstance().getLoginUser());
        btnAccept = new Button(this);
        btnAccept.setText("接听");
        // 接听：App 注册了通话按钮监听（CallEventUtils）时交给它（它检查后再 accept），否则直接接
        btnAccept.setOnClickListener(v -> {
            ICustomCallListener listener = CallEventUtils.getCallListener();
            if (listener != null) listener.accept();
            else CallStore.Companion.getShared().accept(null);
        });
        btnAccept.setVisibility(incoming ? Button.VISIBLE : Button.GONE);
        root.addView(btnAccept);
        Button btnHangup = new Button(this);
        btnHangup.setText("挂断");
        btnHangup.setOnClickListener(v -> TUICallEngine.createInstance(this).hangup(null));
        root.addView(btnHangup);
        setContentView(root);
        handler.post(refresh);
    }

    private void showTime() {
        if (TUICallKitImpl.Companion.isConnected()) {
            long s = TUICallKitImpl.Companion.getSeconds();
            tvTime.setText(String.format("%02d:%02d", s / 60, s % 60));
            btnAccept.setVisibility(Button.GONE);
        } else {
            tvTime.setText("等待接听…");
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(refresh);
        super.onDestroy();
    }
}
