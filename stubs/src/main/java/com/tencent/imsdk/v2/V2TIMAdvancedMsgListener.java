// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): advanced message listener (whole messages).
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
