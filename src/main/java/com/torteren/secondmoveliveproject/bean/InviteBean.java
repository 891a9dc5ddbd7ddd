package com.torteren.secondmoveliveproject.bean;

public class InviteBean {
    private String inviteUrlNan;
    private String inviteUrlNv;
    private String ruleTxt;
    private int bindAuth;
    private String email;

    public String getInviteUrlNan() {
        return inviteUrlNan;
    }

    public String getInviteUrlNv() {
        return inviteUrlNv;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public int getBindAuth() {
        return bindAuth;
    }

    public String getEmail() {
        return email;
    }
}
