/*
 * Reports splash ad request, show and close events to AdsRepository, each in its own coroutine on
 * the main dispatcher; load, show-failure and click callbacks do nothing. onAdRequest is not a
 * SplashAdListener callback, so callers must invoke it themselves when a request starts. Show and
 * close reports need non-null ad info. Subclasses can override the three protected report methods
 * to change or suppress what gets sent.
 */
package com.torteren.secondmoveliveproject.ad.adaction

import com.cssky.adadapter.listener.SplashAdListener
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.secondmoveliveproject.ad.AdBehavior
import com.torteren.secondmoveliveproject.ad.Config
import com.torteren.secondmoveliveproject.adnetwork.repository.AdsRepository
import com.torteren.secondmoveliveproject.base.BaseAppLication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class SplashAdStateDelegate : SplashAdListener {

    // CoroutineScope
    private val reportScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // Repository
    private val adsRepository: AdsRepository by lazy {
        AdsRepository()
    }

    override fun onLoadSuccess(adEcpmInfo: AdEcpmInfo?) {}

    override fun onLoadFail(errMsg: String) {}

    /**
     * No listener callback produces the request report, so the request is only recorded when
     * something calls this.
     */
    fun onAdRequest() {
        reportAdRequest()
    }

    override fun onShowSuccess(adEcpmInfo: AdEcpmInfo?) {
        reportAdShow(adEcpmInfo)
    }

    override fun onShowFail(errMsg: String) {}

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?) {}

    override fun onAdClose(closeType: Int, adEcpmInfo: AdEcpmInfo?) {
        reportAdClose(adEcpmInfo)
    }

    /**
     * No ad info exists yet at request time, so the report sends empty group id and trigger point
     * and builds its own AdEcpmInfo from Config.splashAdId.
     */
    protected open fun reportAdRequest() {
        reportScope.launch {
            adsRepository.reportAdBehavior(
                groupId = "",
                triggerPoint = "",
                adBehavior = AdBehavior.AD_REQUEST.type,
                packageName = BaseAppLication.getAppContext().packageName,
                num = -1,
                isPreAd = false,
                adsInfo = AdEcpmInfo(
                    groupId = Config.splashAdId,
                    type = "2"
                )
            )
        }
    }

    protected open fun reportAdShow(adEcpmInfo: AdEcpmInfo?) {
        // Null ad info skips the report entirely rather than sending empty fields.
        adEcpmInfo ?: return
        reportScope.launch {
            adsRepository.reportAdBehavior(
                groupId = adEcpmInfo.groupId ?: "",
                triggerPoint = adEcpmInfo.scene ?: "",
                adBehavior = AdBehavior.AD_SHOW.type,
                packageName = BaseAppLication.getAppContext().packageName,
                num = -1,
                isPreAd = false,
                adsInfo = adEcpmInfo
            )
        }
    }

    /**
     * Mirrors reportAdShow with AD_CLOSE. The closeType received by onAdClose is not passed on.
     */
    protected open fun reportAdClose(adEcpmInfo: AdEcpmInfo?) {
        adEcpmInfo ?: return
        reportScope.launch {
            adsRepository.reportAdBehavior(
                groupId = adEcpmInfo.groupId ?: "",
                triggerPoint = adEcpmInfo.scene ?: "",
                adBehavior = AdBehavior.AD_CLOSE.type,
                packageName = BaseAppLication.getAppContext().packageName,
                num = -1,
                isPreAd = false,
                adsInfo = adEcpmInfo
            )
        }
    }

}
