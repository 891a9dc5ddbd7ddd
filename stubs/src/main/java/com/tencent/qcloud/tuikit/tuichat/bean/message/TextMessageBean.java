// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.bean.message): a text message.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class TextMessageBean extends TUIMessageBean {
    private String text;

    @Override
    public void onProcessMessage(V2TIMMessage message) {
        super.onProcessMessage(message);
        text = message.getTextElem() == null ? "" : message.getTextElem().getText();
    }

    public String getText() {
        return text;
    }
}
