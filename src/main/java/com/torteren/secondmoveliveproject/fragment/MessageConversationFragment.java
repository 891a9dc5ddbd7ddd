/*
 * Shows conversation lists in a tabbed pager. initView builds two parallel lists, tab titles and
 * fragments, in the same order. A third tab is added only when the stored user's sex value equals
 * 2. The inner adapter serves pages from the fragment list, takes the count from the title list,
 * and reads titles from the outer list. So both lists must stay the same length, or getItem can
 * index past the end.
 */
package com.torteren.secondmoveliveproject.fragment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.by.im.ui.ConversationOneKeyChatFragment;
import com.by.im.ui.ConversationUnreadFragment;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.base.BaseFragment;
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper;

import java.util.ArrayList;
import java.util.List;

public class MessageConversationFragment extends BaseFragment {

    @BindView(R.id.tab_layout_friend)
    XTabLayout tab_layout_friend;
    @BindView(R.id.vp_friend)
    ViewPager vp_friend;

    /**
     * Parallel lists: index i of fragments is the page whose tab title is list.get(i). Both are
     * filled only in initView.
     */
    private List<Fragment> fragments;
    private ArrayList<String> list;
    private MessageThreeFragmentCS messageThreeFragmentCS;

    public static MessageConversationFragment newInstance() {
        MessageConversationFragment fragment = new MessageConversationFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_conversation;
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        list.add("全部");
        list.add("未回复");
        fragments = new ArrayList<>();
        messageThreeFragmentCS = new MessageThreeFragmentCS();
        fragments.add(messageThreeFragmentCS);
        fragments.add(new ConversationUnreadFragment());
        // Reads the stored user bean on each initView. With a sex value of 2 the lists grow to
        // three entries; otherwise they stay at two.
        if (UserBeanHelper.getUserBean(requireContext()).getData().getSex() == 2) {
            list.add("一键搭讪");
            fragments.add(new ConversationOneKeyChatFragment());
        }

        vp_friend.setAdapter(new TabVpAdapter(getChildFragmentManager(), list));
        // Setting the limit to the page count keeps every page alive. For example, with 3 pages
        // and a limit of 3, swiping never destroys the conversation fragments.
        vp_friend.setOffscreenPageLimit(fragments.size());
        vp_friend.setCurrentItem(0);
        // Runs after the adapter is set, so the tab layout can read each page title when it builds
        // its tabs.
        tab_layout_friend.setupWithViewPager(vp_friend);

    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inner class so getItem can return the prebuilt fragment instances from the enclosing
     * fragment instead of creating new ones per position.
     */
    class TabVpAdapter extends FragmentStatePagerAdapter {
        List<String> titles;


        public TabVpAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from titles, which is the same list object as the outer list.
            // getItem relies on fragments having the same size.
            return titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            return list.get(position);
        }
    }


}
