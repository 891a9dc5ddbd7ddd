package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 个人动态列表（APP_getTdongtai）：dzstate 1 为已点赞、2 为未点赞；isTop 1 时可置顶、2 时已置顶
 */
public class DyNamicListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String nick;
        private String pic;
        private String message;
        private List<String> imageList;
        private String createtime;
        private int givenum;
        private int dzstate;
        private int isTop;

        public int getId() {
            return id;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public String getMessage() {
            return message;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getDzstate() {
            return dzstate;
        }

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
