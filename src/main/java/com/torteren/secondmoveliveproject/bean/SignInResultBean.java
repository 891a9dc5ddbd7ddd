/*
 * Read-only result holding a diamond String and two int counts, freetime and chatCoupons, which
 * read 0 when absent.
 */
package com.torteren.secondmoveliveproject.bean;

public class SignInResultBean {
    private String diamond;
    private int freetime;
    private int chatCoupons;

    public String getDiamond() {
        return diamond;
    }

    public int getFreetime() {
        return freetime;
    }

    public int getChatCoupons() {
        return chatCoupons;
    }
}
