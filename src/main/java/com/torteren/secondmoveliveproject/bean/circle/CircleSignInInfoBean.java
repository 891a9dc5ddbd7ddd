/*
 * Serializable sign-in state for one circle: a signed flag, task type, update time, diamond
 * amounts and daily counters. The diamond amounts (surplusDia, manDia, woManDia, receiveDia) are
 * whole numbers held as int. There is no serialVersionUID, so changing the fields breaks reading
 * copies serialized before.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

public class CircleSignInInfoBean implements Serializable {
    private int groupId;
    private int isSign;
    private int taskType;
    /**
     * Kept as a string, so comparing it with the current date needs parsing first.
     */
    private String updateTime;
    private int surplusDia;
    private int manDia;
    private int woManDia;
    /** 今日浏览、签到、在线人数，已领走的钻石 */
    private int visitNum;
    private int signinNum;
    private int onlineNum;
    private int receiveDia;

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

    public int getVisitNum() {
        return visitNum;
    }

    public int getSigninNum() {
        return signinNum;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public int getReceiveDia() {
        return receiveDia;
    }
}
