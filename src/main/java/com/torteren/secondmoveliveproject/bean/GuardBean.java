/*
 * The outer class has no fields; only the nested DataBean carries data, one user per instance.
 */
package com.torteren.secondmoveliveproject.bean;

public class GuardBean {

    public static class DataBean {
        private String userId;
        private String nick;
        private String bgbeizhu;
        private String pic;
        /**
         * sex is a String here, unlike the int sex of the other user beans, so compare it as text.
         */
        private String sex;
        private int onlinestatus;

        public String getUserId() {
            return userId;
        }

        public String getNick() {
            return nick;
        }

        public String getBgbeizhu() {
            return bgbeizhu;
        }

        public String getPic() {
            return pic;
        }

        public String getSex() {
            return sex;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }
    }
}
