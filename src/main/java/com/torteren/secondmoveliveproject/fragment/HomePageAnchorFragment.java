/*
 * Sets up the home page: a tabbed pager using HomePageOneFragment's adapter, the address line, and
 * taps that start activities or post EventBus events. It is an EventBus subscriber for the view's
 * lifetime. It refreshes the online count on OnlineNotifyEvent and the unread bar on the sticky
 * MsgUnreadAllEvent.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.GreetingActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.databinding.FragmentHomePageAnchorBinding;
import com.torteren.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.event.ShowRecommendEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 女性用户的首页：和 HomePageOneFragment 一样的用户列表分页，未读消息条，好友上线提醒，自动匹配
 */
public class HomePageAnchorFragment extends BaseFragment {

    private FragmentHomePageAnchorBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_anchor;
    }

    @Override
    protected void initView() {
        binding = FragmentHomePageAnchorBinding.bind(requireView());
        // binding must be assigned before register, because the sticky MsgUnreadAllEvent can be
        // delivered to onMessageEvent during registration, and that handler reads binding.
        EventBus.getDefault().register(this);
        binding.vpFriend.setAdapter(new HomePageOneFragment.TabVpAdapter(getChildFragmentManager()));
        // Keeps every page alive, since the limit equals the adapter's page count.
        binding.vpFriend.setOffscreenPageLimit(binding.vpFriend.getAdapter().getCount());
        binding.tabLayoutFriend.setupWithViewPager(binding.vpFriend);

        binding.tvAddress.setText(TextUtils.isEmpty(userDataBean.getAddress()) ? "" : userDataBean.getAddress());
        binding.flUnread.setVisibility(View.GONE);
        HomePageOneFragment.showOnlineNum(binding.tvOnlineNum);

        binding.llSearchUser.setOnClickListener(v -> startActivity(new Intent(requireActivity(), CircleSearchActivity.class)));
        //好友上线提醒：去消息页
        binding.llOnlineNotify.setOnClickListener(v -> EventBus.getDefault().post(new JumpTabEvent()));
        //一键搭讪推荐
        binding.ivRed.setOnClickListener(v -> EventBus.getDefault().post(new ShowRecommendEvent()));
        //自动匹配（和我的页的同名入口一样）
        binding.llAutoMatch.setOnClickListener(v -> startActivity(new Intent(requireActivity(), GreetingActivity.class)));
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching the binding once the view is gone.
        // Register and unregister must stay paired per view, because registering an already
        // registered subscriber throws.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnlineNotifyEvent event) {
        HomePageOneFragment.showOnlineNum(binding.tvOnlineNum);
    }

    /**
     * sticky = true delivers the latest posted MsgUnreadAllEvent at registration, so the bar
     * reflects unread totals posted before this view existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgUnreadAllEvent event) {
        HomePageOneFragment.showUnread(event, binding.flUnread, binding.tvUnread);
    }
}
