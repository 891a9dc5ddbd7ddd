package com.by.im.message;

public class ImCrazyAdventureMessage {
    private String giftsId;
    private String giftImg;
    private String giftsName;
    private String giftsPrice;
    private String svgaUrl;
    private int state;
    private String text;
    private String resourceUrl;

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

    public void setState(int state) {
        this.state = state;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
