/*
 * Shows one travel-guide listing and lets the viewer copy its ID, open a chat, edit their own
 * listing, or pay to unlock the owner's WeChat number. onCreate registers for EventBus and sets up
 * the CityTalentVM observers. It then reads the intent extras, shows any listing passed in and
 * asks the view model for fresh details, which showData renders. Tapping the WeChat row checks
 * unlock status; a 1002 reply leads to a payment-method choice, then a WeChat or Alipay payment,
 * and the payment result comes back through WxPayEvent or mHandler. Both of those report the order
 * and check status again, which then shows the number. The fields isZFB, curWxOrderNo, curOrderNo
 * and travelData carry state between these steps.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.luck.picture.lib.utils.ToastUtils
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.TXKit.chat.ChatActivity
import com.torteren.secondmoveliveproject.adapter.circle.TravelImageAdapter
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.databinding.ActivityTravelDetailBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormal
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CityTalentVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TravelDetailActivity : BaseActivityNew() {

    private lateinit var binding: ActivityTravelDetailBinding
    /**
     * Optional circle from the intent; only its id is used, when opening the editor.
     */
    private var circleData: CircleBean? = null
    /**
     * Listing being shown; it starts as the intent extra and is replaced by each successful detail
     * fetch.
     */
    private var travelData: CityTalentBean? = null
    private lateinit var adapterImage: TravelImageAdapter
    private lateinit var vm: CityTalentVM
    private var wxPayUtils: WXPayUtils? = null
    /**
     * Set from the payment choice before the unlock request, then read when the reply arrives to
     * pick the WeChat or Alipay branch.
     */
    private var isZFB = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // Paired with unregister in onDestroy; needed for the WxPayEvent subscriber below.
        EventBus.getDefault().register(this)
        // Must run before initData, which calls vm, and initView must run before it too, since
        // showData uses adapterImage; either lateinit left unset would throw.
        initVM()
        initView()
        initListener()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        vm = CityTalentVM()
        vm.cityTalentDetailResult.observe(this) {
            // A non-zero code is ignored, so any listing from the intent stays on screen.
            if (it.code == 0) {
                travelData = it.data
                showData()
            }
        }
        vm.talentWChatStatusResult.observe(this) {
            // Code 1002 opens the payment picker, code 0 shows the number, and any other code does
            // nothing.
            if (it.code == 1002) {
                unlockWChatPayDialog()
            } else if (it.code == 0) {
                val dialog = DialogNormal(this)
                dialog.binding.tvContent.text = String.format("微信：%s", it.data.wechatNum)
                dialog.binding.tvConfirm.text = "复制"
                dialog.binding.tvCancel.text = "确定"
                dialog.dialog.show()
                // The click lambda ignores its view parameter, so it inside refers to the status
                // result holding wechatNum.
                dialog.binding.tvConfirm.setOnClickListener { _ ->
                    val cmbManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?
                    cmbManager!!.setText(it.data.wechatNum)
                    ToastUtils.showToast(this, "已复制")
                    dialog.dialog.dismiss()
                }
            }
        }
        vm.talentUnlockWChatPayResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!isZFB) {
                        // it.data is serialized back to JSON and parsed into WXPayBean.DataBean to
                        // get typed WeChat pay fields.
                        val data: WXPayBean.DataBean = gson.fromJson(
                            Gson().toJson(it.data),
                            WXPayBean.DataBean::class.java
                        )
                        wxPayUtils?.let { wx ->
                            wx.toWXPayNotSign(
                                this,
                                "" + data.partnerid,
                                "" + data.prepayid,
                                "" + data.packageX,
                                "" + data.noncestr,
                                "" + data.timestamp,
                                "" + data.sign
                            )
                        }
                        // Kept so WxPayEvent can report the final state against the same order.
                        curWxOrderNo = data.orderno
                        // Status 0 is reported at launch, and 1 or 2 follow on success or failure;
                        // a price that amountToInt cannot convert is reported as 0.
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(travelData?.guidePrice) ?: 0, "wechat", 0, curWxOrderNo ?: "")
                    } else if (isZFB) {
                        val runnable =
                            Runnable {
                                // payV2 blocks until the user finishes, so it runs on its own
                                // thread and hands the result map to mHandler as message 10001.
                                val alipay = PayTask(this)
                                val result = alipay.payV2(it.data.toString(), true)
                                val msg = Message()
                                msg.what = 10001
                                msg.obj = result
                                mHandler.sendMessage(msg)
                            }
                        // Alipay payment runs on a background thread
                        val payThread = Thread(runnable)
                        payThread.start()
                        // The order number is taken from the Alipay order string sent by the
                        // server.
                        curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(travelData?.guidePrice) ?: 0, "alipay", 0, curOrderNo ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initView() {
        adapterImage = TravelImageAdapter()
        binding.rvImg.adapter = adapterImage
        // Horizontal strip of the listing's images.
        binding.rvImg.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
    }

    private fun initListener() {
        binding.tvId.setOnClickListener {
            // Does nothing until a listing is loaded.
            if (travelData == null) return@setOnClickListener
            val cmbManager = this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            cmbManager.setText("${travelData!!.usercode}")
            ToastshowUtils.showToastSafe("复制成功")
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Opens the editor with the current listing and circle id, then finishes this screen so
        // Back from the editor does not return here.
        binding.tvEdit.setOnClickListener {
            val intent = Intent(this, CircleReleaseTravelActivity::class.java)
                .putExtra(DATA_TRAVEL, travelData as Serializable?)
            circleData?.let { circle ->
                intent.putExtra("data_circle_id", circle.id)
            }
            startActivity(intent)
            finish()
        }
        binding.llWx.setOnClickListener {
            checkWChatStatus()
        }
        binding.llChat.setOnClickListener {
            // Chat opens only when a listing is loaded and its sex differs from the user's; a
            // missing listing also shows the refusal toast.
            if (travelData != null && getUserinfo().sex != travelData!!.sex) {
                travelData?.let {
                    ChatActivity.jumpC2CChatActivity(this, "${it.tengxuncode}", it.nick)
                }
            } else {
                ToastshowUtils.showToastSafe("同性之间,禁止交流")
            }
        }
    }

    private fun initData() {
        intent.getSerializableExtra(DATA_CIRCLE)?.let {
            circleData = it as CircleBean
        }
        // Shows the passed listing at once, then refreshes it by id; if TRAVEL_ID is also set, a
        // second fetch runs.
        intent.getSerializableExtra(DATA_TRAVEL)?.let {
            travelData = it as CityTalentBean
            showData()
            vm.getCityTalentDetail(getUserinfo().id, travelData!!.id)
        }
        // -1 marks a missing TRAVEL_ID extra.
        val tId = intent.getIntExtra(TRAVEL_ID, -1)
        if (tId != -1) {
            vm.getCityTalentDetail(getUserinfo().id, tId)
        }
    }

    private fun showData() {
        travelData?.let {
            // userId is a String, so the user's id is formatted as text before comparing.
            val isMe = it.userId == "${getUserinfo().id}"
            if (isMe) {
                binding.tvEdit.visibility = View.VISIBLE
                binding.llChat.isEnabled = false
            }
            binding.tvNickname.text = it.nick
            binding.tvLoc.text = it.city
            binding.tvGuide.text = it.guideType
            binding.tvTime.text = it.idleTime
            binding.tvCar.text = it.vehicle
            binding.tvSpeciality.text = it.hobby
            binding.tvFee.text = it.guidePrice
            binding.tvContent.text = it.content
            val zz = "---->${it.usercode}"
            println(zz)
            binding.tvId.text = "ID: ${it.usercode} 复制"
            binding.tvAge.text = "${it.age}"
            // Sex 2 gets the woman badge styling; every other value gets the man styling.
            if (it.sex == 2) {
                binding.llGender.setBackgroundResource(R.drawable.home_shape_woman_bg)
                binding.ivGender.setImageResource(R.drawable.ic_home_woman)
            } else {
                binding.llGender.setBackgroundResource(R.drawable.home_shape_man_bg)
                binding.ivGender.setImageResource(R.drawable.ic_home_man)
            }
            GlideUtils.loadReduceAvatar(it.headImage, binding.ivAvatar)
            binding.ivGender.setImageResource(if (it.sex == 1) R.drawable.ic_article_man else R.drawable.ic_article_woman)
            // image is a comma-separated list; for example "a.jpg,,b.jpg" yields two entries,
            // because blank pieces are skipped.
            adapterImage.list.clear()
            it.image.split(",").forEach { url ->
                if (url.isNotBlank()) {
                    adapterImage.list.add(url)
                }
            }
            adapterImage.notifyDataSetChanged()
        }
    }

    private fun checkWChatStatus() {
        val params = HashMap<String, Any>()
        // Requires travelData to be loaded; otherwise the !! throws.
        params["otherId"] = travelData!!.userId
        params["userId"] = getUserinfo().id
        vm.getTalentWChatStatus(params)
    }

    private fun unlockWChatPayDialog() {
        val dialog = DialogStringItemType(this)
        dialog.setData(arrayListOf("支付宝", "微信"))
        dialog.binding.tvTitle.text = "支付方式"
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(bean: String) {
                // Pay type 1 is sent for the Alipay option and 2 for WeChat.
                isZFB = bean == "支付宝"
                vm.unlockWXPay(
                    "${travelData!!.userId}",
                    "${getUserinfo().id}",
                    if (bean == "支付宝") 1 else 2
                )
            }
        })
    }

    /**
     * Delivered on the main thread, so views and vm can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        // Reports 1 or 2 against the order number saved when WeChat pay started, or an empty
        // string if none was saved.
        AdNetworkManager.reportMemberOrder(
            AdNetworkManager.amountToInt(travelData?.guidePrice) ?: 0,
            "wechat",
            if (e.isResult) 1 else 2,
            curWxOrderNo ?: ""
        )
        if (e.isResult) {
            // Checking again after success returns code 0, which opens the dialog with the number.
            checkWChatStatus()
        }
    }

    /**
     * Set when a WeChat payment starts and read in WxPayEvent.
     */
    private var curWxOrderNo: String? = null
    /**
     * Set when an Alipay payment starts and read in mHandler.
     */
    private var curOrderNo: String? = null

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can update the
     * UI after the background Alipay call.
     */
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                10001 -> {
                    val resultObj = msg.obj
                    // payV2 returns a Map, which PayResult wraps to read resultStatus.
                    val payResult = PayResult(resultObj as Map<String?, String?>)
                    payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // In the Alipay SDK, result status "9000" means the payment succeeded; any
                    // other status is reported as failure 2 and shown as a toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(travelData?.guidePrice) ?: 0, "alipay", 1, curOrderNo ?: "")
                        checkWChatStatus()
                    } else {
                        Log.e("===支付失败===", "==" + payResult)
                        ToastUtil.toastLongMessage("支付失败")
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(travelData?.guidePrice) ?: 0, "alipay", 2, curOrderNo ?: "")
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Intent extra keys that callers use to pass a circle, a listing, or a listing id.
     */
    companion object {
        const val DATA_CIRCLE = "data_circle"
        const val DATA_TRAVEL = "data_Travel"
        const val TRAVEL_ID = "travel_id"
    }
}
