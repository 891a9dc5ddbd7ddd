/*
 * Every path goes through load, which fetches one page of one-to-one conversations, filtered by
 * group or not, and passes it to a callback. The callback in loadGroup rebuilds the adapter data
 * and shownIds from the same result. The remove button reads shownIds, so it acts on exactly what
 * the last load displayed. Nothing here reloads after add or remove: the list changes only when
 * loadGroup runs again, once on view creation and again on each RefreshMsgListEvent.
 */
package com.by.im.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.by.im.event.RefreshMsgListEvent;
import com.by.im.utils.IMGroupHelper;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListFilter;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.interfaces.OnConversationAdapterListener;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationListAdapter;
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity;
import com.torteren.secondmoveliveproject.databinding.FragmentConversationOneKeyChatBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页“一键搭讪”（女用户）：搭讪分组 Accost_Group_List 里的会话。
 * 添加把所有单聊会话放进分组，移除把列表里的会话移出分组；分组变动后（RefreshMsgListEvent）重新加载
 */
public class ConversationOneKeyChatFragment extends Fragment {
    /**
     * The load filter, the add call and the remove call all use this one name, so they act on the
     * same group.
     */
    private static final String GROUP_NAME = "Accost_Group_List";
    private FragmentConversationOneKeyChatBinding binding;
    private final ConversationListAdapter adapter = new ConversationListAdapter();
    /**
     * IDs of the conversations on screen. loadGroup refills it on every load and the remove button
     * reads it.
     */
    private final ArrayList<String> shownIds = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentConversationOneKeyChatBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rvList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvList.setAdapter(adapter);
        adapter.setOnConversationAdapterListener(new OnConversationAdapterListener() {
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
        // Passing null skips the group filter, so this collects every one-to-one conversation in
        // the first page, including ones already in the group.
        binding.tvAdd.setOnClickListener(v -> load(null, list -> {
            List<String> ids = new ArrayList<>();
            for (V2TIMConversation c : list) ids.add(c.getConversationID());
            // When there are no conversations, the helper is not called at all.
            if (!ids.isEmpty()) IMGroupHelper.addConversationGroup(GROUP_NAME, ids);
        }));
        binding.tvRemove.setOnClickListener(v -> {
            // Passing a copy means a later loadGroup clearing shownIds cannot change the list
            // already handed to the helper.
            if (!shownIds.isEmpty()) IMGroupHelper.deleteConversationGroup(GROUP_NAME, new ArrayList<>(shownIds));
        });
        // Registered here and unregistered in onDestroyView, so events arrive only between view
        // creation and view destruction.
        EventBus.getDefault().register(this);
        loadGroup();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshMsgListEvent event) {
        // Skips the reload when the view was never inflated.
        if (binding != null) loadGroup();
    }

    private void loadGroup() {
        load(GROUP_NAME, list -> {
            List<ConversationInfo> infos = new ArrayList<>();
            // Clearing inside the callback replaces shownIds and the adapter data together from
            // the same result.
            shownIds.clear();
            for (V2TIMConversation c : list) {
                infos.add(ConversationInfo.from(c));
                shownIds.add(c.getConversationID());
            }
            adapter.setDataSource(infos);
        });
    }

    /**
     * 单聊会话；group 不为空时只取该分组里的
     */
    private void load(String group, IConversations result) {
        V2TIMConversationListFilter filter = new V2TIMConversationListFilter();
        filter.setConversationType(V2TIMConversation.V2TIM_C2C);
        if (group != null) filter.setConversationGroup(group);
        // Starts at 0 and asks for 100, so only the first 100 conversations are ever shown or
        // added.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, 0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult r) {
                result.conversations(r.getConversationList());
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Receives one page from load. Each caller decides whether to display it or add it to the
     * group.
     */
    private interface IConversations {
        void conversations(List<V2TIMConversation> list);
    }
}
