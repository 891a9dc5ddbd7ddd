package com.by.im.event;

import com.by.im.message.ImCrazyAdventureMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageUnlockAdventureEvent {
    public String userid;
    public ImCrazyAdventureMessage bean;
    public V2TIMMessage customMsg;

    public MessageUnlockAdventureEvent(String userid, ImCrazyAdventureMessage bean, V2TIMMessage customMsg) {
        this.userid = userid;
        this.bean = bean;
        this.customMsg = customMsg;
    }
}
