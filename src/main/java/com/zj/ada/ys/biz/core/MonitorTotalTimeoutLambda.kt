/*
 * Turns a total-time timeout into a render failure or a splash-ad close, but only while the engine
 * is still valid and its ad is still pending.
 */
package com.zj.ada.ys.biz.core

import com.zj.ada.ys.ext.AdLog

/**
 * 监听总时长超时;
 * <ul>
 *     <li>超时时, 若广告未曝光、未关闭、未停止且引擎仍有效, 则处理超时</li>
 *     <li>持有广告信息时, 上报渲染失败(19, 广告曝光超时)</li>
 *     <li>广告信息为null时, 触发开屏广告关闭事件</li>
 * </ul>
 */
internal class MonitorTotalTimeoutLambda(private val engine: EzvizAdEngine) : (Long) -> Unit {
    /**
     * The Long argument is unused, so the outcome depends only on the engine's state at call time.
     */
    override fun invoke(p1: Long) {
        AdLog.log("EzvizAdEngine, show timeout" +
                " isAdExpose:${engine.isAdExpose}, isAdClose:${engine.isAdClose}," +
                " isAdStop:${engine.isAdStop}, valid:${engine.valid}")
        if (engine.isAdExpose || engine.isAdClose || engine.isAdStop || !engine.valid) {
            return
        }
        engine.run {
            // Copied into a local so the null check and the failure report see the same value.
            val info = adInfo
            if (info != null) {
                engine.onAdRenderFail(info, 19, "广告曝光超时")
            } else {
                engine.onSplashAdClose(true)
            }
        }
    }
}
