/*
 * Runs the app's launch sequence on the main thread. It loads remote configuration, applies the ad
 * settings and starts the ad SDK, checks or renews the login token, reports the app open, then
 * shows a splash ad and possibly a front ad before calling the caller's completion callback. Two
 * atomic flags coordinate the asynchronous branches: flowFinished lets the finish closure run
 * onComplete at most once, and splashPhaseDone admits only the first of the splash callbacks or
 * the 10s watchdog into afterSplash. startAdFlow must come first, since it resets both flags and
 * builds the closures that every later step receives.
 */
package com.torteren.secondmoveliveproject.adnetwork

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.secondmoveliveproject.ad.ADHelper
import com.torteren.secondmoveliveproject.ad.AdShowManager
import com.torteren.secondmoveliveproject.ad.Config
import com.torteren.secondmoveliveproject.ad.FrontAdController
import com.torteren.secondmoveliveproject.ad.adaction.SplashAdStateDelegate
import com.torteren.secondmoveliveproject.adnetwork.model.SystemInfoData
import com.torteren.secondmoveliveproject.adnetwork.repository.AdsRepository
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 开屏广告业务管理器：串联
 * 设备标识 -> getAllConfiguration -> 配置 SDK
 * -> Token 判空 -> loginValidAndUmid 或 login
 * -> openApp -> 拉取开屏广告
 *
 * 拉取配置、校验登录或登录失败时，直接结束流程并回调 onComplete。
 * 开屏广告结束（关闭/失败）或 10s 超时：按 [AdDataManager.isShowFrontAd] 决定展示前贴广告或直接结束流程。
 */
object AdNetworkManager {

    private const val TAG = "AdNetworkManager"
    /**
     * The Main dispatcher keeps every callback and state change on the main thread, and
     * SupervisorJob stops one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val repository: AdsRepository by lazy { AdsRepository() }

    /**
     * 流程结束布尔值，由其完全控制业务流程走向，确保流程中断时整个流程不再往下走，防止回调等异步重复调用 Activity 跳主页面。
     */
    private val flowFinished = AtomicBoolean(false)
    /**
     * 开屏结束阶段仅处理一次：广告回调与 10s 看门狗竞态时只会进入一次 [afterSplash]。
     * 与 [flowFinished] 独立。
     */
    private val splashPhaseDone = AtomicBoolean(false)

    /**
     * Kept so that showSplashAd, reached later through asynchronous callbacks, can use the
     * container given to startAdFlow.
     */
    private var splashContainer: ViewGroup? = null
    private var splashListener: SplashAdFlowListener? = null
    /** 包装 [startAdFlow] 传入的完成回调，用于前贴广告结束后跳主页面 */
    private var releaseIntoApp: (() -> Unit)? = null

    /** 开屏 10s 超时走 [afterSplash] */
    private var watchdog: Job? = null

    /**
     * 入口
     * @param container 开屏广告展示容器
     * @param onComplete 完全跳转主页面的回调
     * @param listener 开屏广告见有效反馈
     */
    fun startAdFlow(
        activity: Activity,
        container: ViewGroup,
        onComplete: Runnable,
        listener: SplashAdFlowListener? = null,
    ) {
        // Resetting here lets the flow run again after an earlier one ended; both flags must be
        // false before any branch below can act.
        splashContainer = container
        flowFinished.set(false)
        splashPhaseDone.set(false)
        releaseIntoApp = null
        splashListener = listener

        // 异步启动获取设备 OAID / UMID
        DeviceIDManager.startCollectDeviceId()

        // Only the first caller flips flowFinished, so later calls from the timeout, a failed
        // login or a closed ad do nothing.
        val finish: () -> Unit = {
            if (flowFinished.compareAndSet(false, true)) {
                watchdog?.cancel()
                splashListener = null
                onComplete.run()
            }
        }
        // Unlike finish, this always runs onComplete, and the flag swap only decides whether the
        // watchdog and listener still need clearing. afterSplash sets flowFinished before it shows
        // the front ad, so when called from there only onComplete runs.
        releaseIntoApp = {
            if (!flowFinished.getAndSet(true)) {
                watchdog?.cancel()
                splashListener = null
            }
            onComplete.run()
        }

        scope.launch {
            // 10s 看门狗
            watchdog = launch {
                delay(10_000)
                afterSplash(activity, finish)
            }
            // getAllConfiguration
            val cfgResult = repository.getAllConfiguration()
            val config = cfgResult.getOrElse { e ->
                Log.e(TAG, "getAllConfiguration failed: ${e.message}")
                // A failed configuration fetch ends the whole flow with no login and no ads.
                return@launch finish()
            }
            applyConfig(config.sys)

            val token = AdTokenManager.getToken()
            if (token.isNullOrEmpty()) {
                startLogin(activity, finish)
                return@launch
            }
            val validResult = repository.loginValidAndUmid()
            // A failed call and a successful reply with valid false both give false here; the when
            // below tells them apart through isSuccess.
            val valid = validResult.getOrNull()?.let { it.valid } ?: false
            when {
                validResult.isSuccess && valid -> postLogin(activity, finish)
                // The server answered but the token is no longer valid, so it is dropped and a
                // fresh login starts.
                validResult.isSuccess -> {
                    AdTokenManager.clear()
                    startLogin(activity, finish)
                }
                else -> {
                    Log.e(TAG, "loginValidAndUmid failed: ${validResult.exceptionOrNull()?.message}")
                    finish()
                }
            }
        }
    }

    internal fun applyConfig(sys: SystemInfoData?) {
        if (sys == null) return
        val ad = sys.ad ?: return
        // The config set earlier is kept when appId is empty. The SDK is still initialised,
        // but not when sys or sys.ad is null.
        if (!ad.appId.isNullOrEmpty()) {
            Config.setAdConfig(Config.PlatformAdConfig(
                appId = ad.appId ?: "",
                insertAdId = ad.interstitialId ?: "",
                rewardPlacementID = ad.rewardId ?: "",
                feedPlacementID = ad.feedId ?: "",
                splashAdId = ad.splashId ?: "",
                bannerAdId = ad.bannerId ?: "",
                appKey = ad.takuKey ?: "",
                csjSplashAdId = ""
            ))
        }
        ADHelper.initADSDK()
    }

    /**
     * Login waits for the box id callback; doLogin then reads the id again from
     * DeviceIDManager.boxId.
     */
    private fun startLogin(activity: Activity, finish: () -> Unit) {
        DeviceIDManager.getBoxIdAsync(object : DeviceIDManager.SmRiskListener {
            override fun onBoxId(boxId: String) {
                handleLogin(activity, finish)
            }
        })
    }

    private fun handleLogin(activity: Activity, finish: () -> Unit) {
        DeviceIDManager.getOaidAsync(object : DeviceIDManager.OaidListener {
            override fun onSuccess(oaid: String) {
                doLogin(activity, finish)
            }

            override fun onError(errorMsg: String?) {
                // OAID 拿不到，降级看 UMID；都拿不到也往下走
                DeviceIDManager.getUmidAsync(object : DeviceIDManager.UmidListener {
                    override fun onSuccess(umid: String) = doLogin(activity, finish)
                    override fun onError(errorMsg: String?) = doLogin(activity, finish)
                })
            }
        })
    }

    private fun doLogin(activity: Activity, finish: () -> Unit) {
        // A missing box id is sent as an empty string.
        val boxId = DeviceIDManager.boxId ?: ""
        // Falls back to "0" when no system info or ad id is held.
        val sysId = AdDataManager.getSystemInfoData()?.ad?.id ?: "0"
        // Launched directly on scope, not as a child of the startAdFlow coroutine.
        scope.launch {
            val res = repository.login(boxId, sysId)
            if (res.isSuccess) {
                postLogin(activity, finish)
            } else {
                Log.e(TAG, "login failed: ${res.exceptionOrNull()?.message}")
                finish()
            }
        }
    }

    private fun postLogin(activity: Activity, finish: () -> Unit) {
        scope.launch {
            // The result of openApp is not checked, so the flow goes on either way.
            repository.openApp()
            // The watchdog may have ended the flow or moved it on while openApp was pending; this
            // check stops a splash ad from appearing after that.
            if (flowFinished.get() || splashPhaseDone.get()) return@launch
            // 开屏广告
            if (AdDataManager.isNoRisk()) {
                showSplashAd(activity, finish)
            } else {
                finish()
            }
        }
    }

    private fun showSplashAd(activity: Activity, finish: () -> Unit) {
        val container = splashContainer
        // Checked again because this call can come after the timeout or while the activity is
        // finishing; any of these ends the flow instead of showing an ad.
        if (flowFinished.get() || splashPhaseDone.get() || container == null || activity.isFinishing) {
            return finish()
        }
        AdShowManager.showSplashAd(
            activity,
            container,
            object : SplashAdStateDelegate() {
                override fun onShowSuccess(adEcpmInfo: AdEcpmInfo?) {
                    super.onShowSuccess(adEcpmInfo)
                    // Once the ad is on screen the 10s timeout no longer applies, and only a load
                    // or show failure or a close moves the flow on.
                    watchdog?.cancel()
                    val l = splashListener
                    l?.onSplashAdShown()
                }

                override fun onLoadFail(errMsg: String) {
                    super.onLoadFail(errMsg)
                    afterSplash(activity, finish)
                }

                override fun onShowFail(errMsg: String) {
                    super.onShowFail(errMsg)
                    afterSplash(activity, finish)
                }

                override fun onAdClose(closeType: Int, adEcpmInfo: AdEcpmInfo?) {
                    super.onAdClose(closeType, adEcpmInfo)
                    afterSplash(activity, finish)
                }
            },
        )
    }

    /**
     * 开屏结束后：由 [splashPhaseDone] 保证只执行一次。
     * 需要展示前贴广告时，展示结束后调用 [releaseIntoApp]；否则直接结束流程。
     */
    private fun afterSplash(activity: Activity, finish: () -> Unit) {
        // For example, if the ad closes at 9.9s and the watchdog fires at 10s, only the close gets
        // past this line.
        if (!splashPhaseDone.compareAndSet(false, true)) return
        // flowFinished may already be true, for example after a failed login; finish then does
        // nothing because its compareAndSet fails.
        if (flowFinished.get()) {
            return finish()
        }
        watchdog?.cancel()
        if (AdDataManager.isShowFrontAd()) {
            // Set before the front ad is shown so that any later finish call does nothing and only
            // the front ad's completion, through releaseIntoApp, leads into the app.
            flowFinished.set(true)
            FrontAdController.show(activity) {
                releaseIntoApp?.invoke()
            }
        } else {
            return finish()
        }
    }

    /**
     * 上报会员订单
     * @param amount 金额
     * @param payChannel 支付渠道(可选)
     * @param status 订单状态
     * @param partnerOrderNo 合作系统订单号(可选)
     */
    @JvmOverloads
    fun reportMemberOrder(
        amount: Int,
        payChannel: String? = null,
        status: Int = 0,
        partnerOrderNo: String? = ""
    ) {
        // Zero or negative amounts are dropped without a report.
        if (amount <= 0) return

        // A null or empty order number is replaced by a fixed prefix plus the current time in
        // milliseconds.
        val orderNo = if (partnerOrderNo.isNullOrEmpty()) {
            "未获取到订单号_${System.currentTimeMillis()}"
        } else {
            partnerOrderNo
        }

        scope.launch {
            // The Result carries failures of the call, and the catch also logs any exception the
            // repository throws instead.
            try {
                val result = repository.reportMemberOrder(
                    partnerOrderNo = orderNo,
                    amount = amount,
                    payChannel = payChannel,
                    status = status
                )

                if (result.isSuccess) {
                    Log.e(TAG, "reportMemberOrder success: ${result.getOrNull()}")
                } else {
                    Log.e(TAG, "reportMemberOrder failed: ${result.exceptionOrNull()?.message}")
                }
            } catch (e: Exception) {
                Log.e(TAG, "reportMemberOrder exception: ${e.message}")
            }
        }
    }

    /**
     * 解析 out_trade_no 订单号
     */
    fun parseOrderNo(payData: String?): String? {
        if (payData.isNullOrBlank()) return null
        return try {
            // URLDecoder throws IllegalArgumentException on a malformed % escape, and the catch
            // turns that into null.
            val decoded = URLDecoder.decode(payData, "UTF-8")
            // Matches both query and JSON forms. "a=1&out_trade_no=AB12&b=2" and
            // {"out_trade_no":"AB12"} both give AB12, because the capture stops at a quote, &,
            // comma or }.
            val regex = Regex("""out_trade_no["']?\s*[:=]\s*["']?([^"'&,}]+)""")
            val match = regex.find(decoded)
            // Gives null when the text has no out_trade_no entry.
            match?.groupValues?.get(1)
        } catch (e: Exception) {
            Log.e(TAG, "parseOrderNo failed: ${e.message}")
            null
        }
    }

    /**
     * 转换金额为 Int 类型
     */
    fun amountToInt(money: String?): Int? {
        return try {
            // Decimal text is truncated toward zero: "12.9" gives 12 and "-3.5" gives -3. Values
            // outside the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE, null gives null, and
            // text that cannot be parsed reaches the catch.
            money?.toDouble()?.toInt()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
