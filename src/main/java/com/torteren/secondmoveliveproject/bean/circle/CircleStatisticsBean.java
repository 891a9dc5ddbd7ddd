/*
 * Carries circle income figures as strings: the total, one amount per income kind, and yesterday
 * and seven-day amounts, plus allPayUser. Each value is read-only through its getter, so the
 * figures are passed on as given and never computed or parsed here.
 */
package com.torteren.secondmoveliveproject.bean.circle;

/**
 * 圈子收入统计，各项为金额文字
 */
public class CircleStatisticsBean {
    /**
     * This field is a String like the money fields, so this class never sums or compares it
     * numerically.
     */
    private String allPayUser;
    private String allMoney;
    private String allGuardMoney;
    private String allTrendsMoney;
    private String allWechatMoney;
    private String allVipMoney;
    private String allDiaMoney;
    private String allJoinOtherMoney;
    private String yesterdayMoney;
    private String sevenDayMoney;

    public String getAllPayUser() {
        return allPayUser;
    }

    public String getAllMoney() {
        return allMoney;
    }

    public String getAllGuardMoney() {
        return allGuardMoney;
    }

    public String getAllTrendsMoney() {
        return allTrendsMoney;
    }

    public String getAllWechatMoney() {
        return allWechatMoney;
    }

    public String getAllVipMoney() {
        return allVipMoney;
    }

    public String getAllDiaMoney() {
        return allDiaMoney;
    }

    public String getAllJoinOtherMoney() {
        return allJoinOtherMoney;
    }

    public String getYesterdayMoney() {
        return yesterdayMoney;
    }

    public String getSevenDayMoney() {
        return sevenDayMoney;
    }
}
