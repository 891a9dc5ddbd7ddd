/*
 * Removes trailing zeros after the decimal point using two regex passes.
 */
package com.torteren.secondmoveliveproject.utils;

import android.text.TextUtils;

public class NumUtils {

    /**
     * 去掉小数点后多余的 0，如 "12.50" → "12.5"，"3.00" → "3"；空串或非小数原样返回
     */
    public static String remorePointUnuseZero(String num) {
        // Without this check, "100" would lose its zeros and become "1".
        if (TextUtils.isEmpty(num) || !num.contains(".")) {
            return num;
        }
        return num.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
