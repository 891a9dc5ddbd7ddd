package com.by.im.message;

public class ImCrazyAdventureManMessage {
    private String redPackId;
    private int type;
    private int taskId;
    private String resourceUrl;
    private int duration;
    private int isReal;
    private int state;

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
    }

    public void setState(int state) {
        this.state = state;
    }
}
