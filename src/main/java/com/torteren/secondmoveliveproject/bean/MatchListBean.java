/*
 * Three String fields, roomId, pic and diamond, each read through a getter and null when unset.
 */
package com.torteren.secondmoveliveproject.bean;

public class MatchListBean {
    private String roomId;
    private String pic;
    private String diamond;

    public String getRoomId() {
        return roomId;
    }

    public String getPic() {
        return pic;
    }

    public String getDiamond() {
        return diamond;
    }
}
