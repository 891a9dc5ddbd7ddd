package com.by.im.event;

public class MessageMinCircleEvent {
    public String circleId;

    public MessageMinCircleEvent(String circleId) {
        this.circleId = circleId;
    }
}
