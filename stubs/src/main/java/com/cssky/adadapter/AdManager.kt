// Stand-in for the ad-mediation SDK (com.cssky.adadapter.AdManager): an ad service that has no ads. It never shows one and never grants a reward; requests end in a load failure (reward, splash) or a close (interstitial) so the app goes on.
package com.cssky.adadapter

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.cssky.adadapter.config.AdConfig
import com.cssky.adadapter.config.AdPlatformType
import com.cssky.adadapter.listener.AdSdkInitCallback
import com.cssky.adadapter.listener.BannerAdListener
import com.cssky.adadapter.listener.FeedAdListener
import com.cssky.adadapter.listener.InterstitialAdListener
import com.cssky.adadapter.listener.RewardAdListener
import com.cssky.adadapter.listener.SplashAdListener

object AdManager {
    const val ERROR_NO_FILL = 204
    private const val NO_AD = "no ad available"

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var initialized = false

    fun init(application: Application, platformType: AdPlatformType, config: AdConfig, callback: AdSdkInitCallback) {
        initialized = true
        mainHandler.post { callback.onAdInitSuccess() }
    }

    fun isInitialized(): Boolean = initialized

    /** Preloading finds nothing to load. */
    fun loadRewardAd(activity: Activity) {}

    fun loadInterstitialAd(activity: Activity) {}

    fun showRewardAd(activity: Activity, listener: RewardAdListener, customExt: String?) {
        mainHandler.post { listener.onAdLoadError(ERROR_NO_FILL, NO_AD) }
    }

    fun showInterstitialAd(activity: Activity, listener: InterstitialAdListener) {
        mainHandler.post { listener.onAdClose(null, null) }
    }

    /** The container stays empty. */
    fun showBannerAd(activity: Activity, container: ViewGroup, listener: BannerAdListener) {}

    fun showSplashAd(activity: Activity, container: ViewGroup, height: Int, listener: SplashAdListener) {
        mainHandler.post { listener.onLoadFail(NO_AD) }
    }

    /** The container stays empty. */
    fun showFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener) {}

    fun showGlobalFeedAd(activity: Activity, container: ViewGroup, listener: FeedAdListener) {}
}
