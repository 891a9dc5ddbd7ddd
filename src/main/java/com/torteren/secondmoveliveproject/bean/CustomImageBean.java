/*
 * Public-field record of an image's id, url, state and type, with width and height.
 */
package com.torteren.secondmoveliveproject.bean;

public class CustomImageBean {
    public int id;
    public String url;
    public int state;
    public int type;
    public int width;
    public int height;
}
