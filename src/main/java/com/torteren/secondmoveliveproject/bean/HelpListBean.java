/*
 * Wraps a list of title and content text pairs; the list getter returns null when no list was set.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class HelpListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
