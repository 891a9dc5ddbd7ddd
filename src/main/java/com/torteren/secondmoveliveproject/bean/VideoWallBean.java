/*
 * Read-only record for one video-wall entry: a user's ids, nickname, sex, age, online status,
 * video and video price. With no setters or constructor, each field stays at its default (0 or
 * null) unless a reflective deserializer fills it.
 */
package com.torteren.secondmoveliveproject.bean;

public class VideoWallBean {
    private int id;
    private String usercode;
    private String tengxuncode;
    private String nick;
    private int sex;
    private int age;
    private int onlinestatus;
    private String video;
    private String videoPrice;

    public int getId() {
        return id;
    }

    public String getUsercode() {
        return usercode;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoPrice() {
        return videoPrice;
    }
}
