/*
 * Two public String fields read and written directly, with no accessors.
 */
package com.torteren.secondmoveliveproject.bean;

public class H5WXPayBean {
    public String mwebUrl;
    public String orderno;
}
