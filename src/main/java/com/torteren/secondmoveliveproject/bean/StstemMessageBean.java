/*
 * Wraps a list of entries of four Strings (title, message, image, createtime) that can be read
 * only through getters. image may be null when unset, and createtime is raw text that this class
 * never parses.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class StstemMessageBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String message;
        private String image;
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
