/*
 * Event holding a payment outcome. The constructor sets only result, which leaves cancel at false.
 */
package com.torteren.secondmoveliveproject.bean;

public class WxPayEvent {
    private boolean result;
    private boolean cancel;

    public WxPayEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isCancel() {
        return cancel;
    }
}
