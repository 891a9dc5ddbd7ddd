/*
 * Lets a user buy a guard membership tier for a circle and pay for it with Alipay or WeChat.
 * onCreate inflates the layout, registers an observer on CircleVM's circleUnlockGuardPayResult,
 * wires the click handlers, and fills the benefit grid and the prices from the "data" intent
 * extra. Tapping save opens a payment dialog. The choice sets isZFB and requests an order, and the
 * observer then branches on isZFB to start the matching payment. Alipay outcomes come back through
 * mHandler and WeChat outcomes through the WxPayEvent subscriber. Both report the outcome through
 * reportGuardMemberOrder, which reads the shared vipModel, data and order numbers.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adapter.circle.CircleVipActionAdapter
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.databinding.ActivityCircleVipBuyBinding
import com.torteren.secondmoveliveproject.dialog.DialogStringItemType
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.PayHelper
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleGuardVipBuyActivity : BaseActivityNew() {
    private lateinit var binding: ActivityCircleVipBuyBinding
    private lateinit var vm: CircleVM
    /**
     * True means Alipay. clickItem sets it before requesting an order, and the result observer
     * reads it to pick a branch.
     */
    private var isZFB = true
    /**
     * Values 1, 2 and 3 map to vipMonth, vipYear and vipEternity in reportGuardMemberOrder.
     * selectVipModel treats any value other than 1 or 2 as the third tier.
     */
    private var vipModel = 1//1=1月(默认)  2=12月 3=1314
    private lateinit var adapter: CircleVipActionAdapter
    private var data: CircleBean? = null
    private var wxPayUtils: WXPayUtils? = null
    /**
     * Each channel keeps its own order number so reportGuardMemberOrder can pick one by channel. A
     * null number is reported as an empty string.
     */
    private var curOrderNo: String? = null
    private var curWxOrderNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleVipBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)
        // initView must run before initData, because initData fills the lateinit adapter that
        // initView creates.
        initVM()
        initListener()
        initView()
        initData()
    }

    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        vm = CircleVM()
        // Non-zero codes only toast the server message. Code 0 carries order data whose shape
        // depends on the channel and on userinfo.wxPayState.
        vm.circleUnlockGuardPayResult.observe(this) {
            if (it.code == 0) {
                try {
                    val gsonInner = Gson()
                    if (!isZFB) {
                        //微信支付
                        if (userinfo.wxPayState == 2) {
                            // it.data is serialized back to JSON and parsed again, so whatever
                            // type it arrives as is converted into the bean.
                            val wxH5PayBean = gsonInner.fromJson(
                                Gson().toJson(it.data),
                                H5WXPayBean::class.java
                            )
                            val intent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(wxH5PayBean.mwebUrl))
                            startActivity(intent)
                        } else {
                            val wxPayBean = gsonInner.fromJson(Gson().toJson(it.data), WXPayBean.DataBean::class.java)
                            wxPayUtils?.toWXPayNotSign(this, ""+wxPayBean.getPartnerid(), ""+wxPayBean.getPrepayid(),
                                ""+wxPayBean.getPackageX(), ""+wxPayBean.getNoncestr(), ""+wxPayBean.getTimestamp(),
                                ""+wxPayBean.getSign())
                            // Stored after the SDK call but before the status 0 report, so that
                            // report carries the WeChat order number.
                            curWxOrderNo = wxPayBean.orderno
                            reportGuardMemberOrder("wechat")
                        }
                    } else if (isZFB) {
                        //支付宝支付
                        val finalIt = it
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // hands its result back to the main thread as a message with what 10001.
                        Thread {
                            val alipay = PayTask(this)
                            val result = alipay.payV2(finalIt.data.toString(), true)
                            val msg = Message()
                            msg.what = 10001
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }.start()
                        // Parsed and reported with status 0 right away while the payment thread is
                        // still running. The later status 1 or 2 report reuses this curOrderNo.
                        curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                        reportGuardMemberOrder("alipay")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastshowUtils.showToastSafe("支付失败")
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.rlVip1.setOnClickListener { selectVipModel(1) }
        binding.rlVip2.setOnClickListener { selectVipModel(2) }
        binding.rlVip3.setOnClickListener { selectVipModel(3) }
        binding.tvSave.setOnClickListener { paySelectDialog() }
    }

    private fun initView() {
        adapter = CircleVipActionAdapter(this)
        binding.rvAction.setAdapter(adapter)
        binding.rvAction.setLayoutManager(GridLayoutManager(this, 4))
    }

    private fun initData() {
        // Without this extra no prices are shown and vipModel stays 1. paySelectDialog's data!!
        // then throws when a payment method is picked.
        val serializableExtra = intent.getSerializableExtra("data")
        if (serializableExtra != null) {
            data = serializableExtra as CircleBean
            loadData()
        }
        // Five benefit entries in the 4-column grid set up by initView give one full row and one
        // single item.
        adapter.getList().add(
            CircleVipActionAdapter.ItemVipAction(
                "查看亲密度",
                R.drawable.equity_item_icon1
            )
        )
        adapter.getList().add(
            CircleVipActionAdapter.ItemVipAction(
                "付费贴免费看",
                R.drawable.equity_item_icon3
            )
        )
        adapter.getList().add(
            CircleVipActionAdapter.ItemVipAction(
                "专属守护榜",
                R.drawable.equity_item_icon4
            )
        )
        adapter.getList().add(
            CircleVipActionAdapter.ItemVipAction(
                "守护等级标识",
                R.drawable.equity_item_icon5
            )
        )
        adapter.getList().add(
            CircleVipActionAdapter.ItemVipAction(
                "催更",
                R.drawable.equity_item_icon6
            )
        )
        adapter.notifyDataSetChanged()

    }

    private fun loadData() {
        // loadData is only called after data is assigned, so this block always runs and preselects
        // the monthly tier.
        data?.let {
            binding.tvVip1.setText("￥" + it.vipMonth)
            binding.tvVip2.setText("￥" + it.vipYear)
            binding.tvVip3.setText("￥" + it.vipEternity)
            selectVipModel(1)
        }
        GlideUtils.loadReduceAvatar(userinfo.getPic(), binding.ivAvatar)
    }

    /**
     * All three backgrounds are reset first so exactly one tier is highlighted. For example, type
     * 2 highlights rlVip2 and builds the label "LV12".
     */
    private fun selectVipModel(type: Int) {
        vipModel = type
        binding.rlVip1.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.rlVip2.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        binding.rlVip3.setBackgroundResource(R.drawable.circle_shape_vip_buy)
        var vipNumber = "1"
        when (type) {
            1 -> {
                vipNumber = "1"
                binding.tvTime.setText("开通后有效期延至一个月后")
                binding.rlVip1.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
            }

            2 -> {
                vipNumber = "12"
                binding.tvTime.setText("开通后有效期延至十二个月后")
                binding.rlVip2.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
            }

            else -> {
                vipNumber = "1314"
                binding.tvTime.setText("开通后有效期永久")
                binding.rlVip3.setBackgroundResource(R.drawable.circle_shape_vip_buy_select)
            }
        }
        binding.tvTip1.setText(
            Html.fromHtml(
                "<html>开通我的 <font color='#FA04D4'>" +
                        "LV$vipNumber" +
                        "</font> 守护</html>"
            )
        )
    }

    /**
     * 选择支付方式弹窗
     */
    private fun paySelectDialog() {
        val dialog = DialogStringItemType(this)
        dialog.setData(PayHelper.getPayModelListString())
        dialog.binding.tvTitle.setText("支付方式")
        dialog.setIClickItemListener(object : DialogStringItemType.IClickItemListener {
            override fun clickItem(position: String) {
                // Only the exact label "支付宝" counts as Alipay and sends pay type 1. Any other
                // label sends 2. The current vipModel is sent as the tier.
                isZFB = position == "支付宝"
                vm.circleUnlockGuardPay(
                    data!!.id.toString(),
                    userinfo.getId().toString(),
                    if (position == "支付宝") 1 else 2,
                    vipModel
                )
            }
        })
    }
    /**
     * The no-argument Handler binds to the looper of the creating thread. Here that is the main
     * thread, since the field is set when the activity is instantiated, so UI work in
     * handleMessage is allowed.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 10001) {
                // This is the map returned by payV2 on the background thread. PayResult pulls the
                // status code out of it.
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)
                val resultInfo = payResult.getResult()
                val resultStatus = payResult.getResultStatus()
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    reportGuardMemberOrder("alipay",1)
                    val intent =
                        Intent(this@CircleGuardVipBuyActivity, CircleDetailActivity::class.java)
                    // If CircleDetailActivity is already in the back stack, CLEAR_TOP removes the
                    // activities above it. finish() also closes this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    Log.e("===支付失败===", "==$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                    reportGuardMemberOrder("alipay",2)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(eventBusbumPay: WxPayEvent) {
        // Status 1 means success and 2 means failure, while the order-creation reports use the
        // default 0. The report is sent before the success check, so both outcomes are recorded.
        reportGuardMemberOrder("wechat",if (eventBusbumPay.isResult()) 1 else 2)
        if (eventBusbumPay.isResult()) {
            val intent = Intent(this, CircleDetailActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 守护会员购买上报
     * @param payChannel alipay=支付宝  wechat=微信
     */
    private fun reportGuardMemberOrder(payChannel: String, status: Int = 0) {
        // For example, vipModel 2 reports data.vipYear. If data is null, or amountToInt returns
        // null, the amount sent is 0.
        val sum = when (vipModel) {
            2 -> data?.vipYear
            3 -> data?.vipEternity
            else -> data?.vipMonth
        }
        val orderId = if ("wechat" == payChannel) curWxOrderNo else curOrderNo
        AdNetworkManager.reportMemberOrder(
            AdNetworkManager.amountToInt(sum) ?: 0,
            payChannel,
            status,
            orderId ?: ""
        )
    }
}
