/*
 * Hosts a three-tab ranking screen titled 日榜, 周榜 and 月榜, whose pages are child fragments shown in
 * a ViewPager linked to a TabLayout. The second argument picks the page class for all three tabs
 * and is passed to each page together with a position string from "1" to "3". onCreateView binds
 * the views with ButterKnife, then builds the pages and tabs. It replaces each tab's view with a
 * custom text view, and those views are restyled as the selection changes. onDestroyView releases
 * the binding.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.torteren.secondmoveliveproject.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 日、周 、月
 */
public class RankDtaeFragment extends Fragment {
    /**
     * Bundle keys for the newInstance arguments. param2 selects the page type; param1 is only
     * copied into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View view;
    private String mParam1;
    private String mParam2;
    private ArrayList<String> titleList;
    private ArrayList<Fragment> fragments;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private Unbinder bind;

    public RankDtaeFragment() {
    }


    /**
     * Factory that stores both strings in the arguments Bundle so they survive the system
     * recreating the fragment through the empty constructor.
     */
    public static RankDtaeFragment newInstance(String param1, String param2) {
        RankDtaeFragment fragment = new RankDtaeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_rank_dtae, container, false);
        // Binding must come before initView because initFragemnt uses tabLayout and viewPager at
        // once.
        bind = ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check stops a repeated onDestroyView from calling unbind twice, which would
        // throw.
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    protected void initView() {

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        initFragemnt();
    }

    private void initFragemnt() {
        fragments = new ArrayList<>();
        titleList = new ArrayList<>();
        titleList.add("日榜");
        titleList.add("周榜");
        titleList.add("月榜");
        // Selection is by exact string match. For example, with param2 "2" the pages are
        // RankLoveFragment instances built with ("1","2"), ("2","2") and ("3","2"). With "4" they
        // are RankFamilyFragment instances, and any other value gives RankFragment.
        if (mParam2.equals("2")) {
            for (int i = 0; i < titleList.size(); i++) {
                fragments.add(RankLoveFragment.newInstance("" + (i + 1), mParam2));
            }
        } else if (mParam2.equals("4")) {
            for (int i = 0; i < titleList.size(); i++) {
                fragments.add(RankFamilyFragment.newInstance("" + (i + 1), mParam2));
            }
        } else {
            for (int i = 0; i < titleList.size(); i++) {
                fragments.add(RankFragment.newInstance("" + (i + 1), mParam2));
            }
        }
        // The adapter's count comes from titleList, so fragments must hold one page per title; the
        // loops above ensure this by iterating to titleList.size().
        viewPager.setAdapter(new TabVpAdapter(getChildFragmentManager(), titleList));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so custom tab views
        // can only be attached afterwards, in getViews.
        tabLayout.setupWithViewPager(viewPager);
        getViews();
        // Reselection also calls setStatus so tapping the current tab reapplies the selected
        // style. Unselection needs no handling because setStatus restyles every tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                setStatus(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setStatus(tab);
            }
        });
        // Keeping as many offscreen pages as there are tabs (3) keeps each ranking page's view
        // alive when switching tabs.
        viewPager.setOffscreenPageLimit(titleList.size());
    }

    /**
     * Gives each tab the item layout showing its title, then styles tab 0 as selected. The pager
     * starts on page 0, and the selection listener is added only after this runs.
     */
    private void getViews() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.item, null);
            //设置最初的tab状态
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(titleList.get(i));
            tabLayout.getTabAt(i).setCustomView(view);
        }
        TextView tv = (TextView) tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv);
        tv.setTextColor(Color.parseColor("#FB5863"));
        tv.setBackgroundResource(R.drawable.tab_text_selector);
    }

    private void setStatus(TabLayout.Tab tab) {
        // The tab count counts as 0 when tabLayout is null after unbinding, so a late callback
        // does nothing.
        for (int i = 0; i < (tabLayout != null ? tabLayout.getTabCount() : 0); i++) {
            if (tabLayout.getTabAt(i) == null || tabLayout.getTabAt(i).getCustomView() == null) {
                continue;
            }
            TextView tv = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv);
            // The selected tab gets the accent colour and the selector background. Every other tab
            // gets white text, and background resource 0 clears its background.
            if (i == tab.getPosition()) {
                tv.setTextColor(Color.parseColor("#FB5863"));
                tv.setBackgroundResource(R.drawable.tab_text_selector);
            } else {
                tv.setTextColor(getResources().getColor(R.color.white));
                tv.setBackgroundResource(0);
            }
        }
    }

    /**
     * Inner, non-static adapter so that getItem can return pages from the enclosing fragment's
     * list; the titles only drive the count and the page titles.
     */
    class TabVpAdapter extends FragmentStatePagerAdapter {

        List<String> titles;

        public TabVpAdapter(FragmentManager fm, List<String> titles) {
            super(fm);
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance rather than creating one. position stays within 0..2
            // because getCount returns titles.size().
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
