/*
 * Handles a rewarded video ad's side effects. onAdRequest resets the reward flag, shows the
 * loading dialog and reports a request. The show, close and error callbacks dismiss the dialog and
 * stop or restart the IntersTimer. onAdClose uses the flag set by onReward to report either a
 * close or a skip. Load and video errors only show a short toast and send no report.
 */
package com.torteren.secondmoveliveproject.ad.adaction

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import com.cssky.adadapter.listener.RewardAdListener
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.secondmoveliveproject.ad.AdBehavior
import com.torteren.secondmoveliveproject.ad.Config
import com.torteren.secondmoveliveproject.ad.IntersTimer
import com.torteren.secondmoveliveproject.adnetwork.repository.AdsRepository
import com.torteren.secondmoveliveproject.base.BaseAppLication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 激励视频广告状态的代理类，供外部扩展需要的广告行为
 * @param loadingDialog 加载中可显示的指示框
 */
open class RewardAdStateDelegate(
    private val loadingDialog: Dialog? = null
) : RewardAdListener {

    // 是否已获得有效奖励，关闭广告时据此上报关闭或跳过行为
    protected var isRewardArrived = false
    /**
     * SupervisorJob keeps one failed report from cancelling the scope, so later reports can still
     * launch on it.
     */
    private val reportScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Created on the first report, so a delegate that never reports never builds the repository.
     */
    private val adsRepository by lazy { AdsRepository() }

    // 广告请求时回调，可供扩展
    fun onAdRequest() {
        // Reset on each request so a reward from an earlier ad cannot turn this ad's close into a
        // close report instead of a skip.
        isRewardArrived = false
        loadingDialog?.show()
        // 添加上报请求行为
        reportAdRequest()
    }

    // 获取广告资源失败
    override fun onAdLoadError(errorCode: Int, errorMsg: String) {
        loadingDialog?.dismiss()
        toast("广告获取失败，请稍后重试1！")
        // 广告加载失败时 不上报广告行为
    }

    override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        IntersTimer.cancel()
        loadingDialog?.dismiss()
        // 添加上报展示行为
        reportAdShow(adEcpmInfo)
    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }

    /**
     * Restarts the IntersTimer on every close. If a valid reward arrived since the last
     * onAdRequest, AD_CLOSE is reported; otherwise AD_SKIP is, for example when the user closes
     * early without a reward.
     */
    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        IntersTimer.start()
        loadingDialog?.dismiss()
        // 添加关闭上报
        if (isRewardArrived) {
            reportAdClose(adEcpmInfo)
        } else {
            reportAdSkip(adEcpmInfo)
        }
    }

    override fun onVideoComplete(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }

    override fun onVideoError(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        IntersTimer.start()
        loadingDialog?.dismiss()
        toast("广告获取失败，请稍后重试2！")
        // 视频出错时 不上报广告行为
    }

    override fun onReward(
        adEcpmInfo: AdEcpmInfo?,
        transId: String?,
        isRewardValid: Boolean,
        rewardType: Int,
        extraInfo: Bundle?
    ) {
        // An invalid reward leaves the flag as it was rather than clearing it, so one valid reward
        // stays counted until the next onAdRequest.
        if (isRewardValid) {
            isRewardArrived = true
        }
    }

    /**
     * Only dismisses the dialog; a skip report is sent from onAdClose instead, based on the reward
     * flag.
     */
    override fun onSkippedVideo(adEcpmInfo: AdEcpmInfo?, transId: String?) {
        loadingDialog?.dismiss()
    }

    private fun toast(msg: String) {
        Toast.makeText(BaseAppLication.getAppContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * 上报广告请求行为
     */
    protected open fun reportAdRequest() {
        reportScope.launch {
            val type = AdBehavior.AD_REQUEST.type
            val adUnitId = Config.rewardPlacementID
            val scene = "1"

            val packageName = BaseAppLication.getAppContext().packageName

            // No ad info exists yet, so empty unit id and scene strings are passed with a new
            // AdEcpmInfo carrying the configured reward placement ID and scene "1".
            adsRepository.reportAdBehavior("", "", type, packageName, -1, true, AdEcpmInfo(adUnitId = adUnitId, scene = scene))
        }
    }

    /**
     * 上报广告展示行为
     */
    protected open fun reportAdShow(adEcpmInfo: AdEcpmInfo?) {
        // A null adEcpmInfo skips the report entirely; a missing groupId or scene is sent as an
        // empty string.
        adEcpmInfo ?: return
        reportScope.launch {
            val type = AdBehavior.AD_SHOW.type
            val adUnitId = adEcpmInfo.groupId ?: ""
            val scene = adEcpmInfo.scene ?: ""

            val packageName = BaseAppLication.getAppContext().packageName

            adsRepository.reportAdBehavior(adUnitId, scene, type, packageName, -1, true, adEcpmInfo)
        }
    }

    /**
     * 上报广告关闭行为
     */
    protected open fun reportAdClose(adEcpmInfo: AdEcpmInfo?) {
        adEcpmInfo ?: return
        reportScope.launch {
            val type = AdBehavior.AD_CLOSE.type
            val adUnitId = adEcpmInfo.groupId ?: ""
            val scene = adEcpmInfo.scene ?: ""

            val packageName = BaseAppLication.getAppContext().packageName

            adsRepository.reportAdBehavior(adUnitId, scene, type, packageName, -1, true, adEcpmInfo)
        }
    }

    /**
     * 上报广告跳过行为
     */
    protected open fun reportAdSkip(adEcpmInfo: AdEcpmInfo?) {
        adEcpmInfo ?: return
        reportScope.launch {
            val type = AdBehavior.AD_SKIP.type
            val adUnitId = adEcpmInfo.groupId ?: ""
            val scene = adEcpmInfo.scene ?: ""

            val packageName = BaseAppLication.getAppContext().packageName

            adsRepository.reportAdBehavior(adUnitId, scene, type, packageName, -1, true, adEcpmInfo)
        }
    }
}
