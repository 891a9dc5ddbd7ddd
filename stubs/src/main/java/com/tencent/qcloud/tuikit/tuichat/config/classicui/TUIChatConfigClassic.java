// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.config.classicui): chat look.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

public class TUIChatConfigClassic {
    private static Integer sendTextMessageColor;

    public static void setSendTextMessageColor(int color) {
        sendTextMessageColor = color;
    }

    /** Null when not set. */
    public static Integer getSendTextMessageColor() {
        return sendTextMessageColor;
    }

    /** The stand-in's message list has no long-press menu, so there is nothing to hide. */
    public static void hideItemsWhenLongPressMessage(int... items) {
    }
}
