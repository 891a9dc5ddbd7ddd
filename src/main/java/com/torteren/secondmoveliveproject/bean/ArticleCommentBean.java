/*
 * Mutable comment record with a getter and setter for each field except definition. Int fields
 * sex, vipState and action read as 0 when never set.
 */
package com.torteren.secondmoveliveproject.bean;

public class ArticleCommentBean {
    private String id;
    /**
     * superId and parentId default to the string "0" rather than null, so a bean built without
     * them still returns a string.
     */
    private String superId = "0";
    private String parentId = "0";
    private String userId;
    private String nick;
    private String userheads;
    private int sex;
    private int vipState;
    /**
     * It has no setter, so code using the bean can read definition but not change it.
     */
    private String definition;
    private String content;
    private String replyNick;
    private String createTime;
    private int action;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSuperId() {
        return superId;
    }

    public void setSuperId(String superId) {
        this.superId = superId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserheads() {
        return userheads;
    }

    public void setUserheads(String userheads) {
        this.userheads = userheads;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVipState() {
        return vipState;
    }

    public void setVipState(int vipState) {
        this.vipState = vipState;
    }

    public String getDefinition() {
        return definition;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public void setReplyNick(String replyNick) {
        this.replyNick = replyNick;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
