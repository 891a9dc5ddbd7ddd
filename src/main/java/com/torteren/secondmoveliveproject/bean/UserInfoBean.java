/*
 * Holds one user's record under data: identity and profile strings, int prices and flags, intimacy
 * and level values, and nested VIP, settings, task and clock-in data. Access is mixed. Some fields
 * are private with getters, others are public and read or written directly, so search for both
 * styles when renaming. The outer class and each nested class declared here implement
 * Serializable.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String nick;
        private String pic;
        private int sex;
        private int age;
        private int states;
        private String tengxuncode;
        /**
         * type has a setter but no getter, so code can change it while only reflection can read
         * it.
         */
        private String type;
        private String xingxiang;
        private String mysign;
        private String address;
        private String zhiyename;
        private String shengao;
        private String mobileNum;
        public String wechatNum;
        /**
         * videoPrice and voicePrice are ints here, unlike the String prices in NearbyPeopleBean,
         * so values can move between the two only through conversion.
         */
        public int videoPrice;
        public int voicePrice;
        /**
         * isCanSay and isCanVideo are int codes, each paired with a String reason field; the class
         * does not tie a reason to any code value.
         */
        public int isCanSay;
        public String noSayReason;
        public int isCanVideo;
        public String noVideoReason;
        public String nanid;
        public String nvid;
        public String bgbeizhu;
        public int integral;
        public String definition;
        public int goddessLevel;
        public int wealthLevel;
        public VipMapBean vipMap;
        public UserSettingBean userSetting;
        public List<TaskBean> relationTasks;
        /**
         * diaIntimacy is a String while diaIntimacyLevel and diaIntimacyNext are ints, so
         * comparing them needs parsing first.
         */
        public String diaIntimacy;
        public int diaIntimacyLevel;
        private int diaIntimacyNext;
        private int intimacy;
        private int integralLook;
        private int clockInDay;
        private String peibanCreateTime;
        /**
         * clockInsByIntegral, like relationTasks, is null when unset, so check it before
         * iterating.
         */
        private List<ClockInsByIntegralBean> clockInsByIntegral;

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getStates() {
            return states;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        /**
         * This is the only setter on DataBean. It mutates the shared object, so every holder of
         * the same instance sees the new type.
         */
        public void setType(String type) {
            this.type = type;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public String getMysign() {
            return mysign;
        }

        public String getAddress() {
            return address;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public String getShengao() {
            return shengao;
        }

        public String getMobileNum() {
            return mobileNum;
        }

        public int getDiaIntimacyNext() {
            return diaIntimacyNext;
        }

        public int getIntimacy() {
            return intimacy;
        }

        public int getIntegralLook() {
            return integralLook;
        }

        public int getClockInDay() {
            return clockInDay;
        }

        public String getPeibanCreateTime() {
            return peibanCreateTime;
        }

        public List<ClockInsByIntegralBean> getClockInsByIntegral() {
            return clockInsByIntegral;
        }

        /**
         * VipMapBean, UserSettingBean and ClockInsByIntegralBean are Serializable so they can be
         * serialized along with DataBean; isVip is a String, not a boolean.
         */
        public static class VipMapBean implements Serializable {
            private String isVip;

            public String getIsVip() {
                return isVip;
            }
        }

        public static class UserSettingBean implements Serializable {
            /**
             * isLookWechat is public and also has a getter, while isLookMobile and intimacyLook
             * are private; all three read 0 when unset.
             */
            public int isLookWechat;
            private int isLookMobile;
            private int intimacyLook;

            public int getIsLookWechat() {
                return isLookWechat;
            }

            public int getIsLookMobile() {
                return isLookMobile;
            }

            public int getIntimacyLook() {
                return intimacyLook;
            }
        }

        public static class ClockInsByIntegralBean implements Serializable {
            /**
             * type, day and integral are ints that read 0 when absent, while icon and content stay
             * null.
             */
            private int type;
            private int day;
            private int integral;
            private String icon;
            private String content;

            public int getType() {
                return type;
            }

            public int getDay() {
                return day;
            }

            public int getIntegral() {
                return integral;
            }

            public String getIcon() {
                return icon;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
