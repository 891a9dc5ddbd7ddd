/*
 * Reply model for the first-recharge offer: a code and message wrapping data that holds the page,
 * the amount and a reward of four counts. There are only getters, so every field keeps its Java
 * default unless filled from outside; for example, data stays null.
 */
package com.galsabex.common.bean;

/**
 * 首充活动
 */
public class FirstRechargeBean {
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
        /** 显示首充入口的页面 */
        private String showPage;
        /** 首充金额 */
        private String androidMoney;

        public String getShowPage() {
            return showPage;
        }

        public String getAndroidMoney() {
            return androidMoney;
        }

        /** 首充奖励 */
        private RewardBean reward;

        public RewardBean getReward() {
            return reward;
        }
    }

    /**
     * 首充奖励：视频卡、聊天卡、钻石、VIP 各自的数量
     */
    public static class RewardBean {
        private int freetime;
        private int chat;
        private int diamond;
        private int vip;

        public int getFreetime() {
            return freetime;
        }

        public int getChat() {
            return chat;
        }

        public int getDiamond() {
            return diamond;
        }

        public int getVip() {
            return vip;
        }
    }
}
