/*
 * Outgoing gift description built through setters: a type, text, uuid, image, gift name, count,
 * id, price and svga address, all kept as Strings.
 */
package com.torteren.secondmoveliveproject.bean;

public class SendGifts1v1Bean {
    /**
     * type, text, giftsId, giftsPrice and svgaUrl have setters but no getters, so Java callers can
     * write them but only reflection can read them back.
     */
    private String type;
    private String text;
    private String uuid;
    private String img;
    private String giftsName;
    /**
     * giftsNum is a String, so a caller doing arithmetic on it must parse it first.
     */
    private String giftsNum;
    private String giftsId;
    private String giftsPrice;
    private String svgaUrl;

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getGiftsNum() {
        return giftsNum;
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

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }
}
