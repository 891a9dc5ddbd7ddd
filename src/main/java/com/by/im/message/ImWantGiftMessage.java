/*
 * Holds one gift's ID, image, name, price and SVGA URL as strings; there are only getters, so the
 * fields keep null unless something outside this class fills them.
 */
package com.by.im.message;

public class ImWantGiftMessage {
    private String giftsId;
    private String img;
    private String giftsName;
    private String giftsPrice;
    private String svgaUrl;

    public String getGiftsId() {
        return giftsId;
    }

    public String getImg() {
        return img;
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
}
