/*
 * Gathers the ad on/off switches: the interstitial flag is a compile-time constant, isVip returns
 * false and every isShow check returns true whatever argument it gets, while isNoRisk defers to
 * AdDataManager.
 */
package com.torteren.secondmoveliveproject.ad

import com.torteren.secondmoveliveproject.adnetwork.AdDataManager

object AdSwitch {
    /**
     * 插页广告是否显示
     */
    const val intersAdBool = true

    /**
     * 是否为成年模块
     */
    fun isVip(): Boolean {
        return false
    }

    /**
     * Banner是否显示
     */
    fun isShowBanner(isVip: Boolean): Boolean {
        return true
    }

    /**
     * 章节信息是否显示
     */
    fun isShowChapter(isVip: Boolean): Boolean {
        return true
    }

    /**
     * Native是否显示
     */
    fun isShowNative(isVip: Boolean): Boolean {
        return true
    }

    /**
     * 激励视频是否显示
     */
    fun isShowReward(isVip: Boolean): Boolean {
        return true
    }

    /**
     * 是否为无风控
     */
    fun isNoRisk(): Boolean {
        return AdDataManager.isNoRisk()
    }
}
