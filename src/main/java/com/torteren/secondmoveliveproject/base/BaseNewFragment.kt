/*
 * Base fragment that, once its view exists, first loads the cached user record from a local
 * database and then calls the subclass hooks initView, initListener and initData in that order. It
 * also holds one loading dialog that is created on demand and reused. It offers a helper that pads
 * a view below the status bar. The database helper opened by the lazy DAO is closed in onDestroy.
 */
package com.torteren.secondmoveliveproject.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torteren.secondmoveliveproject.SqlitUtils.DbOpenHelper
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.DaoMaster
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBean
import com.torteren.secondmoveliveproject.SqlitUtils.sqlitbean.UserDataBeanDao
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.dialog.LoadingUtils
import com.torteren.secondmoveliveproject.utils.getStatusBarHeight
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

abstract class BaseNewFragment : Fragment() {

    private var mLoading: LoadingUtils? = null

    val TAG: String = javaClass.simpleName



    /**
     * 用户数据缓存
     */
    private var dbHelper: DbOpenHelper? = null

    /**
     * Opened on first access, which is the getUserData call from onViewCreated, so the fragment
     * must be attached. It keeps the helper so that onDestroy can close it.
     */
    private val userInfoDao by lazy {
        val helper = DbOpenHelper(requireContext(), "USER_DATA_BEAN")
        dbHelper = helper
        DaoMaster(
            helper.writableDatabase
        ).newSession().userDataBeanDao
    }

    var userDataBean = UserDataBean()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs before the hooks, so userDataBean is already filled when initView and the
        // later hooks read it.
        getUserData()
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        // dbHelper stays null if the DAO was never touched, so this does nothing in that case.
        dbHelper?.close()
        dbHelper = null
        super.onDestroy()
    }

    protected fun setTopPadding(vg: ViewGroup) {
        // Only the top padding changes, and it is set to the status bar height; the other sides
        // keep their values.
        vg.setPadding(
            vg.paddingLeft,
            getStatusBarHeight(requireActivity()),
            vg.paddingRight,
            vg.paddingBottom
        )
    }

    /**
     * 显示 Loading
     */
    fun showLoading() {
        // The dialog is built once and reused by both showLoading overloads.
        if (mLoading == null) {
            mLoading = LoadingUtils(requireContext())
        }
        mLoading?.showLoadingDialog()
    }

    fun showLoading(title: String?) {
        if (mLoading == null) {
            mLoading = LoadingUtils(requireContext())
        }
        mLoading?.setTitle(title)
        mLoading?.showLoadingDialog()
    }

    /**
     * 隐藏 Loading
     */
    fun hideLoading() {
        // If showLoading was never called, this does nothing.
        mLoading?.dismissLoadingDialog()
    }


    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    fun getUserinfo(): MinePersonalBean.DataBean {
        // This reads the user from UserBeanHelper, not from the database record held in
        // userDataBean.
        return UserBeanHelper.getUserBean(requireContext()).data
    }

    //region 数据缓存部分
    private fun getUserData() {
        val usersBeans =
            userInfoDao.queryBuilder().where(
                UserDataBeanDao.Properties.States.eq(1)
            ).list()

        // This takes the first row whose States equals 1. With no such row, userDataBean becomes
        // an empty bean, so it is never null.
        userDataBean = usersBeans.firstOrNull() ?: UserDataBean()
    }


}
