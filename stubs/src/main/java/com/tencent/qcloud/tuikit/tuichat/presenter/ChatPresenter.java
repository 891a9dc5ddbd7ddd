// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.presenter): the message list of
// one chat over V2TIMManager: loads the history, sends, takes new messages of this chat as they arrive.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ChatPresenter {
    private static final int PAGE = 20;

    /** Told whenever the list changes; the chat view redraws. */
    public interface OnListChangedListener {
        void onListChanged(List<TUIMessageBean> messages);
    }

    protected ChatInfo chatInfo;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private OnListChangedListener onListChangedListener;
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (isThisChat(msg)) {
                addMessageToUI(ChatMessageBuilder.buildMessage(msg), true);
                markRead();
            }
        }
    };

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public List<TUIMessageBean> getMessageList() {
        return messages;
    }

    public void setOnListChangedListener(OnListChangedListener listener) {
        this.onListChangedListener = listener;
    }

    protected abstract boolean isGroup();

    protected abstract boolean isThisChat(V2TIMMessage msg);

    protected abstract void markRead();

    protected void onLoaded(List<TUIMessageBean> loaded) {
    }

    /** The newest page of the history, shown oldest first; then listens for new messages of this chat. */
    public void loadMessage() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                List<TUIMessageBean> loaded = new ArrayList<>();
                for (V2TIMMessage m : list) loaded.add(ChatMessageBuilder.buildMessage(m));
                Collections.reverse(loaded);
                messages.clear();
                messages.addAll(loaded);
                changed();
                onLoaded(loaded);
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        };
        // This stub only ever fetches this one page of 20 and cannot load older messages, unlike
        // TUIKit, which pages back through the history.
        if (isGroup()) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), PAGE, null, callback);
        }
    }

    public void release() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
    }

    /** Appends the message unless a message with its id is already shown. */
    public void addMessageToUI(TUIMessageBean message, boolean isEnd) {
        if (message == null) return;
        for (TUIMessageBean m : messages) {
            if (message.getId() != null && message.getId().equals(m.getId())) return;
        }
        if (isEnd) messages.add(message);
        else messages.add(0, message);
        changed();
    }

    public void sendMessage(final TUIMessageBean message, boolean retry, boolean onlineUserOnly,
                            final IUIKitCallback<TUIMessageBean> callback) {
        String receiver = isGroup() ? null : chatInfo.getId();
        String groupID = isGroup() ? chatInfo.getId() : null;
        // The retry flag is ignored, and the message joins the list only after the send succeeds
        // or fails, unlike TUIKit, which shows it at once as sending and then updates it.
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), receiver, groupID, 0, onlineUserOnly, null,
                new V2TIMSendCallback<V2TIMMessage>() {
                    @Override
                    public void onProgress(int progress) {
                        if (callback != null) callback.onProgress(progress);
                    }

                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setCommonAttribute(sent);
                        addMessageToUI(message, true);
                        if (callback != null) callback.onSuccess(message);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // a failed send stays in the list, marked failed
                        message.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                        addMessageToUI(message, true);
                        if (callback != null) callback.onError("TUIChat", code, desc);
                    }
                });
    }

    private void changed() {
        if (onListChangedListener != null) onListChangedListener.onListChanged(messages);
    }
}
