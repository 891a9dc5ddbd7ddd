/*
 * Runs a paywall screen that charges a fixed entry fee through Alipay, the WeChat app or WeChat H5
 * before the user may reach the main screen. A pay-button tap records the chosen payType and asks
 * PayVM for an order, and the launcherPayOrderResult observer then starts the matching payment
 * route. Each order is reported to AdNetworkManager with status 0 when placed, then 1 or 2 once
 * its outcome is known. Alipay results come back through mHandler, while WeChat app results arrive
 * as an EventBus WxPayEvent, which asks ConfigVM for the pay status that decides whether to open
 * the main screen.
 */
package com.torteren.secondmoveliveproject.activity.login

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import com.torteren.secondmoveliveproject.databinding.ActivityLauncherPayBinding
import com.torteren.secondmoveliveproject.dialog.DialogNormalNew
import com.torteren.secondmoveliveproject.dialog.SelectPayTypeDialog
import com.torteren.secondmoveliveproject.helper.MainHelper
import com.torteren.secondmoveliveproject.presenter.ConfigVM
import com.torteren.secondmoveliveproject.presenter.PayVM
import com.torteren.secondmoveliveproject.presenter.UserInfoVM
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

class LauncherPayActivity : BaseActivityNew() {

    companion object {
        /**
         * Intent extra key under which initData expects a serialized LauncherPayConfigBean.
         */
        const val PAY_DATA = "pay_data"
    }

    private lateinit var binding: ActivityLauncherPayBinding
    private var payData: LauncherPayConfigBean? = null
    private lateinit var configVM: ConfigVM
    private val userVM by lazy { UserInfoVM() }
    private var userBean: MinePersonalBean.DataBean? = null
    private val payVM by lazy { PayVM() }
    /**
     * Holds "1" for Alipay, "2" for the WeChat app or "4" for WeChat H5; it must be set before
     * launcherPay is called because the order observer branches on it.
     */
    var payType = ""
    private var wxPayUtils: WXPayUtils? = null
    private var h5Pay = false
    // 保存当前订单号用于上报结果
    private var curOrderNo: String? = null
    /**
     * WeChat order number, kept so WxPayEvent can report the final result against the same order
     * that was reported as placed.
     */
    private var curWxOrderNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration is required for WxPayEvent to be delivered; onDestroy unregisters it so the
        // bus does not keep the finished activity.
        EventBus.getDefault().register(this)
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
        configVM = ConfigVM()
        // Fires after getLauncherPayStatus; code 0 means the fee is settled, so the user goes to
        // the main screen and this screen closes, while any other code only shows the server
        // message.
        configVM.openPayStatusResult.observe(this) { bean ->
            if (bean.code == 0) {
                MainHelper.jumpMain(this)
                finish()
            } else {
                ToastshowUtils.showToastSafe(bean.msg)
            }
        }

        userVM.userInfoResult.observe(this) { bean ->
            if (bean.code == 0) {
                userBean = bean.data
            }
        }
        // User info is requested only when a non-empty token exists; otherwise userBean stays
        // null.
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.token)) {
            userVM.getUserInfo(userDataBean.token)
        }

        // Handles the order JSON returned for the payType chosen in the dialog; a response whose
        // code is not 0 changes nothing on screen.
        payVM.launcherPayOrderResult.observe(this) { result: String? ->
            if (TextUtils.isEmpty(result)) {
                ToastshowUtils.showToastSafe("获取支付信息失败")
                return@observe
            }
            try {
                val jsonObject = JSONObject(result)
                if (jsonObject.optInt("code") == 0) {
                    // H5 route: the order's mwebUrl is opened with ACTION_VIEW, and no order
                    // report is sent for this route here.
                    if (TextUtils.equals(payType, "4")) {
                        h5Pay = true
                        val data =
                            Gson().fromJson<WrapperBean<H5WXPayBean>>(
                                result,
                                object : TypeToken<WrapperBean<H5WXPayBean?>?>() {}.type
                            )
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(Uri.parse(data.data.mwebUrl))
                        startActivity(intent)
                    } else if ("2" == payType) {
                        // WeChat app route: each field is joined onto an empty string, so a null
                        // field is passed on as the text "null".
                        val data = Gson().fromJson(result, WXPayBean::class.java)
                        if (wxPayUtils != null) {
                            wxPayUtils!!.toWXPayNotSign(
                                this,
                                "" + data.data.partnerid,
                                "" + data.data.prepayid,
                                "" + data.data.packageX,
                                "" + data.data.noncestr,
                                "" + data.data.timestamp,
                                "" + data.data.sign
                            )
                        }
                        // 记录订单并上报下单
                        curWxOrderNo = data.data.orderno
                        // Status 0 marks the order as placed before any payment result exists; a
                        // frontMoney that amountToInt cannot turn into an amount is reported as 0.
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(payData?.frontMoney) ?: 0, "wechat", 0, curWxOrderNo?:"")
                    } else {
                        // Any payType other than "4" or "2", in practice "1", takes the Alipay
                        // route.
                        val data = Gson().fromJson(result, AlipayDataBean::class.java)
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // hands its result map to mHandler on the main thread.
                        val payRunnable = Runnable {
                            val alipay = PayTask(this@LauncherPayActivity)
                            val result = alipay.payV2(data.data, true)
                            val msg = Message()
                            msg.what = SDK_PAY_FlAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }
                        val payThread = Thread(payRunnable)
                        payThread.start()
                        // 记录订单号
                        curOrderNo = AdNetworkManager.parseOrderNo(data.data)
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(payData?.frontMoney) ?: 0, "alipay", 0, curOrderNo?:"")
                    }
                }
            } catch (e: JSONException) {
                // Malformed JSON produces the same toast as an empty result.
                e.printStackTrace()
                ToastshowUtils.showToastSafe("获取支付信息失败")
            }
        }
    }

    private fun initListener() {
        wxPayUtils = WXPayUtils(this)
        binding.tvPaymentInstruction.setOnClickListener {
            val dnn = DialogNormalNew(this)
            dnn.setData("为什么要付费?", "感谢您选择并信任我们的APP，为了向您提供更高质量、更安全、更愉快的社交体验，我们决定引入收费模式。以下是我们收费的原因和优势:\n" +
                    "\n" +
                    "全面真实的用户群体:我们致力于打造一个真实、纯粹的社交平台。通过收费，我们能够进行更严格的人工审核，以确保平台内的用户信息真实可信，提升整体社交环境的质量。\n" +
                    "\n" +
                    "杜绝人多端用户骚扰:为了保护您的隐私和社交空间，我们采用了收费模式来阻止未认证用户对其他用户的骚扰。这一措施有效降低了虚假账号和不良行为的发生，使您能够更专注地享受纯净的社交互动。\n" +
                    "\n" +
                    "提升社交效率，打造精英社群:通过付费认证，用户能够更容易地加入社群中的精英成员，这不仅提升了社交效率，也让用户更主动地积极参社交交友。这种高质量的社交互动将为您带来更有意义的社交体验。\n" +
                    "\n" +
                    "持续改进和升级服务:收费不仅有助于维持平台的正常运营，还能够支持我们不断改进和升级服务，以满足用户日益增长的期望。我们将持续投入资源，提供更多有价值的功能和更好的用户体验。\n" +
                    "\n" +
                    "优质内容和活动:通过收费，我们能够更好地支持和推动平台上的优质内容，为您提供更多有深度、有趣味的互动体验。\n" +
                    "\n" +
                    "我们深知用户的支持和信任是我们发展的动力，因此我们将不懈努力，确保您每一次在我们平台上的交友体验都是令人满意的。感谢您对我们的理解和支持!")
            dnn.binding.tvCancel.text = "我明白了"
            dnn.dialog.show()

        }
        // The dialog shows frontMoney, or an empty string when no pay data arrived; weChatPay
        // picks the H5 route ("4") when the stored user's wxPayState is 2, and the app route ("2")
        // otherwise.
        binding.ivPay.setOnClickListener {
            SelectPayTypeDialog.createDialog(
                this,
                payData?.frontMoney ?: "",
                object : SelectPayTypeDialog.OnItemListener {
                    override fun weChatPay() {
                        if (UserBeanHelper.getUserBean(this@LauncherPayActivity).data.wxPayState == 2) {
                            payType = "4"
                            payVM.launcherPay("4")
                        } else {
                            payType = "2"
                            payVM.launcherPay("2")
                        }
                    }

                    override fun aliPay() {
                        payType = "1"
                        payVM.launcherPay("1")
                    }
                })
        }
    }

    private fun initView() {
        // Strikes through the original price so it reads as a crossed-out discount.
        binding.tvOriginPrice.paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG)
        binding.tvOriginPrice.paint.setAntiAlias(true) // 去锯齿
    }

    private fun initData() {
        // If the extra is missing, payData stays null, the price views keep their layout text and
        // reported amounts fall back to 0.
        payData = intent.getSerializableExtra(PAY_DATA) as LauncherPayConfigBean?
        payData?.let {
            binding.tvOriginPrice.text = "(" + it.originallyMoney + ")"
            binding.tvPrice.text = it.frontMoney.toString()
        }
    }

    /**
     * Runs on the main thread after a WeChat app payment ends: it reports 1 for success or 2 for
     * failure, then always asks the server for the pay status, so openPayStatusResult makes the
     * final decision.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        // 上报结果：支付成功/失败
        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(payData?.frontMoney) ?: 0, "wechat", if (e.isResult) 1 else 2, curWxOrderNo?:"")
        configVM.getLauncherPayStatus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super for the back key stops the default back handling
        // from starting, so back does not close this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Message code shared by the Alipay worker thread and mHandler to mark an Alipay result.
     */
    private val SDK_PAY_FlAG = 10001
    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FlAG -> {
                    // The object sent is the map returned by payV2, which PayResult wraps to read
                    // its resultStatus.
                    val result = msg.obj as Map<String?, String?>
                    val payResult = PayResult(result)
                    payResult.getResult()
                    val resultStatus = payResult.getResultStatus()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==")
                        // 上报充值
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(payData?.frontMoney) ?: 0, "alipay", 1, curOrderNo?:"")
                        // 支付宝回调回来后，跳转到首页去
                        MainHelper.jumpMain(this@LauncherPayActivity)
                        finish()

                    } else {
                        Log.e("===支付失败===", "==" + payResult)
                        ToastUtil.toastLongMessage("支付失败")
                        // 上报充值
                        AdNetworkManager.reportMemberOrder(AdNetworkManager.amountToInt(payData?.frontMoney) ?: 0, "alipay", 2, curOrderNo?:"")

                    }
                }
            }
        }
    }



}
