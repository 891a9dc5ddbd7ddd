/*
 * Reacts to interstitial ad events: when the ad shows, it cancels the IntersTimer and dismisses
 * the optional loading dialog. When the ad closes, it starts the timer again only if startTimer
 * was passed as true. The other callbacks do nothing.
 */
package com.torteren.secondmoveliveproject.ad.adaction

import android.app.Dialog
import com.cssky.adadapter.listener.InterstitialAdListener
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.secondmoveliveproject.ad.IntersTimer

/**
 * 插屏广告状态的代理类，供外部扩展需要的广告行为
 * @param loadingDialog 加载中可显示的指示框
 * @param startTimer 广告关闭后是否启动计时器
 */
open class IntersAdStateDelegate(
    private val loadingDialog: Dialog? = null,
    private val startTimer: Boolean = false
) : InterstitialAdListener {

    // 广告请求时回调，可供扩展
    fun onAdRequest() {
    }

    override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        IntersTimer.cancel()
        loadingDialog?.dismiss()
    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }

    /**
     * With the default startTimer of false, closing the ad leaves the timer stopped after onAdShow
     * cancelled it.
     */
    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        if (startTimer) {
            IntersTimer.start()
        }
    }

    override fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }

    override fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }
}
