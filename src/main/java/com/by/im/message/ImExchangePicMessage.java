package com.by.im.message;

public class ImExchangePicMessage {
    private String content;
    private String sendUserID;
    private String sendNick;
    private String sendIcon;
    private String sendExchangeUrl;
    private String receivedExchangeUrl;
    private int isReal;
    private int isRealResponse;
    private int state;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendUserID(String sendUserID) {
        this.sendUserID = sendUserID;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public void setSendIcon(String sendIcon) {
        this.sendIcon = sendIcon;
    }

    public void setSendExchangeUrl(String sendExchangeUrl) {
        this.sendExchangeUrl = sendExchangeUrl;
    }

    public void setReceivedExchangeUrl(String receivedExchangeUrl) {
        this.receivedExchangeUrl = receivedExchangeUrl;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setIsRealResponse(int isRealResponse) {
        this.isRealResponse = isRealResponse;
    }

    public void setState(int state) {
        this.state = state;
    }
}
