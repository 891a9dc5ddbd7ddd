/*
 * Holds one article with its counters and its author's fields in a single flat object. Only the
 * three counters and action have setters, so code can update likes, comments, views and the like
 * state in place after the object is filled, while every other field keeps the value it was given.
 * Implementing Serializable lets an instance be passed whole where Java serialization is used, and
 * every field is a String or an int.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

/**
 * 文章（列表、详情）：作者字段 userId / nick / pic / sex / definition，action 1 为已点赞
 */
public class DynamicBean implements Serializable {
    private String id;
    private String headline;
    private String content;
    private String image1;
    private int laudCount;
    private int commentNum;
    private int browseCount;
    private String createTime;
    private int action;
    private String describe;
    private String userId;
    private String nick;
    private String pic;
    private int sex;
    private String definition;

    public String getId() {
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

    /**
     * Nothing here ties this count to action, so a caller that changes one must change the other
     * itself, e.g. setting action to 1 and raising a count of 10 to 11.
     */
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

    public String getDescribe() {
        return describe;
    }

    public String getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getSex() {
        return sex;
    }

    public String getDefinition() {
        return definition;
    }
}
