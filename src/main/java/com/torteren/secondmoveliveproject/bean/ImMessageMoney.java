/*
 * A single public String field, money, read and written directly.
 */
package com.torteren.secondmoveliveproject.bean;

public class ImMessageMoney {
    public String money;
}
