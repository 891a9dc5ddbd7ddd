/*
 * Shows a circle's intro page and lets the user join it, either for free or by paying through
 * Alipay or WeChat. Circle data comes from the intent's serializable extra or from a CircleVM
 * detail request, and loadData either renders it or, once isJoin is 2, closes this screen and
 * opens CircleDetailActivity. Payment outcomes come back by three routes: the Alipay thread posts
 * to mHandler, native WeChat pay arrives as a WxPayEvent over EventBus, and H5 WeChat pay sets
 * isPay so that onResume refetches. Each success path refetches the detail, and that refetch ends
 * in the redirect. A circle with a video gets a draggable overlay window that AliPlayer plays
 * into.
 */
package com.torteren.secondmoveliveproject.activity.circle

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager

import com.alipay.sdk.app.PayTask
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.nativeclass.PlayerConfig
import com.aliyun.player.source.UrlSource
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adnetwork.AdNetworkManager
import com.torteren.secondmoveliveproject.base.BaseActivityNew
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WXPayBean
import com.torteren.secondmoveliveproject.bean.WxPayEvent
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleRefreshListEvent
import com.torteren.secondmoveliveproject.databinding.ActivityCircleJoinBinding
import com.torteren.secondmoveliveproject.presenter.CircleVM
import com.torteren.secondmoveliveproject.utils.GlideUtils
import com.torteren.secondmoveliveproject.utils.PayHelper
import com.torteren.secondmoveliveproject.utils.PayResult
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.torteren.secondmoveliveproject.utils.WXPayUtils
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleJoinActivity : BaseActivityNew() {

    private lateinit var binding: ActivityCircleJoinBinding

    private lateinit var vm: CircleVM

    private var isFree = false
    /**
     * Set only by the H5 WeChat branch, where no payment callback arrives. onResume clears it and
     * refetches the circle detail so the join state can be checked again.
     */
    private var isPay = false
    /**
     * Holds the current circle. It is null until the intent extra or a detail response supplies
     * it, and the join button does nothing while it is null. Each successful detail response
     * replaces it.
     */
    private var data: CircleBean? = null
    private var wxPayUtils: WXPayUtils? = null
    /**
     * Order numbers used only for AdNetworkManager reports. They tie the later success or failure
     * report to the order reported when the order was placed.
     */
    private var curOrderNo: String? = null
    private var curWxOrderNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTopPadding(binding.llRoot)

        // Registration must happen before any WxPayEvent can be posted. The matching unregister is
        // in onDestroy.
        EventBus.getDefault().register(this)

        initVM()
        initListener()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        // The player is stopped, detached from its surface and then released. The float view is
        // added to the WindowManager rather than to this activity's layout, so it is removed
        // explicitly here.
        mVideoListPlayer?.stop()
        mVideoListPlayer?.setSurface(null)
        mVideoListPlayer?.release()
        floatView?.let { myWindowManager?.removeViewImmediate(it) }
    }

    private fun initVM() {
        wxPayUtils = WXPayUtils(this)
        vm = CircleVM()
        vm.circleDetailResult.observe(this) {
            if (it.code == 0) {
                data = it.data
                loadData()
            } else
                ToastshowUtils.showToastSafe(it.msg)
        }
        // The payment route is chosen from the pay icon selected when the response arrives, not
        // when the request was sent. If ivZfb is not selected, the WeChat route runs; a wxPayState
        // of 2 opens the returned H5 URL in a browser, and any other state uses the native SDK.
        vm.circleJoinPayResult.observe(this) { it ->
            if (it.code == 0) {
                try {
                    val gson = Gson()
                    if (!binding.ivZfb.isSelected) {
                        if (getUserinfo().wxPayState == 2) {
                            isPay = true
                            // The untyped it.data is serialised back to JSON and parsed into the
                            // typed bean, because its runtime type is not the bean class.
                            val data: H5WXPayBean =
                                gson.fromJson(Gson().toJson(it.data), H5WXPayBean::class.java)
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.mwebUrl))
                            startActivity(intent)
                        } else {
                            val data: WXPayBean.DataBean =
                                gson.fromJson(
                                    Gson().toJson(it.data),
                                    WXPayBean.DataBean::class.java
                                )
                            // The "" + prefix turns every getter result into a string, so a null
                            // field is passed as the text "null".
                            wxPayUtils?.toWXPayNotSign(
                                this,
                                "" + data.getPartnerid(),
                                "" + data.getPrepayid(),
                                "" + data.getPackageX(),
                                "" + data.getNoncestr(),
                                "" + data.getTimestamp(),
                                "" + data.getSign()
                            )
                            curWxOrderNo = data.getOrderno()
                            // Status 0 is reported when the order is placed. WxPayEvent later
                            // reports the same order number with 1 or 2.
                            AdNetworkManager.reportMemberOrder(
                                AdNetworkManager.amountToInt(this.data?.moneyNum) ?: 0,
                                "wechat",
                                0,
                                curWxOrderNo ?: ""
                            )
                        }
                    } else if (binding.ivZfb.isSelected) {
                        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the main
                        // thread. Its result map goes to mHandler as an SDK_PAY_FLAG message.
                        Thread {
                            val alipay = PayTask(this)
                            val result: Map<String, String> =
                                alipay.payV2(it.data.toString(), true)
                            val msg = Message()
                            msg.what = SDK_PAY_FLAG
                            msg.obj = result
                            mHandler.sendMessage(msg)
                        }.start()
                        // This report runs straight away, in parallel with the payment thread. The
                        // order number is parsed from the same order string that is handed to
                        // Alipay.
                        curOrderNo = AdNetworkManager.parseOrderNo(it.data.toString())
                        AdNetworkManager.reportMemberOrder(
                            AdNetworkManager.amountToInt(this.data?.moneyNum) ?: 0,
                            "alipay",
                            0,
                            curOrderNo ?: ""
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else
                ToastshowUtils.showToastSafe(it.msg)
        }
        // A successful free join does not update the page directly. It refetches the detail, and
        // when isJoin comes back as 2, loadData redirects to the detail page.
        vm.circleJoinFreeResult.observe(this) {
            if (it.code == 0) {
                data?.let { it1 ->
                    vm.getCircleDetail(
                        UserBeanHelper.getUserBean(this).data.id.toString(),
                        it1.id.toString()
                    )
                }
            } else {
                ToastshowUtils.showToastSafe(it.msg)
            }
        }
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        // An isMoney of 1 joins for free. Otherwise a pay method must be selected, and it is sent
        // as pay type 1 for Alipay or 2 for WeChat.
        binding.llRight.setOnClickListener {
            data?.let {
                if (it.isMoney == 1) { // 免费加入
                    vm.joinCircleFree(
                        it.id.toString(),
                        UserBeanHelper.getUserBean(this).data.id.toString()
                    )
                } else { // 付费加入
                    if (binding.ivZfb.isSelected || binding.ivWchat.isSelected) {
                        vm.joinCirclePay(
                            it.id.toString(),
                            UserBeanHelper.getUserBean(this).data.id.toString(),
                            if (binding.ivZfb.isSelected) 1 else 2
                        )
                    } else {
                        ToastshowUtils.showToastSafe("请选择支付方式")
                    }
                }
            }
        }
        // The two rows act as a radio pair: selecting one always deselects the other.
        binding.llZfb.setOnClickListener {
            binding.ivZfb.isSelected = true
            binding.ivWchat.isSelected = false
        }
        binding.llWchat.setOnClickListener {
            binding.ivZfb.isSelected = false
            binding.ivWchat.isSelected = true
        }
    }

    /**
     * Both rows are hidden first, and only the types returned by PayHelper are shown. Alipay is
     * preselected when it is offered, but WeChat never is, so if only WeChat is listed the user
     * must tap it before paying.
     */
    private fun initView() {
        binding.llZfb.visibility = View.GONE
        binding.llWchat.visibility = View.GONE
        val list = PayHelper.getPayModelList()
        for (i in list.indices) {
            if (list[i].typeId == "1") {
                binding.ivZfb.isSelected = true
                binding.llZfb.visibility = View.VISIBLE
            } else if (list[i].typeId == "2") {
                binding.llWchat.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both extras may be present. The serialisable circle renders at once, and the circle id
     * starts a fresh fetch whose result renders again. With neither extra, nothing is loaded.
     */
    private fun initData() {
        val data: CircleBean? = intent.getSerializableExtra("data") as CircleBean?
        data?.also {
            this.data = it
            loadData()
        }
        val circleId: String? = intent.getStringExtra(CIRCLE_ID)
        circleId?.also {
            vm.getCircleDetail(
                UserBeanHelper.getUserBean(this).data.id.toString(),
                it
            )
        }
    }

    private fun loadData() {
        data?.also {
            // The caller receives RESULT_OK. The detail page gets both the circle object and its
            // id, using the same extra keys this screen reads.
            if (it.isJoin == 2) { // 已加入，跳转详情页
                setResult(RESULT_OK)
                finish()
                startActivity(
                    Intent(this, CircleDetailActivity::class.java)
                        .putExtra("data", it as Serializable)
                        .putExtra(CIRCLE_ID, it.id.toString())
                )
            } else {
                GlideUtils.loadReduceAvatar(it.groupHeads, binding.ivCover)
                if (!it.groupBackground.isNullOrBlank()) {
                    // Only the first of the comma-separated background URLs is shown. The fallback
                    // order is background, then cover image, then group heads.
                    val images = it.groupBackground.split(",")
                    GlideUtils.loadNormal(images[0], binding.ivCoverBg)
                } else if (!it.groupCoverImage.isNullOrBlank()) {
                    GlideUtils.loadNormal(it.groupCoverImage, binding.ivCoverBg)
                } else
                    GlideUtils.loadNormal(it.groupHeads, binding.ivCoverBg)
                binding.tvIntro.text = it.content
                binding.tvTitle.text = it.minGroupName
                binding.tvCircleId.text = "ID: ${it.shortId}"
                binding.tvCircleDynamic.text = "${it.trendsNum}条帖子"
                binding.tvCircleTime.text = "圈子创建${it.createDay}天，刚刚活跃"
                // Free circles hide the price, duration and payment rows. Paid circles show them
                // with the price text taken unchanged from moneyNum.
                isFree = if (it.isMoney == 1) { // 免费
                    binding.tvPrice.visibility = View.GONE
                    binding.tvDuration.visibility = View.GONE
                    binding.llPay.visibility = View.GONE
                    true
                } else {
                    binding.tvPrice.visibility = View.VISIBLE
                    binding.tvDuration.visibility = View.VISIBLE
                    binding.llPay.visibility = View.VISIBLE
                    binding.tvPrice.text = it.moneyNum
                    // A cycleNum of 1 maps to a month and 2 to a year. Any other value, including
                    // 0, shows the permanent label.
                    binding.tvDuration.text =
                        if (it.cycleNum == 1) "一个月会员"
                        else if (it.cycleNum == 2) "一年会员"
                        else "永久会员"
                    false
                }
                // loadData runs again after every detail refetch. The null check on
                // myWindowManager keeps the overlay and player from being created more than once.
                if (myWindowManager == null) {
                    if (!it.groupVideo.isNullOrBlank()) {
                        initWindows()
                        floatView!!.setOnTouchListener(FloatingOnTouchListener())
                        myWindowManager?.addView(floatView, layoutParams)
                        initVideo(it.groupVideo)
                    }
                }
            }
        }
    }


    /**
     * Handles the native WeChat pay result. The order is reported as 1 on success or 2 otherwise,
     * and only success refetches the detail and tells list screens to refresh this circle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun WxPayEvent(event: WxPayEvent) { // 微信支付
        AdNetworkManager.reportMemberOrder(
            AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
            "wechat",
            if (event.isResult()) 1 else 2,
            curWxOrderNo ?: ""
        )
        if (event.isResult()) {
            data?.also {
                vm.getCircleDetail(
                    UserBeanHelper.getUserBean(this).data.id.toString(),
                    it.id.toString()
                )
                EventBus.getDefault().post(CircleRefreshListEvent(it.id.toString()))
            }
        }
    }

    @SuppressLint("HandlerLeak")
    val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // This is the map that payV2 returned on the worker thread.
                val result = msg.obj as Map<String?, String?>
                val payResult = PayResult(result)
                payResult.result // 同步返回需要验证的信息
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) { // 支付成功
                    AdNetworkManager.reportMemberOrder(
                        AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
                        "alipay",
                        1,
                        curOrderNo ?: ""
                    )
                    data?.also {
                        vm.getCircleDetail(
                            UserBeanHelper.getUserBean(this@CircleJoinActivity).data.id.toString(),
                            it.id.toString()
                        )
                        EventBus.getDefault().post(CircleRefreshListEvent(it.id.toString()))
                    }
                } else { // 支付失败
                    Log.e("===支付失败===", "==$payResult")
                    ToastUtil.toastLongMessage("支付失败")
                    AdNetworkManager.reportMemberOrder(
                        AdNetworkManager.amountToInt(data?.moneyNum) ?: 0,
                        "alipay",
                        2,
                        curOrderNo ?: ""
                    )
                }
            }
        }
    }

    /**
     * Playback resumes on every return to the screen. Coming back from the browser after H5 pay is
     * the only point where that payment's result can be checked, so it triggers a detail refetch.
     */
    override fun onResume() {
        super.onResume()

        mVideoListPlayer?.start()

        if (isPay) {
            isPay = false
            data?.also {
                vm.getCircleDetail(
                    UserBeanHelper.getUserBean(this).data.id.toString(),
                    it.id.toString()
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        mVideoListPlayer?.pause()
    }

    var mTextureIew: SurfaceView? = null

    //创建浮动窗口设置布局参数的对象
    lateinit var layoutParams: WindowManager.LayoutParams

    //浮动窗口视图
    var floatView: View? = null
    var myWindowManager: WindowManager? = null

    /**
     * 浮窗的坐标更新函数
     */
    private inner class FloatingOnTouchListener : View.OnTouchListener {
        private var mTouchStartX = 0
        private var mTouchStartY = 0
        private var mTouchCurrentY = 0
        private var mTouchCurrentX = 0
        private var mMoveX = 0
        private var mMoveY = 0
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            //计算手指移动了多少
            if (event.action == MotionEvent.ACTION_DOWN) {
                mTouchStartX = event.rawX.toInt()
                mTouchStartY = event.rawY.toInt()
                mMoveX = 0
                mMoveY = mMoveX
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                mTouchCurrentX = event.rawX.toInt()
                mTouchCurrentY = event.rawY.toInt()
                mMoveX = mTouchCurrentX - mTouchStartX
                mMoveY = mTouchCurrentY - mTouchStartY
                mTouchStartX = mTouchCurrentX
                mTouchStartY = mTouchCurrentY
                //更新浮窗位置参数
                layoutParams.x += mMoveX
                layoutParams.y += mMoveY
                myWindowManager?.updateViewLayout(floatView, layoutParams)
            } else if (event.action == MotionEvent.ACTION_UP) {
                myWindowManager?.updateViewLayout(floatView, layoutParams)
            }
            return false
        }
    }

    /**
     * NOT_FOCUSABLE with NOT_TOUCH_MODAL lets touches outside the overlay reach the activity.
     * START|TOP gravity makes x and y offsets from the top-left corner. On a 1080px-wide screen at
     * density 3, x starts at 1080 - 405 = 675 and y at 120.
     */
    private fun initWindows() {
        myWindowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null)
        // The SurfaceView is looked up once here. initVideo relies on it to attach the player's
        // display.
        mTextureIew = floatView?.findViewById<View>(R.id.m_texture_iew) as SurfaceView?
        layoutParams = WindowManager.LayoutParams()
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT //浮窗织入窗口的宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT //浮窗织入窗口的高度
        layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        layoutParams.gravity = Gravity.START or Gravity.TOP
        layoutParams.x = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(135f)
        layoutParams.y = SizeUtils.dp2px(40f)
    }

    private var mVideoListPlayer: AliPlayer? = null

    /**
     * The player is connected to the overlay surface only through the holder callbacks. The
     * display is set when the surface is created and cleared when it is destroyed, so playback
     * that starts before the surface exists has nowhere to render until then.
     */
    private fun initVideo(videoUrl: String) {
        mVideoListPlayer = AliPlayerFactory.createAliPlayer(this)
        mVideoListPlayer?.setOnErrorListener {

        }
        mTextureIew?.holder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                mVideoListPlayer?.setDisplay(holder)
            }

            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                mVideoListPlayer?.redraw()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mVideoListPlayer?.setDisplay(null)
            }
        })
        val source = UrlSource()
        source.uri = videoUrl
        mVideoListPlayer?.setDataSource(source)
        mVideoListPlayer?.enableHardwareDecoder(true)
        val config: PlayerConfig = mVideoListPlayer!!.config
        // With this flag, stopping clears the last frame from the surface. The modified config
        // must be assigned back to the player to take effect.
        config.mClearFrameWhenStop = true
        mVideoListPlayer?.config = config
        // The video plays once, starts automatically after prepare, and does not loop.
        mVideoListPlayer?.isLoop = false
        mVideoListPlayer?.isAutoPlay = true
        mVideoListPlayer?.prepare()
        mVideoListPlayer?.start()
        mVideoListPlayer?.setOnPreparedListener {

        }
        mVideoListPlayer?.setOnCompletionListener {

        }
    }

    companion object {
        /**
         * Extra key for the circle id, read in initData and passed to CircleDetailActivity.
         * SDK_PAY_FLAG tags the Alipay result message for mHandler.
         */
        const val CIRCLE_ID = "circle_id"
        const val SDK_PAY_FLAG = 10001
    }
}
