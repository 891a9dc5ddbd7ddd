package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class OneKeyHiBean {
    private int id;
    private String content;
    private int imageShoot;
    private int voiceSize;
    private int oneChatSendNum;
    private int oneChatReplyNum;
    private int oneChatstate;
    private boolean selected;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public int getImageShoot() {
        return imageShoot;
    }

    public int getVoiceSize() {
        return voiceSize;
    }

    public int getOneChatSendNum() {
        return oneChatSendNum;
    }

    public int getOneChatReplyNum() {
        return oneChatReplyNum;
    }

    public int getOneChatstate() {
        return oneChatstate;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
