/*
 * Places a SplashFragment over the current activity and reports back once its sequence finishes.
 * show builds the fragment's data from AdDataManager.adData, adds the fragment to frontAdContainer
 * and preloads a rewarded and an interstitial ad. The listener sends reward requests to
 * showRewardedVideoAd, which feeds each valid view back through addNum, and sends completion to
 * the caller's Runnable. The completed flag and timeoutRunnable live in the singleton, so every
 * show call shares and resets them.
 */
package com.torteren.secondmoveliveproject.ad

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.ad.adaction.IntersAdStateDelegate
import com.torteren.secondmoveliveproject.ad.adaction.RewardAdStateDelegate
import com.torteren.secondmoveliveproject.ad.splash.SplashAdData
import com.torteren.secondmoveliveproject.ad.splash.SplashFragment
import com.torteren.secondmoveliveproject.adnetwork.AdDataManager
import java.util.concurrent.atomic.AtomicBoolean

object FrontAdController {
    private val TAG = "FrontAdController"
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Lets onComplete run at most once per show call, whichever path wins compareAndSet first;
     * show resets it to false.
     */
    private val completed = AtomicBoolean(false)
    private var timeoutRunnable: Runnable? = null

    fun show(activity: Activity, onComplete: Runnable) {
        completed.set(false)
        val adData = AdDataManager.adData
        // With no ad data this uses 3 ads and a 500 ms button cooldown. isShow18Tip is true only when
        // isMinor is exactly "0", so null data gives false.
        val data = SplashAdData(
            numberOfAds = adData?.numberOfAds ?: 3,
            imageJson = adData?.imageJson,
            progressImageJson = adData?.progressImageJson,
            imageAdCountJson = adData?.imageAdCountJson,
            titleOfAds = adData?.titleOfAds,
            isShow18Tip = adData?.isMinor == "0",
            buttonCooldown = adData?.buttonCooldown ?: 500L,
            jumpUrl = adData?.floatingTrafficDownloadUrl,
            jumpIcon = adData?.floatingTrafficIcon,
            r18Tip = adData?.adultPromptText
        )

        val fragment = SplashFragment.newInstance(data, isAppStartOpen = false)
        fragment.setSplashEventListener(object : SplashFragment.SplashEventListener {
            override fun showReward(hasLookAdNum: Int) {
                showRewardedVideoAd(activity, fragment, hasLookAdNum)
            }

            override fun showToast(msg: String) {
                ToastUtil.showMessage(msg)
            }

            // Stops the pending timeout, counts one more view in AdDataManager, then runs the
            // caller's callback; a repeated complete call finds the flag already true and does
            // nothing.
            override fun complete() {
                if (completed.compareAndSet(false, true)) {
                    cancelTimeout()
                    AdDataManager.incrementLookCount()
                    onComplete.run()
                }
            }

            // Null or empty URLs skip loading and leave the image untouched.
            override fun loadImg(img: ImageView, url: String?) {
                if (!url.isNullOrEmpty()) {
                    Glide.with(img).load(url).into(img)
                }
            }

            override fun loadImg2(img: ImageView, url: String?) {
                if (!url.isNullOrEmpty()) {
                    Glide.with(img).load(url).into(img)
                }
            }

            override fun setImg(img: ImageView) {}
        })

        // The cast and the !! throw unless the activity is an AppCompatActivity whose layout has
        // frontAdContainer; commitAllowingStateLoss lets the add go through even after the
        // activity has saved its state.
        val container = activity.findViewById<ViewGroup>(R.id.frontAdContainer)
        (activity as AppCompatActivity).supportFragmentManager
            .beginTransaction()
            .add(container!!.id, fragment)
            .commitAllowingStateLoss()

        preLoad(activity)

        // Completes only if nothing else has; unlike complete, it does not increment the look
        // count.
        timeoutRunnable = Runnable {
            if (completed.compareAndSet(false, true)) {
                onComplete.run()
            }
        }
    }

    private fun showRewardedVideoAd(activity: Activity, fragment: SplashFragment, hasLookAdNum: Int) {
        AdShowManager.showRewardAd(activity, object : RewardAdStateDelegate() {
            // Set only by a valid reward, so closing early without one does not advance the
            // fragment's count.
            var isComplete = false

            override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                super.onAdClose(adEcpmInfo, transId)
                fragment.removeCallback()
                if (isComplete) {
                    fragment.addNum()
                }
                // Chains an interstitial right after the reward when AdDataManager's combine rule
                // asks for it; its delegate overrides nothing.
                if (AdDataManager.shouldShowCombineIntersAd()) {
                    AdShowManager.showIntersAd(activity, object : IntersAdStateDelegate() {}, false)
                }
            }

            override fun onReward(
                adEcpmInfo: AdEcpmInfo?,
                transId: String?,
                isRewardValid: Boolean,
                rewardType: Int,
                extraInfo: Bundle?
            ) {
                super.onReward(adEcpmInfo, transId, isRewardValid, rewardType, extraInfo)
                if (isRewardValid) {
                    isComplete = true
                }
            }
        }, false)
    }

    private fun preLoad(activity: Activity) {
        AdShowManager.preRewardAd(activity)
        // The interstitial preload starts 300 ms after the reward preload, so the two requests do
        // not begin together.
        mainHandler.postDelayed({
            AdShowManager.preIntersAd(activity)
        }, 300)
    }

    /**
     * Removes the timeout from the main handler if it was queued and drops the reference.
     */
    private fun cancelTimeout() {
        timeoutRunnable?.let { mainHandler.removeCallbacks(it) }
        timeoutRunnable = null
    }
}
