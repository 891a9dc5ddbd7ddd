package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

public class CircleSignInInfoBean implements Serializable {
    private int groupId;
    private int isSign;
    private int taskType;
    private String updateTime;
    private int surplusDia;
    private int manDia;
    private int woManDia;

    public int getGroupId() {
        return groupId;
    }

    public int getIsSign() {
        return isSign;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getSurplusDia() {
        return surplusDia;
    }

    public int getManDia() {
        return manDia;
    }

    public int getWoManDia() {
        return woManDia;
    }
}
