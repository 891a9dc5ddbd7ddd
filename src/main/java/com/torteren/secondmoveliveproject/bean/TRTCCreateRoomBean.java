/*
 * Read-only triple of an int roomId and two Strings, userSig and tengxuncode; roomId reads 0 when
 * unset.
 */
package com.torteren.secondmoveliveproject.bean;

public class TRTCCreateRoomBean {
    private int roomId;
    private String userSig;
    private String tengxuncode;

    public int getRoomId() {
        return roomId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }
}
