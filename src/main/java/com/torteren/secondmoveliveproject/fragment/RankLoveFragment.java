/*
 * Adds only a factory that builds this page and sets its arguments through the inherited
 * args(param1, param2) helper.
 */
package com.torteren.secondmoveliveproject.fragment;

/**
 * RankDtaeFragment 的 param2 为 "2" 时的榜单页
 */
public class RankLoveFragment extends RankFragment {

    public static RankLoveFragment newInstance(String param1, String param2) {
        RankLoveFragment fragment = new RankLoveFragment();
        fragment.setArguments(args(param1, param2));
        return fragment;
    }
}
