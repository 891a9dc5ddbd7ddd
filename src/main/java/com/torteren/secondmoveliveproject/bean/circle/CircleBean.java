/*
 * Serializable description of one circle: names, images, owner, counters, notice text, int flags
 * for visibility and paid features, prices and guard data. Most fields are private with getters. A
 * subset has setters, so an existing instance can be edited in place. id and isJoin are public and
 * writable. Every runtime field value, including the TrendsLabelNewDTO list, must be serializable,
 * or Java serialization fails with NotSerializableException. There is no serialVersionUID, so
 * adding or removing fields changes the computed one, and earlier serialized copies stop
 * deserializing.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CircleBean implements Serializable {
    /**
     * This is public, unlike most fields, so callers may read or assign it directly as well as
     * through getId(). It has no setter.
     */
    public int id;
    private String minGroupName;
    private String groupHeads;
    private String groupCoverImage;
    private String groupClass;
    private String shortId;
    private int userId;
    private String userNick;
    private String content;
    private String createTime;
    private String joinTime;
    private int createDay;
    private int userNum;
    private int trendsNum;
    private String trendsLabel;
    private String groupBackground;
    private String groupVideo;
    private int groupState;
    private int cityExpert;
    private int societyByQuanzhu;
    private int complianceTrends;
    private int complianceUser;
    private int countNum;
    /**
     * Held as a long, unlike the int counters, so values above 2147483647 fit. setDestroyTime lets
     * callers overwrite it locally.
     */
    private long destroyTime;
    /**
     * A structured list kept beside the plain string trendsLabel. They are separate fields, and
     * nothing here keeps them in step.
     */
    private List<TrendsLabelNewDTO> trendsLabelNew;
    private String noticeTitle;
    private String noticeContent;
    private int isUpNotice;
    private int isShare;
    private int isExplicit;
    private int isOnlineLook;
    private int isSignLook;
    private int isMoney;
    /**
     * Amounts such as moneyNum, cityChatMoney, wechatNumMoney and the vip prices are strings. They
     * must be parsed before any arithmetic, and an unparsable value fails at that point, not on
     * load.
     */
    private String moneyNum;
    private int cycleNum;
    /** 守护榜：我的亲密度、是否已上榜（0 未上榜） */
    private int intimacy;
    private int isBuyGuard;
    private int displayCityChat;
    private int chatLugSend;
    private int role;
    private int cityChatType;
    private String cityChatMoney;
    private int trendsLimits;
    private int isOneDay;
    private int isLookWechat;
    private String wechatNum;
    private String wechatNumMoney;
    private int trendsPayLimits;
    private int trendsFreeLimits;
    private String vipMonth;
    private String vipYear;
    private String vipEternity;
    private int guardState;
    /**
     * Public like id, so it can be read or written directly. Only a getter is provided.
     */
    public int isJoin;
    /**
     * The accessors are isCreate() and setCreate(). Gson matches a JSON key named isCreate to this
     * field by its field name, not through the accessors.
     */
    private boolean isCreate;
    private int type;

    public int getId() {
        return id;
    }

    public String getMinGroupName() {
        return minGroupName;
    }

    public String getGroupHeads() {
        return groupHeads;
    }

    public String getGroupCoverImage() {
        return groupCoverImage;
    }

    public String getGroupClass() {
        return groupClass;
    }

    public String getShortId() {
        return shortId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public int getCreateDay() {
        return createDay;
    }

    public int getUserNum() {
        return userNum;
    }

    public int getTrendsNum() {
        return trendsNum;
    }

    public String getTrendsLabel() {
        return trendsLabel;
    }

    public String getGroupBackground() {
        return groupBackground;
    }

    public String getGroupVideo() {
        return groupVideo;
    }

    public int getGroupState() {
        return groupState;
    }

    public int getCityExpert() {
        return cityExpert;
    }

    public int getSocietyByQuanzhu() {
        return societyByQuanzhu;
    }

    public int getComplianceTrends() {
        return complianceTrends;
    }

    public int getComplianceUser() {
        return complianceUser;
    }

    public int getCountNum() {
        return countNum;
    }

    public long getDestroyTime() {
        return destroyTime;
    }

    public void setDestroyTime(long destroyTime) {
        this.destroyTime = destroyTime;
    }

    public List<TrendsLabelNewDTO> getTrendsLabelNew() {
        return trendsLabelNew;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public int getIsUpNotice() {
        return isUpNotice;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getIsExplicit() {
        return isExplicit;
    }

    public void setIsExplicit(int isExplicit) {
        this.isExplicit = isExplicit;
    }

    public int getIsOnlineLook() {
        return isOnlineLook;
    }

    public void setIsOnlineLook(int isOnlineLook) {
        this.isOnlineLook = isOnlineLook;
    }

    public int getIsSignLook() {
        return isSignLook;
    }

    public void setIsSignLook(int isSignLook) {
        this.isSignLook = isSignLook;
    }

    public int getIsMoney() {
        return isMoney;
    }

    public String getMoneyNum() {
        return moneyNum;
    }

    public int getCycleNum() {
        return cycleNum;
    }

    public int getDisplayCityChat() {
        return displayCityChat;
    }

    public void setDisplayCityChat(int displayCityChat) {
        this.displayCityChat = displayCityChat;
    }

    public int getChatLugSend() {
        return chatLugSend;
    }

    public void setChatLugSend(int chatLugSend) {
        this.chatLugSend = chatLugSend;
    }

    public int getRole() {
        return role;
    }

    public int getCityChatType() {
        return cityChatType;
    }

    public void setCityChatType(int cityChatType) {
        this.cityChatType = cityChatType;
    }

    public String getCityChatMoney() {
        return cityChatMoney;
    }

    public void setCityChatMoney(String cityChatMoney) {
        this.cityChatMoney = cityChatMoney;
    }

    public int getTrendsLimits() {
        return trendsLimits;
    }

    public int getIsOneDay() {
        return isOneDay;
    }

    public void setIsOneDay(int isOneDay) {
        this.isOneDay = isOneDay;
    }

    public int getIsLookWechat() {
        return isLookWechat;
    }

    public void setIsLookWechat(int isLookWechat) {
        this.isLookWechat = isLookWechat;
    }

    public String getWechatNum() {
        return wechatNum;
    }

    public String getWechatNumMoney() {
        return wechatNumMoney;
    }

    public int getTrendsPayLimits() {
        return trendsPayLimits;
    }

    public void setTrendsPayLimits(int trendsPayLimits) {
        this.trendsPayLimits = trendsPayLimits;
    }

    public int getTrendsFreeLimits() {
        return trendsFreeLimits;
    }

    public void setTrendsFreeLimits(int trendsFreeLimits) {
        this.trendsFreeLimits = trendsFreeLimits;
    }

    public String getVipMonth() {
        return vipMonth;
    }

    public void setVipMonth(String vipMonth) {
        this.vipMonth = vipMonth;
    }

    public String getVipYear() {
        return vipYear;
    }

    public void setVipYear(String vipYear) {
        this.vipYear = vipYear;
    }

    public String getVipEternity() {
        return vipEternity;
    }

    public void setVipEternity(String vipEternity) {
        this.vipEternity = vipEternity;
    }

    public int getGuardState() {
        return guardState;
    }

    public void setGuardState(int guardState) {
        this.guardState = guardState;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean isCreate) {
        this.isCreate = isCreate;
    }

    public int getType() {
        return type;
    }

    public static class TrendsLabelNewDTO implements Serializable {
        @SerializedName("id")
        private int idX;
        @SerializedName("content")
        private String contentX;
        private String url;
        private int isMask;

        public int getIdX() {
            return idX;
        }

        public String getContentX() {
            return contentX;
        }

        public String getUrl() {
            return url;
        }

        public int getIsMask() {
            return isMask;
        }
    }

    public void setIsMoney(int isMoney) {
        this.isMoney = isMoney;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setCycleNum(int cycleNum) {
        this.cycleNum = cycleNum;
    }

    /**
     * intimacy and isBuyGuard have getters but no setters, unlike guardState, so they keep
     * whatever value was deserialized.
     */
    public int getIntimacy() {
        return intimacy;
    }

    public int getIsBuyGuard() {
        return isBuyGuard;
    }
}
