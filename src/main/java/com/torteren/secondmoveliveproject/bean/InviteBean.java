/*
 * Holds invite data at the top level with no data wrapper: two invite URLs, rule text, income
 * totals, several int flags and a list of invited users. All amounts are Strings, so any sum or
 * comparison needs a parse first. Only getters exist, so values stay as filled.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;

public class InviteBean {
    private String inviteUrlNan;
    private String inviteUrlNv;
    private String ruleTxt;
    private int bindAuth;
    private String email;
    private String todayIncome;
    private String totalIncome;
    private int isLookDivided;
    private String divideChong;
    private String girlsDividedOne;
    private int fromsAuth;
    /**
     * Returned as held, so it is null if never filled, and edits to the returned ArrayList change
     * this bean.
     */
    private ArrayList<InviteUserBean> list;

    public String getInviteUrlNan() {
        return inviteUrlNan;
    }

    public String getInviteUrlNv() {
        return inviteUrlNv;
    }

    public String getRuleTxt() {
        return ruleTxt;
    }

    public int getBindAuth() {
        return bindAuth;
    }

    public String getEmail() {
        return email;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public int getIsLookDivided() {
        return isLookDivided;
    }

    public String getDivideChong() {
        return divideChong;
    }

    public String getGirlsDividedOne() {
        return girlsDividedOne;
    }

    public int getFromsAuth() {
        return fromsAuth;
    }

    public ArrayList<InviteUserBean> getList() {
        return list;
    }

    /**
     * One invited user; its totalIncome repeats the outer field name but belongs to that user
     * alone, so the two must not be mixed up when summing.
     */
    public static class InviteUserBean {
        private String nick;
        private String usercode;
        private String pic;
        private int isReal;
        private String yesterdayIncome;
        private String totalIncome;
        private String leijichongzhi;
        /**
         * endonlinetime is a String here but an int in MinePersonalBean.DataBean.
         */
        private String endonlinetime;

        public String getNick() {
            return nick;
        }

        public String getUsercode() {
            return usercode;
        }

        public String getPic() {
            return pic;
        }

        public int getIsReal() {
            return isReal;
        }

        public String getYesterdayIncome() {
            return yesterdayIncome;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public String getLeijichongzhi() {
            return leijichongzhi;
        }

        public String getEndonlinetime() {
            return endonlinetime;
        }
    }
}
