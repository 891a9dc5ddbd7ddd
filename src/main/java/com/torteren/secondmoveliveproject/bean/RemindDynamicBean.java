/*
 * Mutable pair of a date string and an int count that defaults to 0.
 */
package com.torteren.secondmoveliveproject.bean;

public class RemindDynamicBean {
    public String date;
    public int count;
}
