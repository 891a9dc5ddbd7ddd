/*
 * Models a reply with a code, a msg and a data part that holds a token and a UserBean. Callers
 * read code and msg from the outer object, then data's token and user. data and user are null
 * whenever they were never set, so each step needs a check. DataBean.setUser lets a caller replace
 * the user while the token stays unchanged.
 */
package com.torteren.secondmoveliveproject.bean.login;

/**
 * 登录回复：token 和登录用户
 */
public class LoginUserBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }

    public static class UserBean {
        private int id;
        private int sex;
        private String nick;
        private String pic;
        private String usercode;
        /**
         * tengxuncode is an int here, while usercode and loginname are Strings.
         */
        private int tengxuncode;
        private String loginname;
        /** 1 = 资料已完善，2 = 未完善 */
        private int iswanshan;

        public int getId() {
            return id;
        }

        public int getSex() {
            return sex;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getUsercode() {
            return usercode;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        public String getLoginname() {
            return loginname;
        }

        public int getIswanshan() {
            return iswanshan;
        }
    }
}
