/*
 * Shows the settings screen for one circle, read from the "data" extra as a CircleBean. It fills
 * the header from that bean and shows or hides rows by its role value and the current user's sex.
 * Most rows open another screen and pass the same bean under "data". Quitting and disbanding both
 * go through vm.quitCircle, and one observer handles either result. A CircleInfoChangeEvent from
 * EventBus replaces the bean and redraws the header, so the screen stays in step with edits made
 * elsewhere.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.os.Bundle

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.torteren.secondmoveliveproject.adapter.circle.CircleStatisticsAdapter
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleInfoChangeEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleQuitEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleSettingBinding
import com.torteren.secondmoveliveproject.dialog.DialogShareNew
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleDisband
import com.torteren.secondmoveliveproject.dialog.circle.DialogCircleSetMore
import com.torteren.secondmoveliveproject.presenter.Circle2VM
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleDetailSettingActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleSettingBinding
    /**
     * Stays null until initData reads the extra. It is swapped wholesale by messageEvent and
     * forwarded unchanged to every sub-screen.
     */
    private var data: CircleBean? = null
    private lateinit var circle2VM: Circle2VM
    private lateinit var vm: CircleVM
    /**
     * Assigned in initView; the statistics observer writes straight into its list, so it must
     * exist before any statistics result arrives.
     */
    private lateinit var adapter: CircleStatisticsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 处理顶部 Padding
        setTopPadding(binding.llRoot)
        // Paired with unregister in onDestroy; EventBus throws if the same instance is registered
        // twice.
        EventBus.getDefault().register(this)
        // Order matters: click handlers call vm, and the statistics request made in initData
        // delivers into the adapter built in initView.
        initVM()
        initListener()
        initView()
        initData()
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        circle2VM = Circle2VM()
        vm = CircleVM()
        // Serves both the plain quit and the code-based disband call. On code 0 it posts
        // CircleQuitEvent with the circle id and true, then closes the screen; otherwise it toasts
        // the server message.
        vm.quitCircleFreeResult.observe(this) { bean ->
            if (bean.code == 0) {
                EventBus.getDefault().post(CircleQuitEvent(data!!.id, true))
                finish()
            } else {
                ToastshowUtils.showToastSafe("${bean.msg}")
            }
        }
        // Each success rebuilds the grid from scratch. Clearing first keeps repeated results from
        // appending, and any null field shows as "0". The local data here is the response body,
        // not the field.
        circle2VM.circleStatisticsResult.observe(this) { bean ->
            if (bean.code == 0) {
                val data = bean.data
                adapter.list.clear()
                // The add order is the grid order. With three columns, the ten cells fill three
                // full rows plus one cell on a fourth row.
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("全部付费用户", data.allPayUser ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计总收入", data.allMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计守护收入", data.allGuardMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计付费相册收入", data.allTrendsMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计解锁微信收入", data.allWechatMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计会员提成", data.allVipMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计钻石提成", data.allDiaMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("累计进他人圈提成", data.allJoinOtherMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("昨日收入", data.yesterdayMoney ?: "0"))
                adapter.list.add(CircleStatisticsAdapter.CircleStatisticsItemBean("过去七日收入", data.sevenDayMoney ?: "0"))
                adapter.notifyDataSetChanged()
            } else {
                ToastshowUtils.showToastSafe("${bean.msg}")
            }
        }
    }


    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.ivModifyInfo.setOnClickListener {
            startActivity(Intent(this, CircleModifyProfileNewActivity::class.java).putExtra("data", data))
        }
        binding.llOrder.setOnClickListener {
            startActivity(Intent(this, CircleOrderActivity::class.java).putExtra("data", data))
        }
        // The label comes from comparing the circle's userId with the logged-in user's id. The
        // click handler then branches on the label text, so the strings set here and the strings
        // compared below must match exactly.
        binding.ivMore.setOnClickListener {
            val more = DialogCircleSetMore(this)
            val list = ArrayList<Any>()
            if (data!!.userId == UserBeanHelper.getUserBean(this).data.id) {
                more.binding.tvVal1.text = "解散该圈子"
            } else {
                more.binding.tvVal1.text = "退出该圈子"
            }
            more.binding.tvVal1.setOnClickListener {
                if (more.binding.tvVal1.text.toString().trim() == "解散该圈子") {
                    disbandCircle()
                }
                if (more.binding.tvVal1.text.toString().trim() == "退出该圈子") {
                    // The two-argument call is the member quit; disbandCircle passes a third
                    // argument, the typed code.
                    vm.quitCircle(data?.id.toString(), UserBeanHelper.getUserBean(this).data.id.toString())
                }
            }
            more.d.show()
        }
        binding.llMember.setOnClickListener {
            startActivity(Intent(this, CircleMemberActivity::class.java).putExtra("data", data))
        }
        binding.llWx.setOnClickListener {
            startActivity(Intent(this, CircleWChatSetActivity::class.java).putExtra("data", data))
        }
        binding.llManager.setOnClickListener {
            startActivity(Intent(this, CircleManageActivity::class.java).putExtra("data", data))
        }
        binding.tvShare.setOnClickListener {
            val dsn = DialogShareNew(this)
            dsn.setCircleData(data)
            dsn.showCreateImage()
            // The title uses the bean's userNick. The content falls back to a fixed sentence when
            // the bean's content is null or blank.
            dsn.setTitle("${data!!.userNick}邀请你加入圈子")
            if (data != null && !data!!.content.isNullOrBlank()) {
                dsn.setContent(data!!.content.toString())
            } else {
                dsn.setContent("圈主太心急，忘了介绍圈子~")
            }
            dsn.dialog.show()
        }
        binding.llSignIn.setOnClickListener {
            startActivity(Intent(this, CircleSignInSettingActivity::class.java).putExtra("data", data))
        }
    }

    private fun initView() {
        adapter = CircleStatisticsAdapter()
        binding.rvStatistics.adapter = adapter
        // Three columns per row for the statistics cells.
        binding.rvStatistics.layoutManager = GridLayoutManager(this, 3)
    }

    private fun initData() {
        // Statistics are only requested when role equals 2; for any other role the grid stays
        // empty. The request sends userId and groupId.
        intent.getSerializableExtra("data")?.let {
            this.data = it as CircleBean
            if (data!!.role == 2) {
                val m = HashMap<String, Any>()
                m["userId"] = getUserinfo().id
                m["groupId"] = data!!.id
                circle2VM.circleStatistics(m)
            }
        }
        // Runs even without an extra; the null-safe apply in loadData then leaves every view at
        // its layout default.
        loadData()
    }

    private fun loadData() {
        // Inside apply, bare names are bean fields, so the Activity has to be named as
        // this@CircleDetailSettingActivity wherever a Context is needed.
        data?.apply {
            GlideUtils.loadReduceAvatar(groupHeads, binding.ivCover)
            binding.tvTitle.text = minGroupName
            binding.tvCircleId.text = "ID: $shortId"
            hideOwnerView()
            if (userId == UserBeanHelper.getUserBean(this@CircleDetailSettingActivity).data.id) {
                // Only the part before the first space is kept. For a value like "day time" the
                // text shows "day" followed by the suffix.
                binding.tvAddTime.text= "${createTime.split(" ")[0]}创建此圈子"
            } else {
                // isMoney == 1 gives the free label. Otherwise the paid label and an expiry line
                // appear. cycleNum 1 maps to the month text, 2 to the year text, and any other
                // value to the permanent text. tvExpiration is only written on this paid branch.
                if (isMoney == 1) {
                    binding.tvAddTime.text= "免费加入圈子"
                } else {
                    binding.tvAddTime.text= "付费加入圈子"
                    val chargeType=if(cycleNum==1){
                        "一个月"
                    }else if(cycleNum==2){
                        "一年"
                    }else{
                        "永久"
                    }
                    binding.tvExpiration.text= "${joinTime.split(" ")[0]}-${chargeType}"
                }
            }
            GlideUtils.loadReduceAvatar(UserBeanHelper.getUserBean(this@CircleDetailSettingActivity).data.pic, binding.ivAvatar)
            binding.tvNick.text = UserBeanHelper.getUserBean(this@CircleDetailSettingActivity).data.nick
            binding.tvMemberCount.text = userNum.toString()
            // Only the value 1 gives the "shown" label; every other value gives "not shown".
            if (isLookWechat == 1) binding.tvWxSet.text = "显示" else binding.tvWxSet.text = "不显示"
            if (data!!.isShare == 1) {
                binding.tvShare.isVisible = true
            } else {
                binding.tvShare.isVisible = false
            }
        }
    }

    /**
     * Role 1 hides the management rows. Role 2 shows order, sign-in and statistics. Role 3 hides
     * the WeChat row. Role 4 hides the WeChat row and shows order. Any other value changes
     * nothing. Views are only switched, never reset, so a later loadData call keeps earlier
     * changes.
     */
    private fun hideOwnerView() {
        when (data!!.role) {
            1 -> {
                binding.llMember.isVisible = false
                binding.vManager.isVisible = false
                binding.llManager.isVisible = false
                binding.vStatistics.isVisible = false
                binding.vWx.isVisible = false
                binding.llWx.isVisible = false
                binding.vReceive.isVisible = false
                binding.llQuestion.isVisible = false
                binding.ivModifyInfo.isVisible = false
            }
            2 -> {
                binding.llOrder.isVisible = true
                binding.vOrder.isVisible = true
                binding.llSignIn.isVisible = true
                binding.llStatistics.isVisible = true
            }
            3 -> {
                binding.vWx.isVisible = false
                binding.llWx.isVisible = false
            }
            4 -> {
                binding.vWx.isVisible = false
                binding.llWx.isVisible = false
                binding.llOrder.isVisible = true
                binding.vOrder.isVisible = true
            }
        }
        // 微信设置仅对 sex 为 2 的用户显示
        if (getUserinfo().sex != 2) {
            // Runs after the role branch, so it takes precedence over any role for the WeChat row.
            binding.vWx.isVisible = false
            binding.llWx.isVisible = false
        }
    }

    /**
     * Confirm needs a non-blank code; a blank one toasts and leaves the dialog open. A non-blank
     * code is sent with the circle and user ids, and the dialog closes at once without waiting.
     * The outcome arrives in the quitCircleFreeResult observer.
     */
    private fun disbandCircle() {
        val disband = DialogCircleDisband(this)
        disband.binding.tvConfirm.setOnClickListener {
            val code = disband.binding.etCode.text.toString().trim()
            if (code.isBlank()) {
                ToastshowUtils.showToastSafe("请输入验证码")
                return@setOnClickListener
            }
            vm.quitCircle(data?.id.toString(), UserBeanHelper.getUserBean(this).data.id.toString(), code)
            disband.dialog.dismiss()
        }
        disband.dialog.show()
    }

    /**
     * Delivered on the main thread because loadData touches views. Only the header is redrawn; the
     * statistics grid is not requested again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEvent(event: CircleInfoChangeEvent) {
        this.data = event.bean
        loadData()
    }
}
