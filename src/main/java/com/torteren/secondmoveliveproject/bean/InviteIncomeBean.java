/*
 * Only an empty nested DataBean; neither class holds any field.
 */
package com.torteren.secondmoveliveproject.bean;

public class InviteIncomeBean {

    public static class DataBean {
    }
}
