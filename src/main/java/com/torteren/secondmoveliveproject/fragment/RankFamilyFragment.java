/*
 * Reuses RankFragment's list and request unchanged; only newInstance differs, filling the same
 * argument keys through args.
 */
package com.torteren.secondmoveliveproject.fragment;

/**
 * 家族榜：RankDtaeFragment 的 param2 为 "4" 时的榜单页
 */
public class RankFamilyFragment extends RankFragment {

    public static RankFamilyFragment newInstance(String param1, String param2) {
        RankFamilyFragment fragment = new RankFamilyFragment();
        fragment.setArguments(args(param1, param2));
        return fragment;
    }
}
