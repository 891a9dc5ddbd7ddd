/*
 * Wraps a list of read-only user entries whose fields match FansDataBean's entries except that
 * there is no guanzhu flag; no setter exists, so values come only from whatever fills the private
 * fields.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class FriendsBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int userid;
        private String usericon;
        private String usernick;
        /**
         * usersex is an int here as in FansDataBean, unlike GuardBean's String sex.
         */
        private int usersex;
        private String qianming;
        private String isVip;

        public int getUserid() {
            return userid;
        }

        public String getUsericon() {
            return usericon;
        }

        public String getUsernick() {
            return usernick;
        }

        public int getUsersex() {
            return usersex;
        }

        public String getQianming() {
            return qianming;
        }

        public String getIsVip() {
            return isVip;
        }
    }
}
