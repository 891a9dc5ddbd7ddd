// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon): reply of the app's
// online-state endpoint (Gson bean).
package com.tencent.qcloud.tuikit.timcommon;

import java.util.List;

public class UserOnlineBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String tengxuncode;
        private int onlinestatus;

        public String getTengxuncode() {
            return tengxuncode;
        }

        public int getOnlinestatus() {
            return onlinestatus;
        }
    }
}
