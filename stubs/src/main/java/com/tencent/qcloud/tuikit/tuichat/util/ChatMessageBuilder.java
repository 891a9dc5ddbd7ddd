// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.util): builds message beans
// over the IM stand-in's messages.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TextMessageBean buildTextMessage(String text) {
        return (TextMessageBean) buildMessage(V2TIMManager.getMessageManager().createTextMessage(text));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        return buildMessage(V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension));
    }

    public static TUIMessageBean buildImageMessage(String imagePath) {
        return buildMessage(V2TIMManager.getMessageManager().createImageMessage(imagePath));
    }

    public static TUIMessageBean buildAudioMessage(String recordPath, int duration) {
        return buildMessage(V2TIMManager.getMessageManager().createSoundMessage(recordPath, duration));
    }

    /** Null for a null message. */
    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        if (message == null) return null;
        // Only text gets its own bean class in this stub; every other element type becomes a plain
        // TUIMessageBean, unlike TUIKit's per-type beans.
        TUIMessageBean bean = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
                ? new TextMessageBean() : new TUIMessageBean();
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }
}
