/*
 * Holds two balance strings and three lists, of gifts, guizu gifts and fensi entries, under one
 * data object. GiftListBean and GuizuListBean share one field set through inheritance, so code
 * handling GiftListBean accepts items from either list. PublicGiftBean is a separate mutable shape
 * with setters and two extra fields; nothing in this file stores it, so its instances are built
 * and filled by the code that uses it.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

public class IMGifsListDataBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * diamonds and jinbi are Strings here, while MinePersonalBean.DataBean holds them as int,
         * so comparing a gift price against them needs a parse first.
         */
        private String diamonds;
        private String jinbi;
        /**
         * Each of the three lists is returned as held and may be null if not filled; no method
         * here creates an empty one.
         */
        private List<GiftListBean> giftList;
        private List<GuizuListBean> guizuList;
        private List<FensiListBean> fensiList;

        public String getDiamonds() {
            return diamonds;
        }

        public String getJinbi() {
            return jinbi;
        }

        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public List<GuizuListBean> getGuizuList() {
            return guizuList;
        }

        public List<FensiListBean> getFensiList() {
            return fensiList;
        }

        public static class GiftListBean {
            /**
             * id is an int that stays 0 when absent, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String createtime;
            private String gifteffects;
            private String giftname;
            private String picture;
            /**
             * goldmoney is a double, so a price such as 9.9 keeps its fraction; comparing it with
             * jinbi needs jinbi parsed to a number first, e.g. "10" to 10.0 against 9.9.
             */
            private double goldmoney;
            /**
             * goumaifangshi, liwuguishu, shifouguizu, shifouquanfu and status are int codes whose
             * values are set by the data source and not checked here.
             */
            private int goumaifangshi;
            private int liwuguishu;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            /**
             * svgaaddress and gifteffects are plain Strings; nothing here checks that either is
             * set.
             */
            private String svgaaddress;
            private String version;

            public int getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public String getGiftname() {
                return giftname;
            }

            public String getPicture() {
                return picture;
            }

            public double getGoldmoney() {
                return goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public int getStatus() {
                return status;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public String getVersion() {
                return version;
            }
        }

        /** 贵族礼物：字段与普通礼物相同 */
        public static class GuizuListBean extends GiftListBean {
        }

        /**
         * Carries only an id; an entry with no id in its source keeps the int default 0.
         */
        public static class FensiListBean {
            private int id;

            public int getId() {
                return id;
            }
        }

        /**
         * Mirrors GiftListBean's fields and adds giftgrade and gifItemPosition, with setters so an
         * instance can be filled field by field. It does not extend GiftListBean, so a
         * GiftListBean cannot be passed where this type is expected, or the reverse.
         */
        public static class PublicGiftBean {
            private int id;
            private String createtime;
            private String gifteffects;
            private int giftgrade;
            private String giftname;
            private String picture;
            private double goldmoney;
            private int goumaifangshi;
            private int liwuguishu;
            private int shifouguizu;
            private int shifouquanfu;
            private int status;
            private String svgaaddress;
            private String version;
            /**
             * gifItemPosition starts false and is the only boolean here; isGifItemPosition and
             * setGifItemPosition read and change it in place.
             */
            private boolean gifItemPosition;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public double getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(double goldmoney) {
                this.goldmoney = goldmoney;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public boolean isGifItemPosition() {
                return gifItemPosition;
            }

            public void setGifItemPosition(boolean gifItemPosition) {
                this.gifItemPosition = gifItemPosition;
            }
        }
    }
}
