package com.by.im.event;

import com.by.im.message.ImExchangePicMessage;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ExchangePicEvent {
    public V2TIMMessage data;
    public ImExchangePicMessage bean;

    public ExchangePicEvent(V2TIMMessage data, ImExchangePicMessage bean) {
        this.data = data;
        this.bean = bean;
    }
}
