package com.torteren.secondmoveliveproject.bean;

public class WxPayEvent {
    private boolean result;

    public WxPayEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
