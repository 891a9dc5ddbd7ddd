/*
 * Wraps a list of records in which leixing is an int and qianshu, neirong and time are Strings.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class GoldDetailDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String neirong;
        private String time;
        private int leixing;
        private String qianshu;

        public String getNeirong() {
            return neirong;
        }

        public String getTime() {
            return time;
        }

        public int getLeixing() {
            return leixing;
        }

        /**
         * qianshu is text, so summing records needs a parse of each value first.
         */
        public String getQianshu() {
            return qianshu;
        }
    }
}
