/*
 * Minimal read-only online-user entry: just an id and a picture string.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleOnlineUserBean {
    private int id;
    private String pic;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }
}
