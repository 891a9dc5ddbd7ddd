/*
 * Read-only order line with an int type code, a double amount and a creation time kept as text.
 */
package com.torteren.secondmoveliveproject.bean.circle;

public class CircleOrderBean {
    private int type;
    private double money;
    private String createtime;

    public int getType() {
        return type;
    }

    public double getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }
}
