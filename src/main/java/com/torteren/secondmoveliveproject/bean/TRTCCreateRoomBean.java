package com.torteren.secondmoveliveproject.bean;

public class TRTCCreateRoomBean {
    private String roomId;
    private String userSig;
    private String tengxuncode;

    public String getRoomId() {
        return roomId;
    }

    public String getUserSig() {
        return userSig;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }
}
