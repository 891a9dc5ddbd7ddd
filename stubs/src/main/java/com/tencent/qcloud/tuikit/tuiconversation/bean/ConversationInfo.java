// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation.bean): one row of the
// conversation list, made from a V2TIMConversation.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.Serializable;

public class ConversationInfo implements Serializable {
    private String id;
    private String conversationId;
    private String showName;
    private String iconUrl;
    private boolean group;
    private boolean top;
    private int unRead;
    private TUIMessageBean lastMessage;

    public static ConversationInfo from(V2TIMConversation conversation) {
        ConversationInfo info = new ConversationInfo();
        info.group = conversation.getType() == V2TIMConversation.V2TIM_GROUP;
        info.id = info.group ? conversation.getGroupID() : conversation.getUserID();
        info.conversationId = conversation.getConversationID();
        info.showName = conversation.getShowName();
        info.iconUrl = conversation.getFaceUrl();
        info.top = conversation.isPinned();
        info.unRead = conversation.getUnreadCount();
        info.lastMessage = ChatMessageBuilder.buildMessage(conversation.getLastMessage());
        return info;
    }

    public String getId() {
        return id;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getShowName() {
        return showName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isGroup() {
        return group;
    }

    public boolean isTop() {
        return top;
    }

    /** This list does not fold conversations. */
    public boolean isMarkFold() {
        // A fixed false in this stub, unlike TUIKit, which reports the conversation's fold mark.
        return false;
    }

    public int getUnRead() {
        return unRead;
    }

    public TUIMessageBean getLastMessage() {
        return lastMessage;
    }
}
