package com.by.im.message;

public class ImGiftMessage {
    private String type;
    private String text;
    private String uuid;
    private String img;
    private String giftsName;
    private String giftsNum;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;
    private String money;
    private String receiveId;
    private String receiveUserName;
    private String sendUserName;

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }
}
