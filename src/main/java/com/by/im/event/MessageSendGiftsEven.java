package com.by.im.event;

import com.by.im.message.ImWantGiftMessage;

public class MessageSendGiftsEven {
    public String userid;
    public ImWantGiftMessage bean;

    public MessageSendGiftsEven(String userid, ImWantGiftMessage bean) {
        this.userid = userid;
        this.bean = bean;
    }
}
