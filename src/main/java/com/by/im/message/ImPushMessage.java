package com.by.im.message;

public class ImPushMessage {
    private String ids;

    public String getIds() {
        return ids;
    }
}
