/*
 * Holds one sign-in entry for a circle: the poster's userId, nick, pic and role, the post's title,
 * content, taskType and source fields, and the int flags isMoney and isBuy. Every field is read
 * through a getter. Only action and laudCount have setters, so they are the only values that can
 * change after the object is built.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleSignInListBean {
    private int id;
    private int userId;
    private String nick;
    private String pic;
    private int role;
    private String title;
    private String content;
    private int taskType;
    private String sourceAddr;
    private int sourceTime;
    private String createTime;
    private int isMoney;
    private int isBuy;
    /**
     * This field and laudCount can be updated in place on an existing entry, while every other
     * field keeps the value it was built with.
     */
    private int action;
    private int laudCount;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getRole() {
        return role;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getTaskType() {
        return taskType;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public int getSourceTime() {
        return sourceTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public int getIsBuy() {
        return isBuy;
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
}
