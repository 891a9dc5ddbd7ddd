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
    }
}
