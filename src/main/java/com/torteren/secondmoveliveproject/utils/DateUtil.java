/*
 * Static date helpers. Each one builds a new SimpleDateFormat with Locale.CHINA per call, so no
 * formatter is shared between threads. getToday is formatDate applied to the current time.
 */
package com.torteren.secondmoveliveproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 今天，格式 yyyy-MM-dd
     */
    public static String getToday() {
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * "yyyy-MM-dd" 拆成 [年, 月, 日]
     */
    public static List<Integer> getDateForString(String date) {
        List<Integer> list = new ArrayList<>();
        // Each dash-separated part is trimmed and parsed, so "07" becomes 7. A non-numeric part
        // throws NumberFormatException, and null input throws NullPointerException.
        for (String part : date.split("-")) {
            list.add(Integer.parseInt(part.trim()));
        }
        return list;
    }

    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    /**
     * 按格式解析日期字符串，解析失败返回当前时间
     */
    public static Date formatDateStr(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // Callers cannot tell a parse failure from the present moment.
            return new Date();
        }
    }
}
