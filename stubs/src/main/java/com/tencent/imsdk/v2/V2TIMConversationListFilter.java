// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): conversation filter (type, group, unread only).
package com.tencent.imsdk.v2;

public class V2TIMConversationListFilter {
    private int conversationType;
    private String conversationGroup;
    private boolean hasUnreadCount;

    public int getConversationType() {
        return conversationType;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setConversationGroup(String conversationGroup) {
        this.conversationGroup = conversationGroup;
    }

    public void setHasUnreadCount(boolean hasUnreadCount) {
        this.hasUnreadCount = hasUnreadCount;
    }

    boolean matches(V2TIMConversation conversation) {
        if (conversationType != 0 && conversation.getType() != conversationType) return false;
        if (conversationGroup != null && !conversationGroup.isEmpty()
                && !conversation.getConversationGroupList().contains(conversationGroup)) return false;
        return !hasUnreadCount || conversation.getUnreadCount() > 0;
    }
}
