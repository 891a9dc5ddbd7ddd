/*
 * Plain mutable holder for one payment option. The constructor sets typeId, name and iconRes and
 * leaves description and icon null.
 */
package com.torteren.secondmoveliveproject.utils;

/**
 * 支付方式：typeId "1" 支付宝，"2" 微信；icon 为网络图标，为空时用本地 iconRes
 */
public class PayModelBean {
    public String typeId;
    public String name;
    public String description;
    public String icon;
    public int iconRes;

    public PayModelBean(String typeId, String name, int iconRes) {
        this.typeId = typeId;
        this.name = name;
        this.iconRes = iconRes;
    }
}
