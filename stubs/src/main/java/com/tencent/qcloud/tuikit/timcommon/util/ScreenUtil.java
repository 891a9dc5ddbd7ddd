// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.util): dp to pixels.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dpValue) {
        return Math.round(dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
