/*
 * Each load asks the IM SDK for the first 100 one-to-one conversations, filters them here, and
 * replaces the adapter's whole list. A load runs on every resume and whenever the SDK reports
 * conversations changed or deleted. The SDK listener is added when the view is created and removed
 * when it is destroyed. Because the same field instance is used for both, the removal matches the
 * registration.
 */
package com.by.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页“未回复”：最后一条消息是对方发来的单聊会话，点开进聊天
 */
public class ConversationUnreadFragment extends Fragment {
    private ConversationListAdapter adapter;
    /**
     * The change lists passed in are ignored and the whole list is reloaded, so every change costs
     * a full query.
     */
    private final V2TIMConversationListener listener = new V2TIMConversationListener() {
        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            loadConversation();
        }

        @Override
        public void onConversationDeleted(List<String> conversationIDList) {
            loadConversation();
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_conversation_unread, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ConversationLayout layout = view.findViewById(R.id.conversation_layout);
        adapter = new ConversationListAdapter();
        layout.getConversationList().setAdapter(adapter);
        layout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int viewType, ConversationInfo conversationInfo) {
                ChatActivity.jumpC2CChatActivity(requireActivity(), conversationInfo.getId(), conversationInfo.getShowName());
            }

            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
            }

            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }
        });
        // onDestroyView removes this same field instance; a listener created inline here could not
        // be removed later.
        V2TIMManager.getConversationManager().addConversationListener(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on return means a conversation the user answered on another screen is gone
        // from the list, because its last message is now their own.
        loadConversation();
    }

    @Override
    public void onDestroyView() {
        V2TIMManager.getConversationManager().removeConversationListener(listener);
        super.onDestroyView();
    }

    private void loadConversation() {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult result) {
                List<ConversationInfo> list = new ArrayList<>();
                for (V2TIMConversation c : result.getConversationList()) {
                    // A conversation with no last message is left out, and so is one whose last
                    // message the current user sent. For example, of three conversations whose
                    // last messages are from them, from me and absent, only the first is listed.
                    if (c.getLastMessage() != null && !c.getLastMessage().isSelf()) list.add(ConversationInfo.from(c));
                }
                // Covers a result that arrives before onViewCreated has built the adapter.
                if (adapter != null) adapter.setDataSource(list);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }
}
