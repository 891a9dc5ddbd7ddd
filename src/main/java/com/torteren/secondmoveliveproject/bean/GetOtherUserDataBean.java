/*
 * Describes another user through the nested DataBean only; the outer class has no fields, so the
 * DataBean is used on its own. DataBean is Serializable and holds only String and int fields, so
 * it can be carried whole through Java serialization. All fields are private with getters and no
 * setters, so values stay as filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class GetOtherUserDataBean {

    public static class DataBean implements Serializable {
        private int id;
        private String nick;
        private int sex;
        private String tengxuncode;
        private String usercode;
        private String bgbeizhu;
        private String nanid;
        private String nvid;
        /**
         * Both prices are Strings here, while MinePersonalBean.DataBean holds videoPrice and
         * voicePrice as int, so comparing them needs a parse first.
         */
        private String videoPrice;
        private String voicePrice;
        private int isCanVideo;
        private String noVideoReason;

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public int getSex() {
            return sex;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getBgbeizhu() {
            return bgbeizhu;
        }

        public String getNanid() {
            return nanid;
        }

        public String getNvid() {
            return nvid;
        }

        public String getVideoPrice() {
            return videoPrice;
        }

        public String getVoicePrice() {
            return voicePrice;
        }

        public int getIsCanVideo() {
            return isCanVideo;
        }

        public String getNoVideoReason() {
            return noVideoReason;
        }
    }
}
