/*
 * Shows one entry label and opens MessageFullActivity when it is tapped. The label text is set in
 * code, replacing whatever the layout holds.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.activity.MessageFullActivity;
import com.torteren.secondmoveliveproject.base.BaseFragment;

import butterknife.BindView;

/**
 * 缘分池入口页：点进缘分池消息页
 */
public class DestinyPoolFragment extends BaseFragment {

    /**
     * Assigned by DestinyPoolFragment_ViewBinding and set back to null by its unbind, so it is
     * non-null only while bound.
     */
    @BindView(R.id.tv_enter)
    TextView tv_enter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_destiny_pool;
    }

    @Override
    protected void initView() {
        tv_enter.setText("进入缘分池");
        tv_enter.setOnClickListener(v -> startActivity(new Intent(requireActivity(), MessageFullActivity.class)));
    }
}
