/*
 * Read-only comment record with author, text, an optional image and the nickname being replied to.
 * action is the only field with a setter. It can be changed on a comment already loaded while the
 * other fields stay as received.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleCommentBean {
    private int id;
    private int userId;
    private String nick;
    private String pic;
    private String content;
    private String image;
    private String replyNick;
    private String createTime;
    private int action;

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

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }

    public String getReplyNick() {
        return replyNick;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * An int code that this class does not define. A setter exists, so it may differ from what the
     * server sent.
     */
    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
