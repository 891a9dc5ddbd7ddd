package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class DynamicBean implements Serializable {
    private int id;
    private String headline;
    private String content;
    private String image1;
    private int laudCount;
    private int commentNum;
    private int browseCount;
    private String createTime;
    private int action;

    public int getId() {
        return id;
    }

    public String getHeadline() {
        return headline;
    }

    public String getContent() {
        return content;
    }

    public String getImage1() {
        return image1;
    }

    public int getLaudCount() {
        return laudCount;
    }

    public void setLaudCount(int laudCount) {
        this.laudCount = laudCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
