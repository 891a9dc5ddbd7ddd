/*
 * Static helpers for list rows: a click throttle shared by the whole process, plus a VIP badge and
 * a VIP name colour that both come from one parsed level, so the two views agree on who counts as
 * a member.
 */
package com.torteren.secondmoveliveproject.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * 列表里的会员样式（isVip "1"-"3" 为会员等级），防连点
 */
public class ActivityUiUtil {
    private static final long CLICK_INTERVAL = 800;
    /**
     * This timestamp is shared by every caller in the process, so a click on one screen can block
     * a click on another within 800 ms.
     */
    private static long lastClickTime;

    /** True when the click is let through: the last one let through was at least CLICK_INTERVAL ago (callers act only then). */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // Example: the last accepted click was at 1000 ms. A call at 1500 is fast and leaves
        // lastClickTime unchanged. A call at 1850 is 850 ms later, so it is accepted and becomes
        // the new mark.
        boolean fast = now - lastClickTime < CLICK_INTERVAL;
        if (!fast) {
            lastClickTime = now;
        }
        return !fast;
    }

    public static void setVipLogo(String isVip, ImageView imageView) {
        int level = vipLevel(isVip);
        if (level == 0) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setImageResource(level == 1 ? R.drawable.vip_tag_icon1 : level == 2 ? R.drawable.vip_tag_icon2 : R.drawable.vip_tag_icon3);
        imageView.setVisibility(View.VISIBLE);
    }

    //会员昵称标红
    public static void setVipName(String isVip, TextView textView) {
        textView.setTextColor(vipLevel(isVip) > 0 ? Color.parseColor("#FF4D4F") : Color.parseColor("#333333"));
    }

    /**
     * Maps the flag to 1–3, or to 0 for anything else. "2" gives 2, while "4", "abc" and null all
     * give 0, because parseInt throws NumberFormatException for null as well.
     */
    private static int vipLevel(String isVip) {
        try {
            int level = Integer.parseInt(isVip);
            return level >= 1 && level <= 3 ? level : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
