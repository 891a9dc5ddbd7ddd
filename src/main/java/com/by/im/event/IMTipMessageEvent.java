package com.by.im.event;

import com.by.im.message.ImSpanMessage;
import com.tencent.imsdk.v2.V2TIMUserInfo;

public class IMTipMessageEvent {
    public ImSpanMessage bean;
    public V2TIMUserInfo sender;

    public IMTipMessageEvent(ImSpanMessage bean, V2TIMUserInfo sender) {
        this.bean = bean;
        this.sender = sender;
    }
}
