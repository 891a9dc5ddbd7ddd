/*
 * Starts the ad SDK through AdManager with the TAKU platform and the placement ids from Config,
 * and guards other code so it runs only once the SDK is ready. ensureAdSdkInitialized checks
 * AdManager.isInitialized: if it is true, the callback runs at once on the calling thread;
 * otherwise initADSDK starts init and hands the callback to the success handler. When init reports
 * failure or AdManager.init throws, the callback never runs and the error is only logged.
 */
package com.torteren.secondmoveliveproject.ad

import android.util.Log
import com.cssky.adadapter.AdManager
import com.cssky.adadapter.config.AdConfig
import com.cssky.adadapter.config.AdPlatformType
import com.cssky.adadapter.config.PlacementID
import com.cssky.adadapter.listener.AdSdkInitCallback
import com.torteren.secondmoveliveproject.base.BaseAppLication

object ADHelper {

    private const val TAG = "ADHelper"

    /**
     * JvmOverloads lets Java callers leave out the callback, which defaults to a no-op.
     */
    @JvmOverloads
    fun initADSDK(callback: () -> Unit = {}) {
        Log.d(TAG, "initADSDK -> ${System.currentTimeMillis()}")
        // 创建平台配置
        val config = AdConfig(
            AdPlatformType.TAKU,
            PlacementID(
                Config.appId,
                Config.appKey,
                Config.rewardPlacementID,
                Config.insertAdId,
                Config.feedPlacementID,
                Config.bannerAdId,
                Config.splashAdId,
                Config.csjSplashAdId
            )
        )

        // 初始化
        try {
            AdManager.init(
                BaseAppLication.getInstance(),
                AdPlatformType.TAKU,
                config,
                object : AdSdkInitCallback {
                    override fun onAdInitSuccess() {
                        Log.d(TAG, "init success ${System.currentTimeMillis()}")
                        // The callback runs only here, so a failed init drops it.
                        callback()
                    }

                    override fun onAdInitFail(errorCode: Int, errorMsg: String?) {
                        Log.e(TAG, "init error($errorCode): $errorMsg")
                    }
                }
            )


        } catch (e: Exception) {
            Log.e(TAG, "init exception: ${e.message}")
        }
    }

    @JvmOverloads
    fun ensureAdSdkInitialized(callback: () -> Unit = {}) {
        // While the SDK is not yet initialized, every call starts a new initADSDK, and
        // AdShowManager calls this before each show.
        if (AdManager.isInitialized()) {
            callback()
        } else {
            Log.d(TAG, "ensureAdSdkInitialized -> 兜底初始化")
            initADSDK(callback)
        }
    }

}
