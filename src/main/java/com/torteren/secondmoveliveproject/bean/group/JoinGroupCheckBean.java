/*
 * Holds an id, nick, pic and int state for one group join check entry, each read-only through its
 * getter.
 */
package com.torteren.secondmoveliveproject.bean.group;

public class JoinGroupCheckBean {
    private int id;
    private String nick;
    private String pic;
    private int state;

    public int getId() {
        return id;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getState() {
        return state;
    }
}
