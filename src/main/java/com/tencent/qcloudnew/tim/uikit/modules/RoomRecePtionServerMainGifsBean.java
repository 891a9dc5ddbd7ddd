/*
 * Plain holder for a message: a numeric code plus a list of entries whose text is in xiaoxi.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

/**
 * 全服消息（code 23）：每条的文字在 xiaoxi
 */
public class RoomRecePtionServerMainGifsBean {
    public int code;
    public List<DataBean> data;

    public static class DataBean {
        public String xiaoxi;
    }
}
