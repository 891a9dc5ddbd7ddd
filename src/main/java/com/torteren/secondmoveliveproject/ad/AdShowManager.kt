/*
 * Sits between app screens and AdManager for preloading and showing each ad format. Each show
 * method first calls ensureAdSdkInitialized without a callback. It then checks that the activity
 * is non-null and not finishing and that AdSwitch allows the ad (isNoRisk plus a per-format,
 * VIP-aware switch), and it returns silently if any check fails. Only when all checks pass does it
 * call delegate.onAdRequest and then the matching AdManager call, logging and swallowing any
 * exception. The preload methods instead put the load inside the init callback, so they run only
 * after init succeeds.
 */
package com.torteren.secondmoveliveproject.ad

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import com.cssky.adadapter.AdManager
import com.torteren.secondmoveliveproject.ad.adaction.BannerAdStateDelegate
import com.torteren.secondmoveliveproject.ad.adaction.IntersAdStateDelegate
import com.torteren.secondmoveliveproject.ad.adaction.NativeAdStateDelegate
import com.torteren.secondmoveliveproject.ad.adaction.RewardAdStateDelegate
import com.torteren.secondmoveliveproject.ad.adaction.SplashAdStateDelegate

object AdShowManager {

    private const val TAG = "AdShowManager"

    /**
     * 预加载激励广告
     */
    fun preRewardAd(activity: Activity) {
        // The load starts in the init callback, so it waits until init has completed.
        // Any exception is logged.
        ADHelper.ensureAdSdkInitialized {
            try {
                AdManager.loadRewardAd(activity)
            } catch (e: Exception) {
                Log.e(TAG, "preRewardAd error: ${e.message}")
            }
        }
    }

    /**
     * 预加载插屏广告
     */
    fun preIntersAd(activity: Activity) {
        // Same deferral as preRewardAd: a failed init means no interstitial is loaded.
        ADHelper.ensureAdSdkInitialized {
            try {
                AdManager.loadInterstitialAd(activity)
            } catch (e: Exception) {
                Log.e(TAG, "preIntersAd error: ${e.message}")
            }
        }
    }

    /**
     * 展示Banner广告
     */
    fun showBannerAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: BannerAdStateDelegate,
        isVip: Boolean
    ) {
        // No callback is passed, so if the SDK is not ready this only starts init, and the show
        // below goes ahead without waiting for it.
        ADHelper.ensureAdSdkInitialized()
        if (!checkActivityValid(activity) || !AdSwitch.isNoRisk() || !AdSwitch.isShowBanner(isVip)) {
            return
        }

        // onAdRequest fires before the AdManager call, so the delegate records a request even when
        // the show then throws.
        delegate.onAdRequest()
        try {
            // The !! holds because checkActivityValid returns true only for a non-null activity.
            AdManager.showBannerAd(activity!!, container, delegate)
        } catch (e: Exception) {
            Log.e(TAG, "showBannerAd error: ${e.message}")
        }
    }

    /**
     * 展示激励广告
     */
    fun showRewardAd(
        activity: Activity?,
        delegate: RewardAdStateDelegate,
        isVip: Boolean = false,
        showCustomExt: String? = null
    ) {
        // showCustomExt is passed unchanged to AdManager; isVip defaults to false for callers that
        // omit it.
        ADHelper.ensureAdSdkInitialized()
        if (!checkActivityValid(activity) || !AdSwitch.isNoRisk() || !AdSwitch.isShowReward(isVip)) {
            return
        }

        delegate.onAdRequest()
        try {
            AdManager.showRewardAd(activity!!, delegate, showCustomExt)
        } catch (e: Exception) {
            Log.e(TAG, "showRewardAd error: ${e.message}")
        }
    }

    /**
     * 展示插屏广告
     */
    fun showIntersAd(
        activity: Activity?,
        delegate: IntersAdStateDelegate,
        isVip: Boolean
    ) {
        ADHelper.ensureAdSdkInitialized()
        // VIP users are shut out of interstitials right here rather than through an AdSwitch
        // method.
        if (!checkActivityValid(activity) || isVip || !AdSwitch.isNoRisk()) {
            return
        }

        delegate.onAdRequest()
        try {
            AdManager.showInterstitialAd(activity!!, delegate)
        } catch (e: Exception) {
            Log.e(TAG, "showIntersAd error: ${e.message}")
        }
    }

    /**
     * 展示章节插屏广告
     */
    fun showIntersAdChapter(
        activity: Activity?,
        delegate: IntersAdStateDelegate,
        isVip: Boolean
    ) {
        ADHelper.ensureAdSdkInitialized()
        // Because a true isVip returns before isShowChapter is reached, isShowChapter is only ever
        // asked with false.
        if (!checkActivityValid(activity) || isVip || !AdSwitch.isNoRisk() || !AdSwitch.isShowChapter(isVip)) {
            return
        }
        delegate.onAdRequest()
        try {
            AdManager.showInterstitialAd(activity!!, delegate)
        } catch (e: Exception) {
            Log.e(TAG, "showIntersAdChapter error: ${e.message}")
        }
    }

    /**
     * 展示开屏广告
     */
    fun showSplashAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: SplashAdStateDelegate
    ) {
        ADHelper.ensureAdSdkInitialized()
        if (!checkActivityValid(activity) || !AdSwitch.isNoRisk()) {
            return
        }

        delegate.onAdRequest()
        try {
            // The container's current height is passed as the ad height, and View.getHeight is 0
            // if the container has not been laid out yet.
            AdManager.showSplashAd(activity!!, container, container.height, delegate)
        } catch (e: Exception) {
            Log.e(TAG, "showSplashAd error: ${e.message}")
        }
    }

    /**
     * 展示全局信息流广告
     */
    fun showGlobalNativeAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: NativeAdStateDelegate,
        isVip: Boolean
    ) {
        ADHelper.ensureAdSdkInitialized()
        if (!checkActivityValid(activity) || !AdSwitch.isNoRisk() || !AdSwitch.isShowNative(isVip)) {
            return
        }

        delegate.onAdRequest()
        try {
            // Global and embedded feed ads share the isShowNative switch and differ only in which
            // AdManager call draws them.
            AdManager.showGlobalFeedAd(activity!!, container, delegate)
        } catch (e: Exception) {
            Log.e(TAG, "showGlobalNativeAd error: ${e.message}")
        }
    }

    /**
     * 展示嵌入式信息流广告
     */
    fun showNativeAd(
        activity: Activity?,
        container: ViewGroup,
        delegate: NativeAdStateDelegate,
        isVip: Boolean
    ) {
        ADHelper.ensureAdSdkInitialized()
        if (!checkActivityValid(activity) || !AdSwitch.isNoRisk() || !AdSwitch.isShowNative(isVip)) {
            return
        }
        delegate.onAdRequest()
        try {
            // Same gate as showGlobalNativeAd, but it uses AdManager.showFeedAd for a feed ad
            // embedded in the container.
            AdManager.showFeedAd(activity!!, container, delegate)
        } catch (e: Exception) {
            Log.e(TAG, "showNativeAd error: ${e.message}")
        }
    }

    /**
     * 校验 Activity 是否有效
     */
    private fun checkActivityValid(activity: Activity?): Boolean {
        // The && short-circuits, so a null activity returns false before isFinishing is read.
        val valid = activity != null && !activity.isFinishing
        if (!valid) {
            Log.d(TAG, "checkActivityValid -> activity is null or finishing")
        }
        return valid
    }
}
