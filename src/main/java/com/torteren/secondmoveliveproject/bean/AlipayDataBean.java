package com.torteren.secondmoveliveproject.bean;

public class AlipayDataBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
