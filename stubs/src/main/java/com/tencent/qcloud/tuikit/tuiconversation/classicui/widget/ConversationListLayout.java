// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuiconversation.classicui.widget): the
// conversation list (a RecyclerView inside) and its adapter.
package com.tencent.qcloud.tuikit.tuiconversation.classicui.widget;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;

/**
 * A FrameLayout wrapping a RecyclerView in this stub, unlike TUIKit, where the conversation list
 * layout is itself a RecyclerView.
 */
public class ConversationListLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private ConversationListAdapter adapter;

    public ConversationListLayout(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setOnConversationAdapterListener(OnConversationAdapterListener listener) {
        if (adapter != null) adapter.setOnConversationAdapterListener(listener);
    }
}
