// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.presenter): group chat.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMMessage;

public class GroupChatPresenter extends ChatPresenter {
    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    protected boolean isThisChat(V2TIMMessage msg) {
        return chatInfo != null && chatInfo.getId().equals(msg.getGroupID());
    }

    /**
     * Empty in this stub, so group messages are never marked read, unlike TUIKit.
     */
    @Override
    protected void markRead() {
    }
}
