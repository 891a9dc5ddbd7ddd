/*
 * Holds one full-size, centered, grey TextView. Every showXxx call goes through show, which sets
 * the text and either installs or removes the tap handler. The refresh listener is looked up only
 * when a tap happens, so it may be set before or after a state is shown.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Placeholder shown over an empty or failed list: one line of text for loading, empty and
 * no-network. Only the no-network state is tappable, and a tap goes to the refresh listener.
 */
public class StateLayout extends FrameLayout {

    public interface OnViewRefreshListener {
        void refreshClick();

        void loginClick();
    }

    private final TextView tvState;
    private OnViewRefreshListener refreshListener;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#999999"));
        tvState.setGravity(Gravity.CENTER);
        addView(tvState, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setRefreshListener(OnViewRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void showLoddingView() {
        show("加载中...", false);
    }

    public void showEmptyView() {
        show("暂无数据", false);
    }

    public void showEmptyView(String text) {
        show(text, false);
    }

    public void showNoNetworkView() {
        show("网络异常，点击重试", true);
    }

    private void show(String text, boolean retry) {
        tvState.setText(text);
        if (retry) {
            tvState.setOnClickListener(v -> {
                // If no listener has been set, a tap in the no-network state does nothing.
                if (refreshListener != null) {
                    refreshListener.refreshClick();
                }
            });
        } else {
            // Clearing the listener does not undo the clickability that setOnClickListener turned
            // on. setClickable(false) is therefore needed to stop the text from consuming taps
            // after a no-network state.
            tvState.setOnClickListener(null);
            tvState.setClickable(false);
        }
    }
}
