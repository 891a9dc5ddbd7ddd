/*
 * Read-only post record holding the author's nickname, userheads, message, one image string and
 * creation time, all as strings. These stay null unless a deserializer fills them.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 专属空间里的打卡动态（DialogZoneSign 发布的文字和图片）
 */
public class ZoneDynamicBean {
    private String nick;
    private String userheads;
    private String message;
    private String image;
    private String createTime;

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getCreateTime() {
        return createTime;
    }
}
