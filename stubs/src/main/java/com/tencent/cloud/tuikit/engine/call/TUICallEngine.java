// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine.call): ends the active call of the call-kit stand-in.
package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKitImpl;

public class TUICallEngine {
    private static TUICallEngine instance;

    /**
     * The context is ignored here, while the SDK's engine builds on it.
     */
    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) instance = new TUICallEngine();
        return instance;
    }

    public void hangup(TUICommonDefine.Callback callback) {
        if (TUICallKitImpl.Companion.hangup()) {
            if (callback != null) callback.onSuccess();
        } else if (callback != null) {
            callback.onError(-1, "no active call");
        }
    }
}
