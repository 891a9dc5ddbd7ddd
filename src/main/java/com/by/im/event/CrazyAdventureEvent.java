package com.by.im.event;

public class CrazyAdventureEvent {
    public int type;
    public String redId;

    public CrazyAdventureEvent(int type, String redId) {
        this.type = type;
        this.redId = redId;
    }
}
