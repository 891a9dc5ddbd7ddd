/*
 * Wraps a list of entries, each a read-only DataBean. money and day are Strings, so numeric use
 * needs parsing and must handle null or non-numeric text.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class PictureFrameBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String imgurl;
        private String name;
        private String money;
        /**
         * svgaAddress can be null for entries that have none.
         */
        private String svgaAddress;
        private String day;

        public int getId() {
            return id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getSvgaAddress() {
            return svgaAddress;
        }

        public String getDay() {
            return day;
        }
    }
}
