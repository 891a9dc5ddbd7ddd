// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit): places a call by opening the call screen.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMManager;

import java.util.List;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.call.CallInfo;
import io.trtc.tuikit.atomicxcore.api.call.CallMediaType;
import io.trtc.tuikit.atomicxcore.api.call.CallParams;

public class TUICallKit {
    private static TUICallKit instance;
    private Context context;

    private TUICallKit() {
    }

    /** One kit per process, on the application that asks for it. */
    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) instance = new TUICallKit();
        instance.context = context.getApplicationContext();
        return instance;
    }

    /** There is no transcriber in this stand-in. */
    public void enableAITranscriber(boolean enable) {
    }

    public void calls(List<String> userIdList, CallMediaType mediaType, CallParams params, CompletionHandler completion) {
        if (userIdList == null || userIdList.isEmpty()) {
            if (completion != null) completion.onFailure(-1, "no invitee");
            return;
        }
        CallInfo info = new CallInfo(V2TIMManager.getInstance().getLoginUser(), userIdList, mediaType);
        if (!TUICallKitImpl.Companion.start(context, info)) {
            if (completion != null) completion.onFailure(-1, "a call is already active");
            return;
        }
        if (completion != null) completion.onSuccess();
    }
}
