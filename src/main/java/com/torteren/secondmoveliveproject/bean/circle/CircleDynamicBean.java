package com.torteren.secondmoveliveproject.bean.circle;

import java.io.Serializable;

public class CircleDynamicBean implements Serializable {
    private int id;
    private int userId;
    private int groupId;
    private String nick;
    private String headImage;
    private String tengxuncode;
    private String content;
    private String image;
    private String video;
    private String videoCover;
    private String voice;
    private int voiceTime;
    private String position;
    private String lon;
    private String lat;
    private int trendstype;
    private int trendsState;
    private String rejectReason;
    private int role;
    private int isJoin;
    private int isTop;
    private int isEssence;
    private int isMoney;
    private String moneyNum;
    private int isMoneyimageNum;
    private int isBuy;
    private int buyUserNum;
    private String buyMoneyNum;
    private int action;
    private int laudCount;
    private int browseCount;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getNick() {
        return nick;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public String getPosition() {
        return position;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public int getTrendstype() {
        return trendstype;
    }

    public int getTrendsState() {
        return trendsState;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public int getRole() {
        return role;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public int getIsTop() {
        return isTop;
    }

    public int getIsEssence() {
        return isEssence;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public int getIsMoneyimageNum() {
        return isMoneyimageNum;
    }

    public int getIsBuy() {
        return isBuy;
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getBuyUserNum() {
        return buyUserNum;
    }

    public String getBuyMoneyNum() {
        return buyMoneyNum;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }
}
