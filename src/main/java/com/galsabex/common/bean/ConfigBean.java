/*
 * Holds configuration values read from JSON through Gson, where each @SerializedName annotation
 * binds a snake_case key to a field, so fields can be renamed without changing the keys. All
 * values except messageCleanMinute are kept as raw strings. The class does no parsing or checking,
 * and keys absent from the JSON leave fields at their Java defaults.
 */
package com.galsabex.common.bean;

import com.google.gson.annotations.SerializedName;

public class ConfigBean {
    /**
     * The field name keeps the JSON key's underscore form, and its accessors follow it as
     * getRuntime_url and setRuntime_url.
     */
    @SerializedName("runtime_url")
    private String runtime_url;

    public String getRuntime_url() {
        return runtime_url;
    }

    public void setRuntime_url(String runtime_url) {
        this.runtime_url = runtime_url;
    }

    @SerializedName("accompany_text")
    private String accompanyText;

    public String getAccompanyText() {
        return accompanyText;
    }

    public void setAccompanyText(String accompanyText) {
        this.accompanyText = accompanyText;
    }

    /**
     * A primitive long, so a missing or null key leaves 0 rather than null, while a non-numeric
     * value makes Gson fail the parse.
     */
    @SerializedName("message_clean_minute")
    private long messageCleanMinute;

    public long getMessageCleanMinute() {
        return messageCleanMinute;
    }

    public void setMessageCleanMinute(long messageCleanMinute) {
        this.messageCleanMinute = messageCleanMinute;
    }

    /**
     * These settings arrive as opaque strings, and this class holds them unparsed.
     */
    @SerializedName("first_recharge_config")
    private String firstRechargeConfig;

    public String getFirstRechargeConfig() {
        return firstRechargeConfig;
    }

    public void setFirstRechargeConfig(String firstRechargeConfig) {
        this.firstRechargeConfig = firstRechargeConfig;
    }

    @SerializedName("report_list_show")
    private String reportListShow;

    public String getReportListShow() {
        return reportListShow;
    }

    public void setReportListShow(String reportListShow) {
        this.reportListShow = reportListShow;
    }

    @SerializedName("topup_remind")
    private String topupRemind;

    public String getTopupRemind() {
        return topupRemind;
    }

    public void setTopupRemind(String topupRemind) {
        this.topupRemind = topupRemind;
    }

    @SerializedName("topup_remind_time")
    private String topupRemindTime;

    public String getTopupRemindTime() {
        return topupRemindTime;
    }

    public void setTopupRemindTime(String topupRemindTime) {
        this.topupRemindTime = topupRemindTime;
    }

    @SerializedName("task_float_config")
    private String taskFloatConfig;

    public String getTaskFloatConfig() {
        return taskFloatConfig;
    }

    public void setTaskFloatConfig(String taskFloatConfig) {
        this.taskFloatConfig = taskFloatConfig;
    }

    /**
     * Kept as a String, so any caller needing a number must convert it first.
     */
    @SerializedName("max_nick")
  private   String maxNick;

    public String getMaxNick() {
        return maxNick;
    }

    public void setMaxNick(String maxNick) {
        this.maxNick = maxNick;
    }
}
