/*
 * Wraps a list of personal dynamic items whose entries reuse every field and setter of
 * HotDynamicBean.DataBean and add two fields of their own.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 个人动态列表（APP_getTdongtai）：动态同热门动态，另有发布时间和置顶；dzstate 1 为已点赞、2 为未点赞；isTop 1 时可置顶、2 时已置顶
 */
public class DyNamicListDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Because it extends the hot-dynamic item, any code written against HotDynamicBean.DataBean
     * also accepts these entries, including the inherited setGivenum and setDzstate.
     */
    public static class DataBean extends HotDynamicBean.DataBean {
        private String createtime;
        private int isTop;

        public String getCreatetime() {
            return createtime;
        }

        public int getIsTop() {
            return isTop;
        }
    }
}
