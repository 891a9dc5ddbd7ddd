/*
 * Holds the flags of one splash ad as public mutable fields that callers set and read.
 * onAdRenderFail logs the ad id, code and message before clearing valid, and onSplashAdClose uses
 * isAdClose as its guard.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.ext.AdLog

/**
 * 开屏广告引擎: 记录一次开屏广告的状态(曝光、关闭、停止、有效);
 * 渲染失败后引擎失效, 关闭只处理一次
 */
internal class EzvizAdEngine {
    var isAdExpose = false
    var isAdClose = false
    var isAdStop = false
    var valid = true
    var adInfo: AdInfo? = null

    fun onAdRenderFail(info: AdInfo, code: Int, msg: String) {
        AdLog.log("EzvizAdEngine, render fail adId:${info.adId}, code:$code, msg:$msg")
        valid = false
    }

    fun onSplashAdClose(timeout: Boolean) {
        // Any call after the first returns here, so its timeout value is never logged.
        if (isAdClose) return
        isAdClose = true
        AdLog.log("EzvizAdEngine, splash ad close timeout:$timeout")
    }

    /** 已加载的广告信息 */
    class AdInfo(val adId: String)
}
