// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation.classicui.widget): the
// conversation list view over a ConversationPresenter (usable from XML).
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter;

public class ConversationLayout extends FrameLayout {
    private final ConversationListLayout conversationList;
    private ConversationPresenter presenter;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        conversationList = new ConversationListLayout(context);
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPresenter(ConversationPresenter presenter) {
        this.presenter = presenter;
    }

    /** Sets up the list adapter and loads the conversations. */
    public void initDefault() {
        ConversationListAdapter adapter = new ConversationListAdapter();
        conversationList.setAdapter(adapter);
        if (presenter != null) {
            presenter.setAdapter(adapter);
            presenter.loadConversation();
        }
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    public void deleteConversation(ConversationInfo conversationInfo) {
        if (presenter != null) presenter.deleteConversation(conversationInfo);
    }

    public void markConversationHidden(ConversationInfo conversationInfo) {
        if (presenter != null) presenter.markConversationHidden(conversationInfo);
    }

    /** This list does not fold conversations, so there is no folded entry to hide. */
    public void hideFoldedItem(boolean hide) {
    }
}
