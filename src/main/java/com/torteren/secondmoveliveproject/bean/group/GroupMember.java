/*
 * Describes one group member by userId, nick, pic and the int values role, state and online. Each
 * is read through a getter and there are no setters, so an instance can't be changed through this
 * class.
 */
package com.torteren.secondmoveliveproject.bean.group;

public class GroupMember {
    private int userId;
    private String nick;
    private String pic;
    private int role;
    private int state;
    private int online;

    public int getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getRole() {
        return role;
    }

    public int getState() {
        return state;
    }

    public int getOnline() {
        return online;
    }
}
