/*
 * Wraps a list of gift records in which every field, including the two counts liwushuliang and
 * meilishuliang, is a String.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class GifsListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String touxiang;
        private String mingzi;
        private String liwu;
        private String liwutupian;
        /**
         * Held as a String, so any arithmetic on it first needs a parse, which throws on empty or
         * non-numeric text.
         */
        private String liwushuliang;
        private String meilishuliang;
        private String shijian;

        public String getTouxiang() {
            return touxiang;
        }

        public String getMingzi() {
            return mingzi;
        }

        public String getLiwu() {
            return liwu;
        }

        public String getLiwutupian() {
            return liwutupian;
        }

        public String getLiwushuliang() {
            return liwushuliang;
        }

        public String getMeilishuliang() {
            return meilishuliang;
        }

        public String getShijian() {
            return shijian;
        }
    }
}
