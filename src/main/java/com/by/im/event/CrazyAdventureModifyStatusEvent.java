package com.by.im.event;

import com.by.im.message.ImCrazyAdventureManMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

public class CrazyAdventureModifyStatusEvent {
    public ImCrazyAdventureManMessage bean;
    public int isAgree;
    public V2TIMMessage v2TIMMessage;

    public CrazyAdventureModifyStatusEvent(ImCrazyAdventureManMessage bean, int isAgree, V2TIMMessage v2TIMMessage) {
        this.bean = bean;
        this.isAgree = isAgree;
        this.v2TIMMessage = v2TIMMessage;
    }
}
