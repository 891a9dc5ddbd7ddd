/*
 * Shows a certification-audit screen with two service contact numbers and the user's ID. It first
 * fills these views from the locally cached user bean, then from a fresh user-info request made
 * through UserInfoVM. The LiveData observer updates the same views and stores the response in
 * userInfo for the copy buttons. When isRefresh is true, it passes the data to checkVerify, which
 * may open another screen and close this one. initVM must run before initListener, because the
 * listeners call vm.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torteren.secondmoveliveproject.activity.MainActivity
import com.torteren.secondmoveliveproject.activity.login.PerfecttheinformationActivity
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.databinding.ActivityCertificationAuditBinding
import com.torteren.secondmoveliveproject.presenter.UserInfoVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

class CertificationAuditActivity : BaseActivityNew(){
    lateinit var binding: ActivityCertificationAuditBinding
    lateinit var vm: UserInfoVM
    /**
     * Set only by a response with code 0, so the copy buttons do nothing until one arrives, even
     * while cached values are already on screen.
     */
    var userInfo: MinePersonalBean? = null

    companion object {
        /**
         * Keys for intent extras. IS_REFRESH_STATUS defaults to true when the caller leaves it
         * out.
         */
        const val IS_REFRESH_STATUS: String = "is_refresh"
        const val IS_BACK: String = "is_back"
    }
    var isBack: Boolean = true
    var isRefresh: Boolean = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCertificationAuditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // With the default of true, the confirm button stays visible and a successful load can
        // navigate away on its own.
        isRefresh = intent.getBooleanExtra(IS_REFRESH_STATUS, true)
        if (!isRefresh) binding.tvConfirm.visibility = View.GONE // 隐藏确认按钮
        initVM()
        initListener()
        // 设置初始头部显示状态
        if (isBack) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }
        // Runs after initVM has hidden both number views, so cached non-empty values reappear at
        // once and are later replaced by the server response.
        UserBeanHelper.getUserBean(this).data?.let {
            if (!it.groupAuthWx.isNullOrEmpty()) {
                binding.tvServiceNumber.text = it.groupAuthWx ?: ""
                binding.tvServiceNumber.visibility = View.VISIBLE
            }
            if (!it.groupAuthWxNew.isNullOrEmpty()) {
                binding.tvServiceNumberWx.text = it.groupAuthWxNew ?: ""
                binding.tvServiceNumberWx.visibility = View.VISIBLE
            }
            binding.tvId.text = it.usercode
        }

    }

    private fun initVM() {
        // Both views start hidden and become visible only when their value is non-empty, whether
        // it comes from the cache or from the response.
        binding.tvServiceNumber.visibility = View.GONE
        binding.tvServiceNumberWx.visibility = View.GONE
        vm = UserInfoVM()
        vm.userInfoResult.observe(this) {
            // Called for every response, including the first request, which shows no loading
            // indicator.
            hideLoading()
            if (it.code == 0) {
                userInfo = it
                if (!it.data.groupAuthWx.isNullOrEmpty()) {
                    binding.tvServiceNumber.text = it.data.groupAuthWx ?: ""
                    binding.tvServiceNumber.visibility = View.VISIBLE
                }
                if (!it.data.groupAuthWxNew.isNullOrEmpty()) {
                    binding.tvServiceNumberWx.text = it.data.groupAuthWxNew ?: ""
                    binding.tvServiceNumberWx.visibility = View.VISIBLE
                }
                binding.tvId.text = it.data.usercode

                // The request sent from initVM also reaches this branch, so with isRefresh true
                // the screen may leave as soon as the first load succeeds.
                if(isRefresh) { //刷新状态时需要跳转
                    checkVerify(it.data)
                }
            } else {
                // On a non-zero code, both numbers are hidden even if cached values were shown,
                // while the ID text stays.
                binding.tvServiceNumber.visibility = View.GONE
                binding.tvServiceNumberWx.visibility = View.GONE
            }
        }
        vm.getUserInfo(userDataBean.token)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { this.finish() }

        binding.tvConfirm.setOnClickListener {
            showLoading("刷新中...")
            vm.getUserInfo(userDataBean.token)
        }

        binding.tvCopyQ.setOnClickListener {
            userInfo?.let {
                it.data?.let {
                    // Keeps the text after the first full-width colon. If there is no colon,
                    // indexOf gives -1, so the whole string is kept. For example, "客服：abc "
                    // becomes " abc " and is trimmed to "abc". A null value returns from the inner
                    // let with no copy and no toast.
                    val qrStr: String = it.groupAuthWx?.let { s -> s.substring(s.indexOf('：') + 1) } ?: return@let
                    val realQrStr: String = qrStr.trim()
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setText(realQrStr)
                    ToastshowUtils.showToastSafe("复制成功")
                }
            }
        }

        binding.tvCopyWx.setOnClickListener {
            userInfo?.let {
                it.data?.let {
                    // Same colon split as the first number, applied to the second contact value.
                    val wxStr: String = it.groupAuthWxNew?.let { s -> s.substring(s.indexOf('：') + 1) } ?: return@let
                    val realWxStr: String = wxStr.trim()
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setText(realWxStr)
                    ToastshowUtils.showToastSafe("复制成功")
                }
            }
        }

        binding.tvCopyId.setOnClickListener {
            userInfo?.let {
                it.data?.let {
                    // The ID is copied as is, with no colon split and no trimming.
                    val idStr: String = it.usercode
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setText(idStr)
                    ToastshowUtils.showToastSafe("复制ID成功")
                }
            }
        }

    }
    /**
     * Only users with sex 2 and isConstraintRealNew 1 are sorted by isReal: 0 opens the
     * information screen, 1 shows a toast and stays here, and 3 opens real-person auth. Any other
     * combination, including isReal 2 or any other sex, goes to MainActivity.
     */
    private fun checkVerify(userBean: MinePersonalBean.DataBean) {
        if (userBean.sex == 2 && userBean.isReal == 0 && userBean.isConstraintRealNew == 1) {
            //女生，未认证，请认证
            startActivity(Intent(this, PerfecttheinformationActivity::class.java))
            // Finishing after starting the next screen removes this one from the back stack. The
            // isReal 1 branch does not finish, so the user stays here.
            this.finish()
        } else if (userBean.sex == 2 && userBean.isReal == 1 && userBean.isConstraintRealNew == 1) {
            //提交认证审核中
            ToastshowUtils.showToastSafe("审核中,请添加客服进行审核")
        } else if (userBean.sex == 2 && userBean.isReal == 3 && userBean.isConstraintRealNew == 1) {
            //重新提交认证
            startActivity(Intent(this, RealPersonAuthActivity::class.java))
            this.finish()
        } else {
            //（男生进首页）提交认证审核中
            //（男生进首页）未提交过
            //（男生进首页）审核通过
            //（男生进首页）审核未通过，进首页
            //0-未认证；1-提交认证审核中；2-认证通过；3-认证不通过，
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }
    }
}
