package com.by.im.message;

public class ImRedPackMessage {
    private String rid;
    private int playType;
    private String content;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
