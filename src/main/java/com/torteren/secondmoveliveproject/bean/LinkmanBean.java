/*
 * One contact with Strings for tengxuncode, nick and pic and ints for ismoney, qinmidu and
 * onlinestatus; only getters exist.
 */
package com.torteren.secondmoveliveproject.bean;

public class LinkmanBean {
    /**
     * tengxuncode is a String here but an int in MinePersonalBean.DataBean.
     */
    private String tengxuncode;
    private String nick;
    private String pic;
    private int ismoney;
    private int qinmidu;
    private int onlinestatus;

    public String getTengxuncode() {
        return tengxuncode;
    }

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getIsmoney() {
        return ismoney;
    }

    public int getQinmidu() {
        return qinmidu;
    }

    public int getOnlinestatus() {
        return onlinestatus;
    }
}
