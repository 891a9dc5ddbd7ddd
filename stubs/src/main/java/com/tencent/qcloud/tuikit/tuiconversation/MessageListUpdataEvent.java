// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation): EventBus event the
// conversation presenter posts with the conversations it loaded (type 0: the list).
package com.tencent.qcloud.tuikit.tuiconversation;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.List;

public class MessageListUpdataEvent {
    public int type;
    public List<ConversationInfo> data;
    public boolean refresh;

    public MessageListUpdataEvent(int type, List<ConversationInfo> data, boolean refresh) {
        this.type = type;
        this.data = data;
        this.refresh = refresh;
    }
}
