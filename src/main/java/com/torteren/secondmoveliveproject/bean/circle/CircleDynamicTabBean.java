/*
 * Read-only pair of an id and its text. Both keep their defaults unless a deserializer fills them.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 圈子里发动态可选的话题标签
 */
public class CircleDynamicTabBean {
    private int id;
    private String content;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
