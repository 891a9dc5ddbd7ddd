/*
 * Flat read-only record of an id, a nick, a picture address and an int onlinestatus, which reads 0
 * when unset.
 */
package com.torteren.secondmoveliveproject.bean;

public class RecommendDZBean {
    private int id;
    private String nick;
    private String pic;
    private int onlinestatus;

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }
}
