/*
 * Shows a preview of a group and lets the user join it for free, pay to join through Alipay or
 * WeChat, or quit it. onCreate wires the view-model observers, click listeners and adapters, then
 * requests the group by the id extra. The group-info result is stored in `data`, and loadData
 * either opens the group chat for an already joined group or fills the preview and decides whether
 * joining is free. A paid join records `payChannel` and an order number; the Alipay result comes
 * back through `mHandler` and the WeChat result through an EventBus `WxPayEvent`. Each payment
 * outcome is reported and, on success, the group info is fetched again.
 */
package com.torteren.secondmoveliveproject.activity.group

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.by.im.event.QuitGroupEvent
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adapter.group.PreviewSignAdapter
import com.torteren.secondmoveliveproject.adapter.group.PreviewUserAdapter
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.databinding.ActivityGroupJoinBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.presenter.GroupVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupJoinActivity : BaseActivityNew() {

    private lateinit var binding: ActivityGroupJoinBinding
    private var wxPayUtils: WXPayUtils? = null

    private var curOrderNo: String? = null // 支付宝订单号
    private var curWxOrderNo: String? = null // 微信订单号
    /**
     * Set in loadData; when true, the save button calls joinFree and the price and payment rows
     * are hidden.
     */
    private var isFree = false
    private var payChannel = 1 // Channel sent with joinPay: 1 Alipay, 2 WeChat

    /**
     * Taken from the CIRCLE_FROM extra; when true, loadData never forwards to the chat and only
     * adjusts the quit and enter views.
     */
    private var circleFromShop = false
    private var role = 0

    private lateinit var userAdapter: PreviewUserAdapter
    private lateinit var signAdapter: PreviewSignAdapter
    /**
     * Passed to getGroupPreviewDetail; when it is 1, the preview observer replaces the user and
     * sign lists instead of appending to them.
     */
    private var page = 1

    private var vm: CircleVM? = null
    private lateinit var groupVM: GroupVM
    /**
     * Stays null until a group-info request succeeds, so every handler that reads it through `let`
     * does nothing before then.
     */
    private var data: GroupInfoBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGroupJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // Needed so that WxPayEvent receives the WeChat result; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this)

        // Alipay starts selected, which matches the default value of `payChannel`.
        binding.ivZfb.isSelected = true

        initVM()
        initListener()
        initView()
        // initData runs last because its request leads to observers that use the adapters created
        // in initView.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        vm = CircleVM()
        groupVM = GroupVM()

        groupVM?.groupPreviewInfoResult?.observe(this){
            if (it.code == 0){
                // Only users with onlinestatus 1 are shown. Page 1 replaces the list and later pages append to it.
                if (page == 1) userAdapter.list.clear()
                userAdapter.list.addAll(it.data.allGroupUser.filter { item ->
                    item.onlinestatus == 1
                })
                userAdapter.notifyDataSetChanged()

                // Fills the jackpot panel from the same response; a null jackpot leaves that panel
                // unchanged.
                setEarningsData(it.data.rongMinGroupJackpot)

                if (page == 1) signAdapter.list.clear()
                it.data.signInList?.let { list ->
                    signAdapter.list.addAll(list)
                    signAdapter.notifyDataSetChanged()
                }
            } else ToastshowUtils.showToastSafe(it.msg)
        }

        // Also fires again after a successful payment or free join, because those paths call
        // groupInfo again; loadData then reacts to the new isJoin value.
        groupVM?.groupInfoResult?.observe(this){
            if (it.code == 0){
                data = it.data
                loadData()
            } else ToastshowUtils.showToastSafe(it.msg)
        }

        groupVM?.groupJoinPayResult?.observe(this){
            if (it.code == 0){
                try {
                    val gson = Gson()
                    // The channel is the one sent with joinPay, not the current selection.
                    if (payChannel != 1) {  // 微信支付
                        // Serialising and parsing again turns the untyped response data into the
                        // WeChat pay fields.
                        val dataBean: WXPayBean.DataBean = gson.fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                        wxPayUtils?.toWXPayNotSign(
                            this,
                            "" + dataBean.partnerid,
                            "" + dataBean.prepayid,
                            "" + dataBean.packageX,
                            "" + dataBean.noncestr,
                            "" + dataBean.timestamp,
                            "" + dataBean.sign
                        )
                        // Kept so that WxPayEvent can report the result under the same order
                        // number.
                        curWxOrderNo = dataBean.orderno

                        // Status 0 is reported when the order is created; the result paths report
                        // 1 for success and 2 for failure.
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(joinMoney()) ?: 0, "wechat", 0, curWxOrderNo ?: ""
                        )
                    } else if (payChannel == 1) {  // 支付宝支付
                        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new
                        // thread and sends its result map back to the main thread through
                        // mHandler.
                        val payRunnable = Runnable {
                            val alipay = PayTask(this@GroupJoinActivity)
                            val result = alipay.payV2(it.data.toString(), true)
                            val msg = Message()
                            msg.what = SDK_PAY_FLAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        // 必须异步调用
                        Thread(payRunnable).start()
                        // The order number is read from the order string right away, while the
                        // payment is still running, so that the creation report and the later
                        // result report share it.
                        curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())

                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(joinMoney()) ?: 0, "alipay", 0, curOrderNo ?: ""
                        )
                    }
                } catch (e: Exception) {
                    // Any parse or launch failure is only printed; the user sees no message.
                    e.printStackTrace()
                }
            } else ToastshowUtils.showToastSafe(it.msg)
        }

        groupVM?.groupJoinFreeResult?.observe(this){
            if (it.code == 0){
                // Asks for the group info again, but the next line closes the screen at once.
                data?.let { item ->
                    groupVM.groupInfo(item.shortId)
                }
                ToastshowUtils.showToastSafe("已申请加入店铺")
                finish()
            } else ToastshowUtils.showToastSafe(it.msg)
        }

        // The server message is shown whether or not quitting worked; on success, other screens
        // are told through QuitGroupEvent.
        groupVM?.quitGroupResult?.observe(this){
            ToastshowUtils.showToastSafe(it.msg)
            if (it.code == 0) {
                finish()
                EventBus.getDefault().post(QuitGroupEvent())
            }
        }
    }

    /**
     * Built during activity construction, so the no-argument Handler is bound to the main looper
     * and handleMessage runs on the UI thread.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // payV2 returns a string map, which is cast here without a check.
                    val result = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = result.result // 同步返回需要验证的信息
                    val resultStatus = result.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(joinMoney()) ?: 0, "alipay", 1, curOrderNo ?: ""
                        )
                        // On success, the group is fetched again and lists showing this group id
                        // are told to refresh.
                        data?.let { item ->
                            groupVM.groupInfo(item.shortId)
                            EventBus.getDefault().post(CircleRefreshListEvent(item.id.toString()))
                        }
                    } else {
                        //判断resultStatus 为非"9000"则代表可能支付失败
                        Log.e("===支付失败===", "==$result")
                        ToastUtil.toastLongMessage("支付失败")
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(joinMoney()) ?: 0, "alipay", 2, curOrderNo ?: ""
                        )
                    }
                }

                else -> {}
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        // Free joins go straight to joinFree. Paid joins send channel 1 when Alipay is selected
        // and 2 otherwise, and store it in payChannel before the request; for example, with WeChat
        // selected, joinPay receives 2 and the pay observer takes the WeChat branch.
        binding.tvSave.setOnClickListener {
            data?.let { data ->
                if (isFree) {
                    groupVM.joinFree(data.shortId.toString())
                } else {
                    if (!binding.ivZfb.isSelected() && !binding.ivWchat.isSelected()) {
                        ToastshowUtils.showToastSafe("请选择支付方式")
                    } else
                        groupVM.joinPay(
                            data.shortId.toString(),
                            (if (binding.ivZfb.isSelected()) 1 else 2).also { payChannel = it }
                        )
                }
            }
        }
        // These two rows act as a radio pair: after either click, exactly one payment icon is
        // selected.
        binding.llZfb.setOnClickListener {
            binding.ivZfb.isSelected = true
            binding.ivWchat.isSelected = false
        }
        binding.llWchat.setOnClickListener {
            binding.ivZfb.isSelected = false
            binding.ivWchat.isSelected = true
        }

        binding.llQuit.setOnClickListener {
            data?.let{
                groupVM.quitGroup(it.id.toString())
            }
        }
    }

    private fun initView() {
        userAdapter = PreviewUserAdapter()
        binding.rvUser.adapter = userAdapter
        // Online members are shown five per row.
        binding.rvUser.layoutManager = GridLayoutManager(this@GroupJoinActivity, 5)

        signAdapter = PreviewSignAdapter(this)
        binding.rvSign.adapter = signAdapter
        binding.rvSign.layoutManager = LinearLayoutManager(this@GroupJoinActivity)
    }

    private fun initData() {
        circleFromShop = intent.getBooleanExtra(CIRCLE_FROM, false)
        role = intent.getIntExtra(CIRCLE_ROLE, 0)
        // Without a CIRCLE_ID extra, no request is made and the screen stays unfilled.
        intent.getStringExtra(CIRCLE_ID)?.let{
            groupVM.groupInfo(it)
        }
    }

    /**
     * Sex 1 uses nanMoney and every other value uses nvMoney; before data loads this returns null,
     * so the reports fall back to an amount of 0.
     */
    private fun joinMoney(): String? = data?.let { if (userinfo.sex == 1) it.nanMoney else it.nvMoney }

    private fun loadData() {
        data?.let { data ->
            if (circleFromShop) {
                if (role == 2) {
                    binding.llQuit.visibility = View.GONE
                    binding.clEnter.visibility = View.GONE
                } else {
                    if (data.isJoin == 2) {
                        binding.llQuit.visibility = View.VISIBLE
                        binding.clEnter.visibility = View.GONE
                    }
                }
            } else if (data.isJoin == 2) {    // 已经加入
                // For a joined group, the saved user's societyShortId is filled in only when it is
                // blank, and an existing value is kept.
                if (UserBeanHelper.getUserBean(this).data.societyShortId.isNullOrBlank()) {
                    UserBeanHelper.getUserBean(this).let {
                        it.data.societyShortId = data.shortId
                        UserBeanHelper.saveUserBean(this, it)
                    }
                }
                // The result is set before finishing so the caller receives RESULT_OK; the chat
                // then opens with chatType 2, and the return skips the preview request.
                setResult(RESULT_OK)
                finish()
                val bundle = Bundle()
                bundle.putInt("chatType", 2)
                bundle.putString("chatId", data.id.toString())
                bundle.putString("chatName", data.minGroupName)
                bundle.putString("faceUrl", data.groupHeads)
                TUICore.startActivity("GroupChatActivity", bundle)
                return
            }

            groupVM.getGroupPreviewDetail(
                UserBeanHelper.getUserBean(this).data.id.toString(), data.id.toString(), page
            )

            // 店铺封面
            GlideUtils.loadReduceAvatar(data.groupHeads, binding.ivCover)
            binding.tvIntro.text = data.content
            binding.tvTitle.text = data.minGroupName
            binding.tvCircleId.text = "ID: ${data.shortId}"

            // isMoney equal to 1, or a sex other than 1 or 2, counts as free. Otherwise, the price
            // for the user's sex counts as free only when it is blank, "0" or "0.0". For example,
            // isMoney 0, sex 1 and nanMoney "9.9" makes the join paid and shows "9.9".
            isFree = if (data.isMoney != 1) {
                if (userinfo.sex == 1) {
                    data.nanMoney.isNullOrBlank() || data.nanMoney == "0" || data.nanMoney == "0.0"
                } else if (userinfo.sex == 2) {
                    data.nvMoney.isNullOrBlank() || data.nvMoney == "0" || data.nvMoney == "0.0"
                } else {
                    true
                }
            } else {
                true
            }
            if (isFree) {
                binding.tvPrice.visibility = View.GONE
                binding.llPay.visibility = View.GONE
            } else {
                binding.tvPrice.visibility = View.VISIBLE
                binding.llPay.visibility = View.VISIBLE
                // Uses the same sex choice as joinMoney, so the shown price matches the amount
                // that is reported.
                if (userinfo.sex == 1) binding.tvPrice.text = data.nanMoney else binding.tvPrice.text = data.nvMoney
            }
        }
    }

    fun setEarningsData(bean: GroupPreviewBean.RongMinGroupJackpotDTO?) {
        if (bean != null) {
            // taskType 1 and 3 have their own labels, and any other value shows the video label.
            binding.tvModel.text = if (bean.taskType == 1) "发布图文帖子" else if (bean.taskType == 3) "发布语音帖子" else "发布视频帖子"
            binding.tvBrowserNum.text = bean.visitNum.toString()
            binding.tvSignInNum.text = bean.signinNum.toString()
            binding.tvOnlienNum.text = bean.onlineNum.toString()
            binding.tvDiamond.text = bean.surplusDia.toString()
            // The prize pool is chosen by the sex stored in the saved user bean: 2 shows woManDia
            // and anything else shows manDia.
            if (UserBeanHelper.getUserBean(this).data.sex == 2 ) binding.tvPrizePool.text = bean.woManDia.toString() else binding.tvPrizePool.text = bean.manDia.toString()

            // The bar shows the remaining share of the diamonds; for example, surplus 30 and
            // received 70 give progress 30 of 100.
            binding.pbDiamond.max = (bean.surplusDia + bean.receiveDia)
            binding.pbDiamond.progress = bean.surplusDia
        }
    }

    //接收微信支付回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        // Handles every WxPayEvent posted while this screen is registered, reporting status 1 or 2
        // under the last WeChat order number.
        AdNetworkManager.reportMemberOrder(
            AdNetworkManager.amountToInt(joinMoney()) ?: 0, "wechat", if (e.isResult) 1 else 2, curWxOrderNo ?: ""
        )
        if (e.isResult) data?.let {
            groupVM.groupInfo(it.shortId)
            EventBus.getDefault().post(CircleRefreshListEvent(it.id.toString()))
        }
    }

    /**
     * Intent extra keys read in initData, and the message code used to route the Alipay result
     * through mHandler.
     */
    companion object {
        const val CIRCLE_ID = "circle_id"
        const val CIRCLE_ROLE = "circle_role"
        const val CIRCLE_FROM = "circle_from"
        const val SDK_PAY_FLAG = 10001
    }
}
