// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon): app-side cache of the
// conversation peers' online info, keyed by IM user id (tengxuncode).
package com.tencent.qcloud.tuikit.timcommon;

import java.util.HashMap;
import java.util.Map;

public class QYCommon {
    public static Map<String, UserOnlineBean.DataBean> infoMap = new HashMap<>();
}
