package com.by.im.message;

public class ImInviteZoneMessage {
    private String giftsId;
    private String giftImg;
    private String giftsName;
    private String giftsPrice;
    private String svgaUrl;
    private String name;

    public void setGiftsId(String giftsId) {
        this.giftsId = giftsId;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public void setGiftsPrice(String giftsPrice) {
        this.giftsPrice = giftsPrice;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
