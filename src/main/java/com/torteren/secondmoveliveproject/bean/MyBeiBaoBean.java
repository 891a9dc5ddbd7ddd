/*
 * Wraps a list of entries, each a DataBean of an id, names, picture and effect addresses, a
 * goldmoney amount, counts and flags. Fields are private with getters only, so they can be set
 * only by reflection or within the class.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class MyBeiBaoBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String createtime;
        private String gifteffects;
        private String giftname;
        private String picture;
        /**
         * goldmoney is a double, so sums over many entries can drift by floating-point rounding;
         * compare with a tolerance rather than ==.
         */
        private double goldmoney;
        /**
         * The count and flag fields are int and read 0 when absent, which cannot be told apart
         * from a real 0.
         */
        private int liwushuliang;
        private int shifouquanfu;
        private int status;
        private String svgaaddress;
        private String version;

        public int getId() {
            return id;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getGifteffects() {
            return gifteffects;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getPicture() {
            return picture;
        }

        public double getGoldmoney() {
            return goldmoney;
        }

        public int getLiwushuliang() {
            return liwushuliang;
        }

        public int getShifouquanfu() {
            return shifouquanfu;
        }

        public int getStatus() {
            return status;
        }

        public String getSvgaaddress() {
            return svgaaddress;
        }

        public String getVersion() {
            return version;
        }
    }
}
