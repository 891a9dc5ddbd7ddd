/*
 * Carries one message String that only the constructor sets, plus the constant TAG.
 */
package com.torteren.secondmoveliveproject.bean;

public class SignOutBean {
    public static final String TAG = "signOut";

    private String eventMsg;

    public SignOutBean(String eventMsg) {
        this.eventMsg = eventMsg;
    }

    public String getEventMsg() {
        return eventMsg;
    }
}
