/*
 * Base for dialogs anchored to the bottom of the screen. Subclasses supply the view in initLayout,
 * it is bound with ButterKnife, and initView runs once the view exists. onStart stretches the
 * dialog window to full width with wrapped height against the bottom edge. show and close are left
 * to subclasses, and a lazily built loading dialog is offered alongside.
 */
package com.torteren.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torteren.secondmoveliveproject.dialog.LoadingUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 从底部弹出、盖在当前页面上的礼物面板基类：子类给布局（initLayout）、绑定后初始化（initView），
 * 自己决定怎样显示（show）和关闭（close）
 */
public abstract class GiftBasePopFragment extends DialogFragment {
    private Unbinder unbinder;
    private LoadingUtils mLoading;

    public abstract View initLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initView();

    public abstract void show(FragmentManager manager);

    public abstract void close(boolean isSendGift);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initLayout(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog; then no window is
        // changed.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Width and gravity are applied each time the fragment starts, after the dialog
            // exists.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(requireContext());
        }
        mLoading.setTitle(title);
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }
}
