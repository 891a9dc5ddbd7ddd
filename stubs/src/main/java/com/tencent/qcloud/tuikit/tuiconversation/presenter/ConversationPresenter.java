// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation.presenter): loads the
// logged-in user's conversations from V2TIMManager, reloads on every change, pins, deletes and hides.
// Each load is also posted as MessageListUpdataEvent(type 0).
package com.tencent.qcloud.tuikit.tuiconversation.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationOperationResult;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuiconversation.MessageListUpdataEvent;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationPresenter {
    private static final int PAGE = 100;
    /** Conversations marked "not displayed" stay hidden for the rest of the process. */
    private static final Set<String> hidden = new HashSet<>();

    private int showType;
    private ConversationListAdapter adapter;
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            // Every change reloads the whole first page in this stub, unlike TUIKit, which merges
            // the changed conversations into the list it holds.
            loadConversation();
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            loadConversation();
        }
    };

    public void setConversationListener() {
        V2TIMManager.getConversationManager().addConversationListener(listener);
    }

    /** 0 shows every conversation; 1 (V2TIMConversation.V2TIM_C2C) or 2 shows that type only. */
    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void loadConversation() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(showType);
        // One page of at most 100 from the start, with no follow-up pages in this stub, unlike
        // TUIKit, which goes on loading with the returned next sequence.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, PAGE,
                new V2TIMValueCallback<V2TIMConversationResult>() {
                    @Override
                    public void onSuccess(V2TIMConversationResult result) {
                        List<ConversationInfo> list = new ArrayList<>();
                        for (V2TIMConversation c : result.getConversationList()) {
                            if (!hidden.contains(c.getConversationID())) list.add(ConversationInfo.from(c));
                        }
                        if (adapter != null) adapter.setDataSource(list);
                        EventBus.getDefault().post(new MessageListUpdataEvent(0, list, false));
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    public void setConversationTop(ConversationInfo conversation, final IUIKitCallback<Void> callback) {
        V2TIMManager.getConversationManager().pinConversation(conversation.getConversationId(), !conversation.isTop(),
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        if (callback != null) callback.onSuccess(null);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.onError("TUIConversation", code, desc);
                    }
                });
    }

    public void deleteConversation(ConversationInfo conversation) {
        V2TIMManager.getConversationManager().deleteConversationList(
                Collections.singletonList(conversation.getConversationId()), true,
                new V2TIMValueCallback<List<V2TIMConversationOperationResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversationOperationResult> results) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                    }
                });
    }

    public void markConversationHidden(ConversationInfo conversation) {
        // In this stub the hide lives only in the process-wide set and nothing is sent to the IM
        // server, unlike TUIKit, which stores a hide mark on the conversation itself.
        hidden.add(conversation.getConversationId());
        loadConversation();
    }
}
