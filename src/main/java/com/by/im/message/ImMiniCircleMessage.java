package com.by.im.message;

public class ImMiniCircleMessage {
    private String circleId;
    private String circleName;
    private String circleCover;
    private String circleDesc;

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public void setCircleCover(String circleCover) {
        this.circleCover = circleCover;
    }

    public void setCircleDesc(String circleDesc) {
        this.circleDesc = circleDesc;
    }
}
