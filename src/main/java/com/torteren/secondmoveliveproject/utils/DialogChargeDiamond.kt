/*
 * Runs a bottom-sheet dialog for buying diamonds. Building it shows the sheet at once, registers
 * it on EventBus until it is dismissed, loads the price list from the server and takes the pay
 * methods from PayHelper. Tapping a price uses the selected pay method. WeChat with wxPayState 2
 * gets an H5 link through PayVM and opens it in a browser. Otherwise getLingQuJL asks the server
 * for an order and starts the Alipay or WeChat SDK. Alipay results come back through mHandler and
 * WeChat results through WxPayEvent; both report to AdNetworkManager and, on success, call
 * IPayListener and dismiss.
 */
package com.torteren.secondmoveliveproject.utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.bean.AlipayDataBean
import com.torteren.secondmoveliveproject.bean.JewelListDataBean
import com.torteren.secondmoveliveproject.bean.JewelListDataBean.DataBean.ListBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.databinding.ShowdiamondlayoutBinding
import com.torteren.secondmoveliveproject.dialog.DialogUtils
import com.torteren.secondmoveliveproject.dialog.LoadingUtils
import com.torteren.secondmoveliveproject.presenter.PayVM
import com.torteren.secondmoveliveproject.utils.ChartDiamondListAdapter.MyonItemClickListener
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Creating an instance already shows the dialog, so the caller only constructs it and then calls
 * setIPayListener before any payment can finish.
 */
class DialogChargeDiamond(act: Activity)  {
    var binding: ShowdiamondlayoutBinding
    var act: Activity
    var d: Dialog
    /**
     * Only success is passed on; while this is null, a successful payment is still reported but
     * the dialog stays open.
     */
    private var iPayListener: IPayListener? = null

    fun setIPayListener(iPayListener: IPayListener) {
        this.iPayListener = iPayListener
    }

    /**
     * Alipay order number, read from the signed order string the server returns; the Alipay result
     * handler and WxPayEvent report it.
     */
    private var curOrderNo: String? = null
    /**
     * WeChat order number taken from the server's orderno; WxPayEvent uses it when the channel is
     * "wechat".
     */
    private var curWxOrderNo: String? = null
    /**
     * Amount and channel are set at the start of getLingQuJL and are not cleared afterwards, so
     * every later result reports the most recent order. Until the first native order,
     * curPayChannel is null and result reporting is skipped.
     */
    private var curPayAmount: String? = null
    private var curPayChannel: String? = null

    private lateinit var adapter: ChartDiamondListAdapter
    private lateinit var modelAdapter: PayModelAdapter
    private var wxPayUtils: WXPayUtils? = null
    lateinit var payVM: PayVM
    /**
     * Assigned at the end of init; the no-argument Handler binds to the Looper of the thread that
     * builds the dialog.
     */
    private val mHandler: Handler
    private var mLoading: LoadingUtils? = null
    init {
        this.act = act
        binding = ShowdiamondlayoutBinding.inflate(act.layoutInflater)
        d = DialogUtils.showBottomDialog(binding.root)
        // The dismiss listener below undoes this registration, so each instance receives
        // WxPayEvent only while its dialog is open.
        EventBus.getDefault().register(this)
        d.setOnDismissListener(DialogInterface.OnDismissListener {
            EventBus.getDefault().unregister(this)
        })
        // Must run before any item can be tapped, because the click listener uses the lateinit
        // payVM.
        initVM()
        wxPayUtils = WXPayUtils(this.act)
        val list = ArrayList<ListBean>()
        // The request is asynchronous, and its callback writes into adapter, which is assigned on
        // the next line. The callback therefore relies on running after init has finished.
        getRechargeJewelData()
        adapter = ChartDiamondListAdapter(this.act, ArrayList<ListBean>())
        // Price items are laid out three to a row.
        binding!!.inRecharge.recyclerview.setLayoutManager(GridLayoutManager(this.act, 3))
        binding!!.inRecharge.recyclerview.setAdapter(adapter)
        if (list.size > 0) {
            adapter!!.list.addAll(list)
        }
        modelAdapter = PayModelAdapter()
        binding!!.inRecharge.rvType.setLayoutManager(LinearLayoutManager(this.act))
        binding!!.inRecharge.rvType.setAdapter(modelAdapter)
        val payModelBeans = PayHelper.getPayModelList()
        modelAdapter!!.list.addAll(payModelBeans)
        modelAdapter!!.notifyDataSetChanged()
        adapter.setMyonItemClickListener(object : MyonItemClickListener {
            override fun onItemClick(dataBean: ListBean) {
                // A selectIndex of -1 means no pay method is chosen. The size check stops indexing
                // into an empty list.
                if (modelAdapter.selectIndex != -1 && modelAdapter.list.size != 0) {
                    val payModelBean = modelAdapter.list[modelAdapter.selectIndex] as PayModelBean
                    // typeId 2 is WeChat (getLingQuJL maps 1 to "alipay" and anything else to
                    // "wechat"). When the user bean has wxPayState 2, WeChat goes through the H5
                    // web flow instead of the SDK.
                    if (payModelBean.typeId.toInt() == 2 && UserBeanHelper.getUserBean(this@DialogChargeDiamond.act).data.wxPayState == 2){
                        payVM.h5WXPayRechargeDiamond(dataBean.id.toString(), dataBean.money.toString())
                    }else{
                        getLingQuJL(payModelBean.typeId.toInt(), dataBean)
                    }
                } else {
                    ToastshowUtils.showToastSafe("请选择支付方式")
                }
            }
        })
        // Tapping the area outside the content dismisses the dialog, which also unregisters it
        // from EventBus.
        binding!!.viewPlaceHolder.setOnClickListener { d.dismiss() }

        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                // 10001 is the what value set by the Alipay worker thread in getLingQuJL.
                if (msg.what == 10001) {
                    val resultMap = msg.obj as Map<String?, String?>

                    val payResult = PayResult(resultMap)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // Only resultStatus "9000" counts as success; every other status, a cancel
                    // included, takes the failure branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Log.e("===支付成功===", "==")
                        if (curPayChannel != null) {
                            // Status codes sent to AdNetworkManager: 0 when the order is created,
                            // 1 on success, 2 on failure. A null from amountToInt is reported as
                            // 0.
                            AdNetworkManager.reportMemberOrder(
                                AdNetworkManager.amountToInt(curPayAmount) ?: 0,
                                curPayChannel,
                                1,
                                curOrderNo ?: ""
                            )
                        }
                        // The dialog closes only when a listener is set; paySuccess runs before
                        // dismiss.
                        if (iPayListener != null) {
                            iPayListener!!.paySuccess()
                            d.dismiss()
                        }
                    } else {
                        Log.e("===支付失败===", "==$payResult")
                        ToastUtil.toastLongMessage("支付失败")
                        if (curPayChannel != null) {
                            AdNetworkManager.reportMemberOrder(
                                AdNetworkManager.amountToInt(curPayAmount) ?: 0,
                                curPayChannel,
                                2,
                                curOrderNo ?: ""
                            )
                        }
                    }
                }
            }
        }
    }
    fun initVM() {
        payVM = PayVM()
        val h5WXPayRechargeDiamondResult = payVM.h5WXPayRechargeDiamondResult
        // observeForever needs no LifecycleOwner. With code 0 and a non-empty mwebUrl, the URL
        // opens through ACTION_VIEW; any other code shows the server msg.
        h5WXPayRechargeDiamondResult.observeForever(Observer{ bean ->
            if (bean.code == 0) {
                if (bean.data != null) {
                    if (!TextUtils.isEmpty(bean.data!!.mwebUrl)) {
                        val intent = Intent(
                            "android.intent.action.VIEW",
                            Uri.parse(bean.data!!.mwebUrl)
                        )
                        act.startActivity(intent)
                    }
                }
            }else{
                ToastshowUtils.showToastSafe(bean.msg)
            }
        })
    }
    /**
     * Delivered on the main thread. isResult gives status 1 or 2. Success needs both a true
     * isResult and a false isCancel, so a cancelled result is reported with status 1 or 2 but
     * never triggers paySuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(e: WxPayEvent) {
        if (curPayChannel != null) {
            val noStr = if ("wechat" == curPayChannel) curWxOrderNo else curOrderNo
            AdNetworkManager.reportMemberOrder(
                AdNetworkManager.amountToInt(curPayAmount) ?: 0,
                curPayChannel,
                if (e.isResult) 1 else 2,
                noStr ?: ""
            )
        }
        if (!e.isCancel && e.isResult) {
            if (iPayListener != null) {
                iPayListener!!.paySuccess()
                d.dismiss()
            }
        }
    }
    /*
    获取充值钻石列表
     */
    private fun getRechargeJewelData() {
        // Posts with token and timestamp. On code 0 the list replaces DiamondUtils.diamand_list,
        // is appended to the adapter, and the balance field yue fills tvDiamandNum. On another
        // code the server msg is shown, and a JSON parse error is only printed.
        EasyHttp.post(BaseNetWorkAllApi.APP_getRechargeAmountList)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                // hideLoading does nothing here if no loading dialog was ever created, since this
                // request does not show one.
                override fun onError(e: ApiException) {
                    hideLoading()
                    e.printStackTrace()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    Log.i("=====钻石列表=onSuccess==", "======$data")
                    try {
                        val `object` = JSONObject(data)
                        val code = `object`.getInt("code")
                        if (code == 0) {
                            val gson = Gson()
                            val datas = gson.fromJson(data, JewelListDataBean::class.java)
                            // Clearing empties the old list object itself, so any other holder of
                            // that reference sees it empty before the field is reassigned.
                            if (DiamondUtils.diamand_list != null) {
                                DiamondUtils.diamand_list.clear()
                            }
                            val list = datas.data.list
                            DiamondUtils.diamand_list = list as ArrayList<ListBean>?

                            adapter.list.addAll(list as ArrayList<ListBean>)

                            binding!!.tvDiamandNum!!.text = datas.data.yue
                            adapter.notifyDataSetChanged()
                        } else {
                            ToastshowUtils.showToastSafe(`object`.getString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * moneyPayType 1 requests an Alipay order and 2 a WeChat order; any other value leaves uri
     * null. The channel label is still "wechat" for every value but 1.
     */
    private fun getLingQuJL(moneyPayType: Int, dataBean: ListBean) {
        curPayAmount = dataBean.money.toString()
        curPayChannel = if (moneyPayType == 1) "alipay" else "wechat"
        var uri: String? = null
        val params = HttpParams()
        when (moneyPayType) {
            1 -> uri = BaseNetWorkAllApi.APP_alipay_diamondRecharge
            2 -> uri = BaseNetWorkAllApi.APP_diamondRecharge
        }
        params.put("id", dataBean.id.toString())
        params.put("money", dataBean.money.toString())
        Log.i("=====支付==", "$moneyPayType==$params")

        // Both callbacks hide this loading dialog, so it does not stay up on error.
        showLoading()
        EasyHttp.post(uri)
            .params(params)
            .accessToken(true)
            .timeStamp(true)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException?) {
                    Log.i("=====支付=onError==", e?.message + "==")
                    hideLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    Log.i("=====支付=onSuccess==", "$data==")
                    try {
                        val `object` = JSONObject(data)
                        val code = `object`.getInt("code")
                        if (code == 0) {
                            val gson = Gson()
                            // The WXPayBean fields are joined to "" before being passed, so a null
                            // field arrives at the SDK as the text "null". The created order is
                            // then reported with status 0 under curWxOrderNo.
                            if (moneyPayType == 2) {
                                val aliPay = gson.fromJson(data, WXPayBean::class.java)
                                if (wxPayUtils != null) {
                                    wxPayUtils!!.toWXPayNotSign(
                                        act,
                                        "" + aliPay.data.partnerid,
                                        "" + aliPay.data.prepayid,
                                        "" + aliPay.data.packageX,
                                        "" + aliPay.data.noncestr,
                                        "" + aliPay.data.timestamp,
                                        "" + aliPay.data.sign
                                    )
                                }
                                curWxOrderNo = aliPay.data.orderno
                                AdNetworkManager.reportMemberOrder(
                                    AdNetworkManager.amountToInt(dataBean.money.toString()) ?: 0,
                                    "wechat",
                                    0,
                                    curWxOrderNo ?: ""
                                )
                            } else if (moneyPayType == 1) {
                                // The server's msg field holds the signed order string given to
                                // payV2; true lets the SDK show its own loading.
                                val aliPay = gson.fromJson(data, AlipayDataBean::class.java)
                                // The Alipay PayTask blocks and must not run on the main thread.
                                // Its result map is posted to mHandler with what 10001 and handled
                                // there.
                                val alipayRunnable = Runnable {
                                    val alipay = PayTask(act)
                                    val result = alipay.payV2("" + aliPay.msg, true)
                                    val msg = Message()
                                    msg.what = 10001
                                    msg.obj = result
                                    mHandler.sendMessage(msg)
                                }

                                // 必须异步调用
                                val alipayThread = Thread(alipayRunnable)
                                alipayThread.start()
                                // The order number is parsed from the same order string and
                                // reported with status 0. The handler later reads it from
                                // curOrderNo.
                                curOrderNo = AdNetworkManager.parseOrderNo(aliPay.msg)
                                AdNetworkManager.reportMemberOrder(
                                    AdNetworkManager.amountToInt(dataBean.money.toString()) ?: 0,
                                    "alipay",
                                    0,
                                    curOrderNo ?: ""
                                )
                            }
                        } else {
                            ToastshowUtils.showToastSafe("" + `object`.getString("msg"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * One LoadingUtils is created lazily and reused by both overloads. They differ only in the
     * title they set before showing.
     */
    fun showLoading() {
        if (null == mLoading) {
            mLoading = LoadingUtils(act)
        }
        mLoading!!.setTitle("加载中~")
        mLoading!!.showLoadingDialog()
    }

    fun showLoading(str: String?) {
        if (null == mLoading) {
            mLoading = LoadingUtils(act)
        }
        mLoading!!.setTitle(str)
        mLoading!!.showLoadingDialog()
    }

    /**
     * Does nothing when no loading dialog has been created yet.
     */
    fun hideLoading() {
        mLoading?.dismissLoadingDialog()
    }

    /**
     * As a fun interface it can be set with a lambda. Only success is signalled; failures are
     * shown as toasts.
     */
    fun interface IPayListener {
        fun paySuccess()
    }
}
