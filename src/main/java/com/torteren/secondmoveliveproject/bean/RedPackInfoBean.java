package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

public class RedPackInfoBean implements Serializable {
    private int id;
    private String nick;
    private String userheads;
    private String content;
    private int isGet;
    private int playType;
    private int packetsType;
    private int num;
    private int receiveNum;
    private String price;
    private String receivePrice;
    private List<RedPackUserInfoBean> redPacketsDetails;

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getContent() {
        return content;
    }

    public int getIsGet() {
        return isGet;
    }

    public int getPlayType() {
        return playType;
    }

    public int getPacketsType() {
        return packetsType;
    }

    public int getNum() {
        return num;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public String getPrice() {
        return price;
    }

    public String getReceivePrice() {
        return receivePrice;
    }

    public List<RedPackUserInfoBean> getRedPacketsDetails() {
        return redPacketsDetails;
    }
}
