// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.timcommon.config.classicui): bubble
// backgrounds and avatar radius, read by the message list.
package com.tencent.qcloud.tuikit.timcommon.config.classicui;

import android.graphics.drawable.Drawable;

public class TUIConfigClassic {
    private static Drawable sendBubbleBackground;
    private static Drawable receiveBubbleBackground;
    private static int messageListAvatarRadius;

    public static void setSendBubbleBackground(Drawable drawable) {
        sendBubbleBackground = drawable;
    }

    public static Drawable getSendBubbleBackground() {
        return sendBubbleBackground;
    }

    public static void setReceiveBubbleBackground(Drawable drawable) {
        receiveBubbleBackground = drawable;
    }

    public static Drawable getReceiveBubbleBackground() {
        return receiveBubbleBackground;
    }

    public static void setMessageListAvatarRadius(int radius) {
        messageListAvatarRadius = radius;
    }

    public static int getMessageListAvatarRadius() {
        return messageListAvatarRadius;
    }
}
