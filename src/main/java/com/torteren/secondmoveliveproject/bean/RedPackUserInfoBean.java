/*
 * One entry of a red-packet detail list, with nick, head picture, creation time and price, all
 * Strings. It is Serializable so it can travel inside RedPackInfoBean.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class RedPackUserInfoBean implements Serializable {
    private String nick;
    private String userheads;
    private String createTime;
    private String price;

    public String getNick() {
        return nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPrice() {
        return price;
    }
}
