/*
 * Carries group statistics as strings: allPayUser, userNum, directSaleMoney, disMoney,
 * yesterdayMoneyBySociety and sevenDayMoneyBySociety. Each is read-only through its getter, and
 * the numbers are kept as text and never parsed here.
 */
package com.torteren.secondmoveliveproject.bean.group;

public class GroupStatisticsBean {
    private String allPayUser;
    private String userNum;
    private String directSaleMoney;
    private String disMoney;
    private String yesterdayMoneyBySociety;
    private String sevenDayMoneyBySociety;

    public String getAllPayUser() {
        return allPayUser;
    }

    public String getUserNum() {
        return userNum;
    }

    public String getDirectSaleMoney() {
        return directSaleMoney;
    }

    public String getDisMoney() {
        return disMoney;
    }

    public String getYesterdayMoneyBySociety() {
        return yesterdayMoneyBySociety;
    }

    public String getSevenDayMoneyBySociety() {
        return sevenDayMoneyBySociety;
    }
}
