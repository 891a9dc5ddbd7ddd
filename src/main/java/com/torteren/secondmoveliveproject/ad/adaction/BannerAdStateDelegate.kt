/*
 * Implements the banner ad listener with empty show, click and close callbacks, so subclasses of
 * this open class override only the events they need.
 */
package com.torteren.secondmoveliveproject.ad.adaction

import com.cssky.adadapter.listener.BannerAdListener
import com.cssky.adadapter.model.AdEcpmInfo

/**
 * banner 广告状态代理类，供外部扩展需要的广告行为
 */
open class BannerAdStateDelegate : BannerAdListener {

    // 广告请求时回调，可供扩展
    fun onAdRequest() {
    }

    override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }

    override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }

    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {

    }
}
