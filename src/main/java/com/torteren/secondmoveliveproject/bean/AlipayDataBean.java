/*
 * Holds a msg and a plain string data value, readable only through getters.
 */
package com.torteren.secondmoveliveproject.bean;

public class AlipayDataBean {
    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
