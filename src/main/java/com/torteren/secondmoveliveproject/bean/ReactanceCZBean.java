/*
 * Wraps a list of entries of three Strings each (neirong, time, qianshu), read only through
 * getters; time is raw text and is not parsed here.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class ReactanceCZBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String neirong;
        private String time;
        private String qianshu;

        public String getNeirong() {
            return neirong;
        }

        public String getTime() {
            return time;
        }

        public String getQianshu() {
            return qianshu;
        }
    }
}
