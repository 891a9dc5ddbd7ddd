package com.by.im.message;

public class ImSpanMessage {
    private int type;
    private String text;

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
