/*
 * Base fragment that inflates getLayoutId() and binds ButterKnife views. In onViewCreated it loads
 * the logged-in user into userDataBean before initView and initData run, so both can read it.
 * showLoading and hideLoading share one lazily created loading dialog, and the binding is released
 * in onDestroyView.
 */
package com.torteren.secondmoveliveproject.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torteren.secondmoveliveproject.SqlitUtils.DbOpenHelper;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean;
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao;
import com.torteren.secondmoveliveproject.dialog.LoadingUtils;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 布局 + ButterKnife 的 Fragment 基类
 */
public abstract class BaseFragment extends Fragment {
    private LoadingUtils mLoading;//加载等待弹出
    private Unbinder unbinder;
    public UserDataBean userDataBean = new UserDataBean();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getUserData();
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 读取当前登录用户（States = 1），没有时是空的 UserDataBean
     */
    public void getUserData() {
        // Opens a fresh helper on each call and closes it in finally, so it is released even when
        // the query throws.
        DbOpenHelper helper = new DbOpenHelper(requireContext(), "USER_DATA_BEAN");
        try {
            UserDataBeanDao dao = new DaoMaster(helper.getWritableDatabase())
                    .newSession().getUserDataBeanDao();
            // Only rows with States equal to 1 count. If several match, the first returned wins;
            // if none match, the result is a new empty bean, never null.
            List<UserDataBean> list = dao.queryBuilder().where(UserDataBeanDao.Properties.States.eq(1)).list();
            userDataBean = list.isEmpty() ? new UserDataBean() : list.get(0);
        } finally {
            helper.close();
        }
    }

    public void showLoading() {
        if (mLoading == null) {
            mLoading = new LoadingUtils(requireContext());
        }
        mLoading.showLoadingDialog();
    }

    public void showLoading(String title) {
        if (mLoading == null) {
            mLoading = new LoadingUtils(requireContext());
        }
        mLoading.setTitle(title);
        mLoading.showLoadingDialog();
    }

    public void hideLoading() {
        // Does nothing if showLoading was never called.
        if (mLoading != null) {
            mLoading.dismissLoadingDialog();
        }
    }
}
