package com.by.im.event;

import com.tencent.imsdk.v2.V2TIMConversationOperationResult;

import java.util.List;

public class RefreshMsgListEvent {
    public String groupName;
    public List<V2TIMConversationOperationResult> results;
    public boolean isAdd;

    public RefreshMsgListEvent() {
    }

    public RefreshMsgListEvent(String groupName, List<V2TIMConversationOperationResult> results, boolean isAdd) {
        this.groupName = groupName;
        this.results = results;
        this.isAdd = isAdd;
    }
}
