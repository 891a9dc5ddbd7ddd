package com.by.im.message;

public class ImAutoMatchMessage {
    private int type;
    private String chatID;
    private String name;
    private String icon;
    private String age;
    private String video;
    private String videoPrice;
    private int onlinestatus;

    public int getType() {
        return type;
    }

    public String getChatID() {
        return chatID;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getAge() {
        return age;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoPrice() {
        return videoPrice;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }
}
