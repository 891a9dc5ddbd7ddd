/*
 * Holds two nicknames, userNick and otherNick, readable only through getters.
 */
package com.torteren.secondmoveliveproject.bean;

public class DestinyPoolMsgBean {
    private String userNick;
    private String otherNick;

    public String getUserNick() {
        return userNick;
    }

    public String getOtherNick() {
        return otherNick;
    }
}
