// Stand-in for TUICallEngine (com.tencent.cloud.tuikit.engine.common): common callback.
package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {
    public interface Callback {
        void onSuccess();

        void onError(int errCode, String errMsg);
    }
}
