/*
 * Public mutable holder of an id, a sex code, a title and three content strings.
 */
package com.torteren.secondmoveliveproject.bean;

public class PickUpBean {
    public int id;
    public int sex;
    public String title;
    public String content1;
    public String content2;
    public String content3;
}
