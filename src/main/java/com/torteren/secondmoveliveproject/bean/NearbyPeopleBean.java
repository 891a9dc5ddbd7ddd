/*
 * Models a list of nearby-user entries for a list that can mix user rows and banner rows. Each
 * DataBean implements MultiItemEntity, so a multi-type adapter asks getItemType which row layout
 * to use. itemType starts as TYPE_USER and is public, so whoever inserts a banner entry can
 * reassign it to TYPE_BANNER. Most profile fields are private with getters only; isBeckoning and
 * canVideoNum also have setters, and a few fields are plain public.
 */
package com.torteren.secondmoveliveproject.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class NearbyPeopleBean {
    /**
     * Item-type codes returned by getItemType. They must stay distinct, because the adapter maps
     * each value to one layout.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_BANNER = 2;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        /**
         * Every new DataBean starts at TYPE_USER (1) unless this field is reassigned, for example
         * to TYPE_BANNER (2).
         */
        public int itemType = TYPE_USER;
        private int userid;
        private String usercode;
        private String texcode;
        private String usernick;
        private String usericon;
        private int usersex;
        private int age;
        private String shengao;
        private String tizhong;
        private String qianming;
        private String address;
        private int onlinestatus;
        private int status;
        private int isReal;
        private String medal;
        private String voiceSignature;
        /**
         * voiceSignatureSeconds, videoPrice and voicePrice are Strings, so they need parsing
         * before numeric use and may be null.
         */
        private String voiceSignatureSeconds;
        private String videoPrice;
        private String voicePrice;
        private int wealthLevel;
        /**
         * vipMap may be null, so guard it before calling getIsVip; isVip is itself a String, not a
         * boolean.
         */
        private VipMapBean vipMap;
        private int isBeckoning;
        private int canVideoNum;
        public boolean videoIcon;
        public String xingxiang;
        public int goddessLevel;
        public String definition;

        @Override
        public int getItemType() {
            return itemType;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getTexcode() {
            return texcode;
        }

        public String getUsernick() {
            return usernick;
        }

        public String getUsericon() {
            return usericon;
        }

        public int getUsersex() {
            return usersex;
        }

        public int getAge() {
            return age;
        }

        public String getShengao() {
            return shengao;
        }

        public String getTizhong() {
            return tizhong;
        }

        public String getQianming() {
            return qianming;
        }

        public String getAddress() {
            return address;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public int getStatus() {
            return status;
        }

        public int getIsReal() {
            return isReal;
        }

        public String getMedal() {
            return medal;
        }

        public String getVoiceSignature() {
            return voiceSignature;
        }

        public String getVoiceSignatureSeconds() {
            return voiceSignatureSeconds;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public String getVoicePrice() {
            return voicePrice;
        }

        public int getWealthLevel() {
            return wealthLevel;
        }

        public VipMapBean getVipMap() {
            return vipMap;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        /**
         * isBeckoning and canVideoNum are the only private fields with setters, so they are the
         * values a caller can update on an existing item. The change stays in this object.
         */
        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public int getCanVideoNum() {
            return canVideoNum;
        }

        public void setCanVideoNum(int canVideoNum) {
            this.canVideoNum = canVideoNum;
        }

        public static class VipMapBean {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }
    }
}
