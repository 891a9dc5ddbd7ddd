/*
 * Read-only list item with string id, pic, nick and integral and int sex and onlinestatus. The int
 * fields read as 0 when never set, and integral is text, not a number.
 */
package com.torteren.secondmoveliveproject.bean;

public class CoupleListBean {
    private String id;
    private String pic;
    private String nick;
    private int sex;
    private int onlinestatus;
    private String integral;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getNick() {
        return nick;
    }

    public int getSex() {
        return sex;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }

    public String getIntegral() {
        return integral;
    }
}
