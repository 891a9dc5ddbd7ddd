/*
 * The outer class has no fields; its nested DataBean is the shared shape for dynamic items.
 * DyNamicListDataBean.DataBean extends it, so both lists use one set of fields. Only givenum and
 * dzstate have setters, so a like action can update count and state on the existing item while the
 * rest stays as filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class HotDynamicBean {

    public static class DataBean {
        private int id;
        private int userid;
        private String nick;
        private String pic;
        private String message;
        private int givenum;
        private int dzstate;
        private int imageType;
        /**
         * Returned as held, so it may be null if never filled, and changes made to the returned
         * list reach this item.
         */
        private List<String> imageList;
        private int seconds;
        private int isJoin;
        /**
         * lon and lat are Strings, so any distance math needs them parsed first.
         */
        private String lon;
        private String lat;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getMessage() {
            return message;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getImageType() {
            return imageType;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public int getSeconds() {
            return seconds;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }
    }
}
