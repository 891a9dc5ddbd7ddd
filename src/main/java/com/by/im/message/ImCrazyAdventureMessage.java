package com.by.im.message;

public class ImCrazyAdventureMessage {
    private String giftsId;
    private String giftImg;
    private String giftsName;
    private String giftsPrice;
    private String svgaUrl;
    private String text;
    private String resourceUrl;
    private int state;

    public String getGiftsId() {
        return giftsId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public String getGiftsPrice() {
        return giftsPrice;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getText() {
        return text;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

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

    public void setText(String text) {
        this.text = text;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setState(int state) {
        this.state = state;
    }
}
