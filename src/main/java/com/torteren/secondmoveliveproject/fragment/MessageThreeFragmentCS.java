/*
 * Shows the full conversation list. On setup it creates a conversation presenter, turns on its
 * listener, hands it to the conversation layout and applies the layout's default setup. It then
 * routes taps on list items. A conversation marked as folded is ignored, a group conversation is
 * opened through TUIConversationUtils, and any other conversation opens ChatActivity's one-to-one
 * chat with its id and display name. Long clicks and data-source changes are received but do
 * nothing.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;

import java.util.List;

import butterknife.BindView;

/**
 * 消息页 "全部"：全部会话列表，点会话进聊天
 */
public class MessageThreeFragmentCS extends BaseFragment {

    /**
     * Filled by ButterKnife from conversation_layout in the layout below; initView reads it, so
     * binding must have happened by then.
     */
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;

    private ConversationPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_three_cs;
    }

    @Override
    protected void initView() {
        // A new presenter is made each time initView runs and is kept in the field for the
        // fragment's lifetime.
        presenter = new ConversationPresenter();
        presenter.setConversationListener();
        conversationLayout.setPresenter(presenter);
        conversationLayout.initDefault();
        conversationLayout.getConversationList().setOnConversationAdapterListener(new OnConversationAdapterListener() {
            @Override
            public void onItemClick(View view, int viewType, ConversationInfo conversationInfo) {
                // Tapping a folded entry opens nothing.
                if (conversationInfo.isMarkFold()) {
                    return;
                }
                if (conversationInfo.isGroup()) {
                    TUIConversationUtils.startChatActivity(conversationInfo);
                } else {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // when the tap arrives.
                    ChatActivity.jumpC2CChatActivity(requireActivity(), conversationInfo.getId(), conversationInfo.getShowName());
                }
            }

            // Long presses on an item have no effect.
            @Override
            public void onItemLongClick(View view, ConversationInfo conversationInfo) {
            }

            // The list's data changes are ignored here; the layout shows them without this
            // fragment acting.
            @Override
            public void onConversationChanged(List<ConversationInfo> dataSource) {
            }
        });
    }
}
