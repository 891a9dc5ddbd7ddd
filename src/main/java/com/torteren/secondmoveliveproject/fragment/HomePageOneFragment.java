package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.sunfusheng.marqueeview.MarqueeView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MainActivity;
import com.torteren.secondmoveliveproject.activity.TaskCenterActivity;
import com.torteren.secondmoveliveproject.activity.circle.CircleSearchActivity;
import com.torteren.secondmoveliveproject.activity.circle.LookAtMeActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.bean.JumpTabEvent;
import com.torteren.secondmoveliveproject.event.MsgUnreadAllEvent;
import com.torteren.secondmoveliveproject.event.OnlineNotifyEvent;
import com.torteren.secondmoveliveproject.event.ShowRecommendEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

/**
 * 首页：用户列表分页（推荐 / 附近 / 活跃 / 视频，每页一个 HomeListFragment），未读消息条，好友上线提醒
 */
public class HomePageOneFragment extends BaseFragment {

    @BindView(R.id.xBanner)
    XBanner xBanner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ivRealVideo)
    ImageView ivRealVideo;
    @BindView(R.id.ivVoiceMatch)
    ImageView ivVoiceMatch;
    @BindView(R.id.llModule2)
    LinearLayout llModule2;
    @BindView(R.id.rl_OnlineVideo)
    RelativeLayout rl_OnlineVideo;
    @BindView(R.id.ll_searchUser)
    ImageView ll_searchUser;
    @BindView(R.id.fl_unread)
    FrameLayout fl_unread;
    @BindView(R.id.iv_hi)
    ImageFilterView iv_hi;
    @BindView(R.id.ll_unread)
    LinearLayout ll_unread;
    @BindView(R.id.iv_avatar)
    ImageFilterView iv_avatar;
    @BindView(R.id.tv_unread_name)
    TextView tv_unread_name;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.rl_seen_me)
    RelativeLayout rlSeenMe;
    @BindView(R.id.iv_seen_me_avatar)
    ImageFilterView ivSeenMeAvatar;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rl_svgaLayout)
    RelativeLayout rlSvgaLayout;
    @BindView(R.id.ll_online_notify)
    ImageFilterView ll_online_notify;
    @BindView(R.id.tv_online_num)
    TextView tv_online_num;
    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    // 列表类型，和 HomeListAdapter 的行样式对应：1 推荐，4 附近，5 活跃，8 视频
    private static final int[] LIST_TYPES = {1, 4, 5, 8};
    private static final String[] TITLES = {"推荐", "附近", "活跃", "视频"};

    private HomeOnlineVideoFragment onlineVideoFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page_one;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        vp_friend.setAdapter(new TabVpAdapter(getChildFragmentManager()));
        vp_friend.setOffscreenPageLimit(LIST_TYPES.length);
        tab_layout_friend.setupWithViewPager(vp_friend);

        tv_address.setText(TextUtils.isEmpty(userDataBean.getAddress()) ? "" : userDataBean.getAddress());
        fl_unread.setVisibility(View.GONE);
        showOnlineNum();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void showOnlineNum() {
        showOnlineNum(tv_online_num);
    }

    /** 好友上线数（HomePageAnchorFragment 也用） */
    static void showOnlineNum(TextView tv_online_num) {
        if (MainActivity.onlineNotifyNum > 0) {
            tv_online_num.setVisibility(View.VISIBLE);
            tv_online_num.setText(MainActivity.onlineNotifyNum > 99 ? "99+" : MainActivity.onlineNotifyNum + "");
        } else {
            tv_online_num.setVisibility(View.GONE);
        }
    }

    /** 未读消息条（HomePageAnchorFragment 也用） */
    static void showUnread(MsgUnreadAllEvent event, FrameLayout fl_unread, TextView tv_unread) {
        if (event.count > 0) {
            fl_unread.setVisibility(View.VISIBLE);
            tv_unread.setText(event.count > 99 ? "99+" : event.count + "");
        } else {
            fl_unread.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OnlineNotifyEvent event) {
        showOnlineNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessageEvent(MsgUnreadAllEvent event) {
        showUnread(event, fl_unread, tv_unread);
    }

    //在线视频：在列表上层显示在线用户
    public void rl_OnlineVideo() {
        if (onlineVideoFragment == null) {
            onlineVideoFragment = new HomeOnlineVideoFragment();
            // 在线列表停在上层的刷新布局里
            onlineVideoFragment.mRefreshLayout = (SmartRefreshLayout) flContainer;
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, onlineVideoFragment).commitAllowingStateLoss();
        }
        flContainer.setVisibility(flContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void ll_searchUser() {
        startActivity(new Intent(requireActivity(), CircleSearchActivity.class));
    }

    //好友上线提醒：去消息页
    public void ll_online_notify() {
        EventBus.getDefault().post(new JumpTabEvent());
    }

    public void rl_signin() {
        startActivity(new Intent(requireActivity(), TaskCenterActivity.class));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_seen_me) {
            startActivity(new Intent(requireActivity(), LookAtMeActivity.class));
        } else if (id == R.id.rl_dataing) {
            vp_friend.setCurrentItem(0);
        } else if (id == R.id.rl_locdataing) {
            vp_friend.setCurrentItem(1);
        } else if (id == R.id.rl_RealVideo) {
            vp_friend.setCurrentItem(3);
        }
    }

    //一键搭讪推荐
    public void onClick() {
        EventBus.getDefault().post(new ShowRecommendEvent());
    }

    /** 用户列表分页（HomePageAnchorFragment 也用） */
    static class TabVpAdapter extends FragmentStatePagerAdapter {

        TabVpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            HomeListFragment fragment = new HomeListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(HomeListFragment.LIST_TYPE, LIST_TYPES[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return LIST_TYPES.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
