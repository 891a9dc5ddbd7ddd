/*
 * Shows the signed-in user's invite screen: today's and total income, reward percentages, a paged
 * list of invited users for the selected tab, and buttons that open rule, share, bind-user,
 * bind-email and export dialogs. Every request goes to InviteVM.inviteInfo, either from
 * refreshData or from the load-more listener. A single LiveData observer applies each result and
 * uses page to decide between replacing the header and list or appending. The listeners and the
 * observer share gender, page, searchId and bean.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.invite.InviteAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.InviteBean
import com.torteren.secondmoveliveproject.databinding.ActivityNewInviteBinding
import com.torteren.secondmoveliveproject.dialog.invite.DialogInviteBindEmail
import com.torteren.secondmoveliveproject.dialog.invite.DialogInviteBindUser
import com.torteren.secondmoveliveproject.dialog.invite.DialogInviteExportRecord
import com.torteren.secondmoveliveproject.dialog.invite.DialogInviteRule
import com.torteren.secondmoveliveproject.dialog.invite.DialogInviteShare
import com.torteren.secondmoveliveproject.presenter.InviteVM
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.utils.DoubleUtils

class NewInviteActivity:BaseActivityNew() {
    private lateinit var binding:ActivityNewInviteBinding
    private lateinit var vm: InviteVM
    private lateinit var adapter:InviteAdapter
    /**
     * Read from the stored user bean in onCreate; the copy listener does nothing while it is
     * empty.
     */
    var code="";
    /**
     * Replaced only by a successful page-1 result, so it stays null until the first load succeeds;
     * the rule, share and export handlers check it before use.
     */
    private var bean:InviteBean?=null
    /**
     * 1 for the left tab, 2 for the right; sent with every request and turned into
     * adapter.setMan(gender==1) on each result.
     */
    private var gender=1
    /**
     * Reset to 1 by refreshData, raised by load-more, and lowered again when a later page fails.
     */
    private var page=1
    /**
     * Kept so that load-more asks for the next page of the same search.
     */
    private var searchId=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing FLAG_SECURE lets this window be captured in screenshots and screen recordings.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        binding= ActivityNewInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot as ViewGroup)

        code=UserBeanHelper.getUserBean(this).data.code
        binding.tvQrcode.text="点击复制邀请码："+code
        initListener()
        // Must run after initListener, because the observer writes to adapter, which initListener
        // creates.
        initVM()
    }

    private fun initListener() {
        binding.rvUser.setNestedScrollingEnabled(true)
        adapter= InviteAdapter()
        binding.rvUser.setAdapter(adapter)
        binding.rvUser.layoutManager= LinearLayoutManager(this)

        binding.ivBack.setOnClickListener { finish() }
        binding.tvQrcode.setOnClickListener {
            // Ignores repeated taps within the fast-double-click window.
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            if (code.isEmpty()) return@setOnClickListener
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            clipboardManager.text=code
            ToastshowUtils.showToastSafe("邀请码已复制")
        }
        binding.rlLeft.setOnClickListener {
            gender=1
            binding.rlRight.setBackgroundDrawable(null)
            binding.rlLeft.setBackgroundResource(R.drawable.shape_invite_topleft_tab)
            binding.vLeft.visibility= View.VISIBLE
            binding.vRight.visibility= View.GONE
            // Switching tab goes through refreshData with no argument, so any search text is
            // dropped and paging restarts at 1.
            refreshData()
        }
        binding.rlRight.setOnClickListener {
            gender=2
            binding.rlLeft.setBackgroundDrawable(null)
            binding.rlRight.setBackgroundResource(R.drawable.shape_invite_topright_tab)
            binding.vRight.visibility= View.VISIBLE
            binding.vLeft.visibility= View.GONE
            refreshData()
        }
        //规则
        binding.ivRule.setOnClickListener {
            if (bean==null){
                ToastshowUtils.showToastSafe("获取规则失败")
                return@setOnClickListener
            }
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            DialogInviteRule(this).apply {
                setData(bean!!.ruleTxt.toString())
            }.dialog.show()
        }
        binding.ivBtn.setOnClickListener {
            if (bean==null){
                ToastshowUtils.showToastSafe("获取信息失败")
                return@setOnClickListener
            }
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            DialogInviteShare(this,bean!!).dialog.show()
        }
        //绑定用户
        binding.rlBinding.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // The binding row is only made visible when bindAuth is 1, so this check repeats that
            // rule at tap time.
            if (bean!!.bindAuth!=1){
                ToastshowUtils.showToastSafe("暂无权限")
                return@setOnClickListener
            }
            DialogInviteBindUser(this).apply {
                setIBindingListener(object : DialogInviteBindUser.IBindingListener{
                    override fun bindingSuccess() {
                        // After a successful bind, page 1 is reloaded without the search filter.
                        refreshData()
                    }
                })
            }.dialog.show()
        }
        //导出记录
        binding.tvRecord.setOnClickListener {
            if (bean==null){
                ToastshowUtils.showToastSafe("获取信息失败")
                return@setOnClickListener
            }
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            // With no email on file, the user binds one first; the export dialog opens only when
            // an email exists.
            if (bean!!.email.isNullOrEmpty()){
                DialogInviteBindEmail(this).apply {
                    setIBindingListener(object : DialogInviteBindEmail.IBindingListener{
                        override fun bindingSuccess() {
                            refreshData()
                        }
                    })
                }.dialog.show()
            }else{
                DialogInviteExportRecord(this).dialog.show()
            }
        }

        binding.srView.setOnRefreshListener {
            refreshData()
        }

        binding.srView.setOnLoadMoreListener {
            // Load-more requests the next page with the last search text. The observer tells it
            // apart from a refresh only by page being above 1.
            page++
            vm.inviteInfo(gender,searchId,page)
        }
        //搜索
        binding.tvSearch.setOnClickListener {
            // Passes the trimmed text as searchId and starts again from page 1.
            refreshData(binding.etSearch.text.toString().trim())
        }
    }

    private fun initVM() {
        vm= InviteVM()
        vm.getInviteInfoResult().observe(this,{
            // Both spinners are stopped on every result, success or failure, whichever gesture
            // started the request.
            binding.srView.finishRefresh()
            binding.srView.finishLoadMore()
            if (it.code==0){
                // A first-page result refreshes the header fields and replaces the list; a later
                // page only appends.
                if (page==1){
                    // Turns load-more back on, since an earlier empty page may have switched it
                    // off.
                    binding.srView.setEnableLoadMore(true)
                    bean=it.data
                    binding.tvNowCoinCount.text=it.data.todayIncome.toString()
                    binding.tvCoinCount.text=it.data.totalIncome.toString()
                    // When isLookDivided is 1, both percentage labels are shown, e.g. "邀请奖励:10%";
                    // otherwise both are hidden.
                    if (it.data.isLookDivided==1){
                        binding.tvAwardMan.text="邀请奖励:${it.data.divideChong}%"
                        binding.tvAwardWoman.text="邀请奖励:${it.data.girlsDividedOne}%"
                        binding.tvAwardMan.visibility= View.VISIBLE
                        binding.tvAwardWoman.visibility= View.VISIBLE
                    }else{
                        binding.tvAwardMan.visibility= View.GONE
                        binding.tvAwardWoman.visibility= View.GONE
                    }

                    if (it.data.bindAuth==1) binding.rlBinding.visibility= View.VISIBLE else binding.rlBinding.visibility= View.GONE
                    if (it.data.fromsAuth==1) binding.tvRecord.visibility= View.VISIBLE else binding.tvRecord.visibility= View.GONE

                    // Clears before adding so that a refresh never keeps rows from an earlier tab
                    // or search.
                    adapter.list.clear()
                    adapter.list.addAll(it.data.list)
                }else {
                    // An empty later page ends paging; for example, if page 3 returns nothing,
                    // load-more stays off until the next page-1 result.
                    if (it.data.list.isEmpty()) binding.srView.setEnableLoadMore(false)
                    adapter.list.addAll(it.data.list)
                }
                // Set on every successful result so that rows render for the current tab.
                adapter.setMan(gender==1)
                adapter.notifyDataSetChanged()
            }else{
                // Rolls back the failed increment, e.g. a failed page 3 puts page back to 2 so the
                // next load-more asks for 3 again; a failed page 1 stays at 1.
                if (page>1) page--
                ToastshowUtils.showToastSafe(it.msg)
            }
        })
        // Initial load: page 1, left tab, no search.
        refreshData()
    }

    private fun refreshData(id:String?="") {
        page=1
        // A null argument is stored as an empty string, so the request always gets a non-null
        // searchId.
        searchId=id?:""
        vm.inviteInfo(gender,searchId,page)
    }
}
