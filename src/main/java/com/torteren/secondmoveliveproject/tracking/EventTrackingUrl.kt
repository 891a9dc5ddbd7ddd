package com.torteren.secondmoveliveproject.tracking

/**
 * 埋点接口路径（相对 baseUrlIP）
 */
object EventTrackingUrl {
    /** 通话事件 */
    const val ET_CALL = "app/eventTracking/call"
    /** 同意协议 */
    const val ET_AGREEMENT = "app/eventTracking/agreement"
}
