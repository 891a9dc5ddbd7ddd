/*
 * Holds a recommended user's nick, pic, age and address, each read through a getter. userid has no
 * accessor in this class.
 */
package com.torteren.secondmoveliveproject.bean.onekeyHi;

public class RecommendHiUserBean {
    /** 用户 id：MainActivity 把列表原样发回一键搭讪 */
    private int userid;
    private String nick;
    private String pic;
    private int age;
    private String address;

    public String getNick() {
        return nick;
    }

    public String getPic() {
        return pic;
    }

    public int getAge() {
        return age;
    }

    public String getAddress() {
        return address;
    }
}
