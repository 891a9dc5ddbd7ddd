/*
 * Read-only record of two users' pictures and nicknames plus giftPic, diamond and createTime.
 * diamond is a String, so any arithmetic needs parsing first, which fails on non-numeric text.
 */
package com.torteren.secondmoveliveproject.bean;

public class CoupleBean {
    private String userPic;
    private String userNick;
    private String otherPic;
    private String otherNick;
    private String giftPic;
    private String diamond;
    private String createTime;

    public String getUserPic() {
        return userPic;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getOtherPic() {
        return otherPic;
    }

    public String getOtherNick() {
        return otherNick;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public String getDiamond() {
        return diamond;
    }

    public String getCreateTime() {
        return createTime;
    }
}
