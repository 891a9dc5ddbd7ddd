package com.by.im.ui;

import android.view.View;

import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIGroupChatFragment;

/**
 * Group chat screen built on the TUI group fragment. GroupChatActivity hosts it: it hands over the
 * GroupChatInfo of the group and keeps the presenter for its own sends. The page shows the group's
 * messages, newest last, and sends text into the group; the one-to-one rows (phrase strip, side
 * column, action row) stay hidden.
 */
public class MyGroupChatFragment extends TUIGroupChatFragment {

    @Override
    protected void initView() {
        super.initView();
        chatView.ll_input_top.setVisibility(View.GONE);
        chatView.llSide.setVisibility(View.GONE);
        chatView.ll_bottom_more.setVisibility(View.GONE);
    }
}
