// Stand-in for the modified TUIKit copy (com.tencent.qcloud.tuikit.tuichat.classicui.page): the group chat
// page (base of the app's group chat fragment): a ChatView over a GroupChatPresenter, newest last.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.ITitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter;

public class TUIGroupChatFragment extends Fragment {
    protected ChatView chatView;
    protected TitleBarLayout titleBar;
    protected GroupChatInfo chatInfo;
    protected GroupChatPresenter presenter;

    public void setChatInfo(GroupChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        getPresenter().setChatInfo(chatInfo);
    }

    public GroupChatInfo getChatInfo() {
        return chatInfo;
    }

    public GroupChatPresenter getPresenter() {
        if (presenter == null) {
            presenter = new GroupChatPresenter();
            presenter.setChatInfo(chatInfo);
        }
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatView = new ChatView(inflater.getContext());
        titleBar = chatView.getTitleBar();
        chatView.setChatInfo(chatInfo);
        chatView.setPresenter(getPresenter());
        chatView.mAdapter.setOnUserIconClickListener(this::onUserIconClicked);
        initView();
        return chatView;
    }

    protected void initView() {
        if (chatInfo == null) return;
        titleBar.setTitle(TextUtils.isEmpty(chatInfo.getChatName()) ? chatInfo.getId() : chatInfo.getChatName(),
                ITitleBarLayout.Position.MIDDLE);
        if (chatInfo.getDraft() != null && !TextUtils.isEmpty(chatInfo.getDraft().getDraftText())) {
            chatView.getInputLayout().getInputText().setText(chatInfo.getDraft().getDraftText());
        }
        getPresenter().loadMessage();
    }

    protected void onUserIconClicked(View view, TUIMessageBean messageInfo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.release();
    }
}
