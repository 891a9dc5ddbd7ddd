/*
 * Read-only guard-list row with a nickname, a picture string and an int intimacy, the same type as
 * CircleBean's own intimacy field.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleGuardBean {
    private String nick;
    private String pic;
    private int intimacy;

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getIntimacy() {
        return intimacy;
    }
}
