// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation.config.classicui): list look.
package com.tencent.qcloud.tuikit.tuiconversation.config.classicui;

public class TUIConversationConfigClassic {
    private static int avatarCornerRadius;

    public static void setAvatarCornerRadius(int radius) {
        avatarCornerRadius = radius;
    }

    public static int getAvatarCornerRadius() {
        return avatarCornerRadius;
    }
}
