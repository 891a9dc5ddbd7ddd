/*
 * Reuses the hot-dynamics list with its own layout and adds a release button that opens
 * ReleaseDynamicNewActivity. The layout must contain every view the parent binds, because those
 * bindings are required.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.dongtai.ReleaseDynamicNewActivity;

/**
 * 热门动态 fragment（CS_SJ_MODE 下主页的动态 tab）：同 HotDynamicNewFragment 的列表，加发布动态按钮
 */
public class HotDynamicNewFragmentSCSJ extends HotDynamicNewFragment {

    @BindView(R.id.iv_release_dynamic)
    ImageView iv_release_dynamic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hot_dynamic_new_scsj;
    }

    @Override
    protected void initView() {
        // super.initView sets up the list and starts the first request.
        super.initView();
        //发布动态
        iv_release_dynamic.setOnClickListener(v -> startActivity(new Intent(requireActivity(), ReleaseDynamicNewActivity.class)));
    }
}
