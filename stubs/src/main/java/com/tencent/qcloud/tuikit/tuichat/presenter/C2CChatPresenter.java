// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.presenter): one-to-one chat;
// iLoadDataListener hears each loaded history page.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

import java.util.List;

public class C2CChatPresenter extends ChatPresenter {
    public interface ILoadDataListener {
        void loadData(List<TUIMessageBean> messages);
    }

    public ILoadDataListener iLoadDataListener;

    @Override
    protected boolean isGroup() {
        return false;
    }

    @Override
    protected boolean isThisChat(V2TIMMessage msg) {
        return msg.getGroupID() == null && chatInfo != null && chatInfo.getId().equals(msg.getUserID());
    }

    @Override
    protected void markRead() {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), null);
    }

    @Override
    protected void onLoaded(List<TUIMessageBean> loaded) {
        if (iLoadDataListener != null) iLoadDataListener.loadData(loaded);
    }
}
