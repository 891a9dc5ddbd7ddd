/*
 * One previewed image holding just its URL; it is Serializable so lists of it can travel as
 * GPreviewActivity's Intent extra.
 */
package com.torteren.secondmoveliveproject.lookimage.bean;

import java.io.Serializable;

/**
 * 大图预览的一张图片
 */
public class ImageViewInfo implements Serializable {
    private String url;

    public ImageViewInfo() {
    }

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
