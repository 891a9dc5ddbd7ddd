/*
 * Wraps a reply of code, msg and one DataBean holding the user's flags, counters and text
 * settings. Fields of DataBean are public, so code may read or write them directly as well as
 * through the getters and setters, which cover only some of them; both routes touch the same
 * field. getVipMap never returns null and falls back to a fresh VipMapBean, while
 * getUserAuthDtoList returns its list as held. The outer setData lets a caller swap the whole
 * DataBean, for example after editing a copy.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 个人信息（APP_getMessage 的回复）
 */
public class MinePersonalBean {
    /**
     * code at this level is an int, while DataBean has its own String field also named code; the
     * two are unrelated.
     */
    private int code;
    private String msg;
    /**
     * Null when the reply had no data; getData returns it as is.
     */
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

    /**
     * Replaces the whole DataBean; any caller still holding the old one keeps reading the old
     * values.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Every field is public, so an accessor is optional: fields such as videostate, wxPayState or
     * isStealth have none and are read directly.
     */
    public static class DataBean {
        /**
         * int flags default to 0 when not filled, so a missing flag reads like an explicit 0.
         */
        public int videostate;
        public int oneChatstate;
        public int id;
        public int sex;
        public int states;
        public int status;
        public int isReal;
        public int wxPayState;
        public int isStealth;
        public int anonymous;
        public int freetime;
        public int issendimg;
        public int iswanshan;
        public int nobleid;
        public int roomcollectnum;
        public int isguizu;
        /**
         * isConstraintReal, isConstraintRealByTanPu and isConstraintRealNew are three separate
         * fields; setting one does not touch the others.
         */
        public int isConstraintReal;
        public int isConstraintRealByTanPu;
        public int matchingoff;
        public int showInstantPhoto;
        public int showPhotoExchange;
        public int showWishlist;
        public int showGroupPartner;
        /**
         * charmvalue, diamonds and jinbi are ints here but Strings in IMGifsListDataBean.DataBean,
         * so moving a value between the two needs a conversion.
         */
        public int charmvalue;
        public int diamonds;
        public int jinbi;
        public int dongtai;
        public int dongtaiall;
        public int fansnumall;
        public int guanzhu;
        public int giftfunction;
        /**
         * endonlinetime is an int here but a String in InviteBean.InviteUserBean.
         */
        public int endonlinetime;
        public int messagealert;
        public int mi;
        public int nearfunction;
        public int onlinestatus;
        public int shipinstate;
        public int shipinzb;
        public int teenagers;
        public int yinpinzb;
        /**
         * Prices are int here, so a fractional value cannot be held; GetOtherUserDataBean keeps
         * the same names as Strings.
         */
        public int videoPrice;
        public int voicePrice;
        public int chatCoupons;
        public int isConstraintRealNew;
        public int isSettled;
        public int isDisplayVide;
        public int sendDynamic;
        public int contactNum;
        public int isSendCityGuideByGroup;
        public int isdisturb;
        public int wealthLevel;
        public int trendsNum;
        /**
         * banTimestamp is the only long; a value above 2147483647 fits here but would overflow an
         * int, so it must not be copied into one of the int fields.
         */
        public long banTimestamp;
        public String video;
        public String nick;
        public String pic;
        public String customerUrl;
        public String usercode;
        /**
         * tengxuncode is an int here but a String in LinkmanBean and GetOtherUserDataBean, so
         * matching them needs String.valueOf or a parse; a String such as "0123" parses to 123, so
         * the round trip loses the leading zero.
         */
        public int tengxuncode;
        public String loginname;
        public String code;
        public String createtime;
        public String invitationcode;
        public String address;
        public String xingxiang;
        public String birthday;
        public String mysign;
        /**
         * fansnum is a String while fansnumall is an int, so the two counts cannot be compared
         * without a parse.
         */
        public String fansnum;
        /**
         * lat and lon are Strings, so any distance math needs them parsed first, and an empty
         * value makes Double.parseDouble throw.
         */
        public String lat;
        public String lon;
        public String biaoqianname;
        public String nianshouru;
        public String shengao;
        public String zhiyename;
        public String tizhong;
        public String medal;
        /**
         * guizutime and vipEndDate are Strings, so comparing them as times needs parsing; compared
         * as plain text, "9" sorts after "10".
         */
        public String guizutime;
        public String headWear;
        public String minimgmoney;
        public String toushiSvga;
        public String goodusercode;
        public String vipEndDate;
        public String definition;
        public String sayhellotxt;
        public String promptAuth;
        public String mobileNum;
        public String wechatNum;
        public String dynamicDefault;
        public String meiyankey;
        public String meiyankeyTanPu;
        public String inviteUrl;
        public String minGroupUrl;
        public String minGroupId;
        public String officialPrompt;
        /** 认证审核的客服号（公众号、微信） */
        public String groupAuthWx;
        /**
         * groupAuthWxNew is a separate field from groupAuthWx; neither falls back to the other.
         */
        public String groupAuthWxNew;
        public String minGroupName;
        public String groupHeads;
        public String banText;
        public String bancustomerNum;
        /**
         * money is a String here, unlike the int diamonds and jinbi above.
         */
        public String money;
        public String goddessLevel;
        public String groupAuthByQuan;
        public String societyShortId;
        public String societyName;
        public String relationRule;
        public String cityGuideIdByGroup;
        public VipMapBean vipMap;
        /**
         * Returned as held by getUserAuthDtoList, so it may be null and is iterated only after a
         * check.
         */
        public List<UserAuthDtoListBean> userAuthDtoList;

        /**
         * The getters and setters below simply read and write the public fields; they add no
         * checks, so a negative or out-of-range value set here is kept as is.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * states and status are two distinct int fields with near names; getStates and getStatus
         * each read only their own.
         */
        public int getStates() {
            return states;
        }

        public void setStates(int states) {
            this.states = states;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsReal() {
            return isReal;
        }

        public void setIsReal(int isReal) {
            this.isReal = isReal;
        }

        public int getIssendimg() {
            return issendimg;
        }

        public void setIssendimg(int issendimg) {
            this.issendimg = issendimg;
        }

        public int getIswanshan() {
            return iswanshan;
        }

        public void setIswanshan(int iswanshan) {
            this.iswanshan = iswanshan;
        }

        public int getNobleid() {
            return nobleid;
        }

        public void setNobleid(int nobleid) {
            this.nobleid = nobleid;
        }

        public int getRoomcollectnum() {
            return roomcollectnum;
        }

        public void setRoomcollectnum(int roomcollectnum) {
            this.roomcollectnum = roomcollectnum;
        }

        public int getIsguizu() {
            return isguizu;
        }

        public void setIsguizu(int isguizu) {
            this.isguizu = isguizu;
        }

        public int getShowInstantPhoto() {
            return showInstantPhoto;
        }

        public void setShowInstantPhoto(int showInstantPhoto) {
            this.showInstantPhoto = showInstantPhoto;
        }

        public int getShowPhotoExchange() {
            return showPhotoExchange;
        }

        public void setShowPhotoExchange(int showPhotoExchange) {
            this.showPhotoExchange = showPhotoExchange;
        }

        public int getShowWishlist() {
            return showWishlist;
        }

        public void setShowWishlist(int showWishlist) {
            this.showWishlist = showWishlist;
        }

        public int getShowGroupPartner() {
            return showGroupPartner;
        }

        public void setShowGroupPartner(int showGroupPartner) {
            this.showGroupPartner = showGroupPartner;
        }

        public int getCharmvalue() {
            return charmvalue;
        }

        public void setCharmvalue(int charmvalue) {
            this.charmvalue = charmvalue;
        }

        public int getDiamonds() {
            return diamonds;
        }

        /**
         * Sets the stored count only; no other field changes with it.
         */
        public void setDiamonds(int diamonds) {
            this.diamonds = diamonds;
        }

        public int getJinbi() {
            return jinbi;
        }

        public void setJinbi(int jinbi) {
            this.jinbi = jinbi;
        }

        public int getDongtai() {
            return dongtai;
        }

        public void setDongtai(int dongtai) {
            this.dongtai = dongtai;
        }

        /**
         * dongtaiall and dongtai are stored apart; nothing here keeps one at least as large as the
         * other.
         */
        public int getDongtaiall() {
            return dongtaiall;
        }

        public void setDongtaiall(int dongtaiall) {
            this.dongtaiall = dongtaiall;
        }

        public int getFansnumall() {
            return fansnumall;
        }

        public void setFansnumall(int fansnumall) {
            this.fansnumall = fansnumall;
        }

        public int getGuanzhu() {
            return guanzhu;
        }

        /**
         * guanzhu is an int here, unlike the boolean guanzhu in FansDataBean.DataBean, so the two
         * cannot be copied across directly.
         */
        public void setGuanzhu(int guanzhu) {
            this.guanzhu = guanzhu;
        }

        public int getGiftfunction() {
            return giftfunction;
        }

        public void setGiftfunction(int giftfunction) {
            this.giftfunction = giftfunction;
        }

        /**
         * Stored as int and returned as is; a value that needs more than 32 bits cannot come
         * through this field.
         */
        public int getEndonlinetime() {
            return endonlinetime;
        }

        public void setEndonlinetime(int endonlinetime) {
            this.endonlinetime = endonlinetime;
        }

        public int getMessagealert() {
            return messagealert;
        }

        public void setMessagealert(int messagealert) {
            this.messagealert = messagealert;
        }

        public int getMi() {
            return mi;
        }

        public void setMi(int mi) {
            this.mi = mi;
        }

        public int getNearfunction() {
            return nearfunction;
        }

        public void setNearfunction(int nearfunction) {
            this.nearfunction = nearfunction;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }

        public void setOnlinestatus(int onlinestatus) {
            this.onlinestatus = onlinestatus;
        }

        public int getShipinstate() {
            return shipinstate;
        }

        public void setShipinstate(int shipinstate) {
            this.shipinstate = shipinstate;
        }

        public int getShipinzb() {
            return shipinzb;
        }

        public void setShipinzb(int shipinzb) {
            this.shipinzb = shipinzb;
        }

        public int getTeenagers() {
            return teenagers;
        }

        public void setTeenagers(int teenagers) {
            this.teenagers = teenagers;
        }

        public int getYinpinzb() {
            return yinpinzb;
        }

        public void setYinpinzb(int yinpinzb) {
            this.yinpinzb = yinpinzb;
        }

        public int getVideoPrice() {
            return videoPrice;
        }

        public void setVideoPrice(int videoPrice) {
            this.videoPrice = videoPrice;
        }

        public int getVoicePrice() {
            return voicePrice;
        }

        public void setVoicePrice(int voicePrice) {
            this.voicePrice = voicePrice;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        /**
         * pic and nick are plain Strings and are null when not filled, so callers must handle
         * null.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getUsercode() {
            return usercode;
        }

        public void setUsercode(String usercode) {
            this.usercode = usercode;
        }

        public int getTengxuncode() {
            return tengxuncode;
        }

        /**
         * Accepts only an int, so a code held as a String elsewhere must be parsed first, which
         * throws NumberFormatException if it is not numeric.
         */
        public void setTengxuncode(int tengxuncode) {
            this.tengxuncode = tengxuncode;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getCode() {
            return code;
        }

        /**
         * Writes the inner String code, not the outer int code of MinePersonalBean.
         */
        public void setCode(String code) {
            this.code = code;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getInvitationcode() {
            return invitationcode;
        }

        public void setInvitationcode(String invitationcode) {
            this.invitationcode = invitationcode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getXingxiang() {
            return xingxiang;
        }

        public void setXingxiang(String xingxiang) {
            this.xingxiang = xingxiang;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getMysign() {
            return mysign;
        }

        public void setMysign(String mysign) {
            this.mysign = mysign;
        }

        public String getFansnum() {
            return fansnum;
        }

        public void setFansnum(String fansnum) {
            this.fansnum = fansnum;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getBiaoqianname() {
            return biaoqianname;
        }

        public void setBiaoqianname(String biaoqianname) {
            this.biaoqianname = biaoqianname;
        }

        public String getNianshouru() {
            return nianshouru;
        }

        public void setNianshouru(String nianshouru) {
            this.nianshouru = nianshouru;
        }

        public String getShengao() {
            return shengao;
        }

        public void setShengao(String shengao) {
            this.shengao = shengao;
        }

        public String getZhiyename() {
            return zhiyename;
        }

        public void setZhiyename(String zhiyename) {
            this.zhiyename = zhiyename;
        }

        public String getTizhong() {
            return tizhong;
        }

        public void setTizhong(String tizhong) {
            this.tizhong = tizhong;
        }

        public String getMedal() {
            return medal;
        }

        public void setMedal(String medal) {
            this.medal = medal;
        }

        public String getGuizutime() {
            return guizutime;
        }

        public void setGuizutime(String guizutime) {
            this.guizutime = guizutime;
        }

        public String getHeadWear() {
            return headWear;
        }

        public void setHeadWear(String headWear) {
            this.headWear = headWear;
        }

        public String getMinimgmoney() {
            return minimgmoney;
        }

        public void setMinimgmoney(String minimgmoney) {
            this.minimgmoney = minimgmoney;
        }

        public String getToushiSvga() {
            return toushiSvga;
        }

        public void setToushiSvga(String toushiSvga) {
            this.toushiSvga = toushiSvga;
        }

        public String getGoodusercode() {
            return goodusercode;
        }

        public void setGoodusercode(String goodusercode) {
            this.goodusercode = goodusercode;
        }

        public String getVipEndDate() {
            return vipEndDate;
        }

        /**
         * Stores the String as given; no date format is checked.
         */
        public void setVipEndDate(String vipEndDate) {
            this.vipEndDate = vipEndDate;
        }

        /**
         * When vipMap is null this returns a new VipMapBean on every call and does not store it,
         * so vipMap stays null: getVipMap().isVip = "2" changes a throwaway object, and the next
         * getVipMap().getIsVip() still returns "0".
         */
        public VipMapBean getVipMap() {
            return vipMap == null ? new VipMapBean() : vipMap;
        }

        /**
         * No fallback here, unlike getVipMap, so a missing list comes back as null.
         */
        public List<UserAuthDtoListBean> getUserAuthDtoList() {
            return userAuthDtoList;
        }

        /**
         * Holds only isVip, which starts as "0" in any instance built with new, including the
         * fallback from getVipMap.
         */
        public static class VipMapBean {
            /** VIP 等级，"0" = 非 VIP */
            public String isVip = "0";

            /**
             * Returns the field directly; null is possible only if code assigns null to the public
             * field.
             */
            public String getIsVip() {
                return isVip;
            }
        }

        /**
         * One entry per authentication record; authName is public but has no getter, so it is read
         * as a field.
         */
        public static class UserAuthDtoListBean {
            /** 认证类型，如 REAL_NAME_AUTH、WECHAT_AUTH */
            public String authNameEn;
            public String authName;
            /**
             * status is an int and defaults to 0 when not filled; its values are not checked here.
             */
            public int status;

            /**
             * Returns the String as held; matching it against a type name needs equals, since ==
             * on Strings tests identity.
             */
            public String getAuthNameEn() {
                return authNameEn;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
