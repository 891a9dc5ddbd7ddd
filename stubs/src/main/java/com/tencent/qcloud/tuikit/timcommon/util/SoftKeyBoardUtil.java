// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.util): hides the soft keyboard.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.tencent.qcloud.tuicore.TUIConfig;

public class SoftKeyBoardUtil {
    public static void hideKeyBoard(IBinder token) {
        Context context = TUIConfig.getAppContext();
        if (context == null || token == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(token, 0);
    }
}
