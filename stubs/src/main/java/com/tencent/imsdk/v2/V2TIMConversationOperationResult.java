// Stand-in for the IM SDK v2 (com.tencent.imsdk.v2): result of a conversation operation for one conversation.
package com.tencent.imsdk.v2;

public class V2TIMConversationOperationResult {
    String conversationID;
    int resultCode;
    String resultInfo = "";

    public String getConversationID() {
        return conversationID;
    }

    @Override
    public String toString() {
        return "{conversationID=" + conversationID + ", resultCode=" + resultCode + ", resultInfo=" + resultInfo + "}";
    }
}
