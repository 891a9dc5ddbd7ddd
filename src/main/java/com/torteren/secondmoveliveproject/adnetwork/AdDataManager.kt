/*
 * Keeps in-memory ad settings and decides whether a front ad may be shown under a per-cycle quota
 * stored in SharedPreferences. The setters must run first, because isShowFrontAd returns false
 * while either object is null. It then reads the stored cycle start and view count, asks the pure
 * decideFrontAd for a decision, and writes a reset when a new cycle begins. Within this object,
 * only incrementLookCount raises the count.
 */
package com.torteren.secondmoveliveproject.adnetwork

import android.content.Context
import com.torteren.secondmoveliveproject.adnetwork.model.AdData
import com.torteren.secondmoveliveproject.adnetwork.model.SystemInfoData
import com.torteren.secondmoveliveproject.base.BaseAppLication

object AdDataManager {

    private const val SP_NAME = "ad_front_ad"
    private const val KEY_USER_OPEN_TIME = "key_user_open_time"
    private const val KEY_USER_LOOK_COUNT = "key_user_look_count"
    /**
     * Equals 86,400,000 ms, one day.
     */
    const val DAY_MILLIS = 24L * 60 * 60 * 1000

    internal var systemInfoData: SystemInfoData? = null
    internal var adData: AdData? = null

    fun getSystemInfoData(): SystemInfoData? = systemInfoData

    fun getAdData(): AdData? = adData

    fun setSystemInfoData(data: SystemInfoData) {
        systemInfoData = data
    }

    fun setAdData(data: AdData) {
        adData = data
    }

    /**
     * A missing stored status reads as "0", so having no stored risk counts as no risk.
     */
    fun isNoRisk(): Boolean = AdTokenManager.getRiskStatus() == "0"

    fun shouldShowCombineIntersAd(): Boolean = adData?.combineInterstitial == "1"

    /**
     * 是否可显示前置广告。
     * 周期免广：当前时间 >= openTime + cycleDays * DAY 所属周期视为新周期，清零并允许展示；
     * 旧周期内按 lookCount < cycleRounds 限制次数。
     */
    fun isShowFrontAd(): Boolean {
        if (adData?.statusType != "3") return false
        val config = systemInfoData?.userAdConfigNormal ?: return false
        val cycleDays = config.cycleDays ?: 0
        val cycleRounds = config.cycleRounds ?: 0

        val sp = BaseAppLication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val openTime = sp.getLong(KEY_USER_OPEN_TIME, 0L)
        val lookCount = sp.getInt(KEY_USER_LOOK_COUNT, 0)

        val now = System.currentTimeMillis()
        val decision = decideFrontAd(cycleDays, cycleRounds, openTime, lookCount, now)
        if (decision.reset) {
            // The reset stores now as the new cycle start, so the next cycle ends cycleDays after
            // this call.
            sp.edit().putLong(KEY_USER_OPEN_TIME, now).putInt(KEY_USER_LOOK_COUNT, 0).apply()
        }
        return decision.show
    }

    fun incrementLookCount() {
        val sp = BaseAppLication.getAppContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        val count = sp.getInt(KEY_USER_LOOK_COUNT, 0)
        sp.edit().putInt(KEY_USER_LOOK_COUNT, count + 1).apply()
    }

    data class FrontAdDecision(val show: Boolean, val reset: Boolean)

    internal fun decideFrontAd(
        cycleDays: Int,
        cycleRounds: Int,
        openTime: Long,
        lookCount: Int,
        now: Long,
    ): FrontAdDecision {
        /**
         * A zero or negative setting, including a missing one, turns the ad off without touching
         * stored state.
         */
        if (cycleDays <= 0 || cycleRounds <= 0) return FrontAdDecision(show = false, reset = false)
        /**
         * cycleDays is promoted to Long here. For example, cycleDays 3 puts the next start
         * 259,200,000 ms past openTime. The stored default openTime of 0 puts any real clock past
         * that, so the first call ever shows and resets. Within a cycle, lookCount 2 with
         * cycleRounds 3 shows, but lookCount 3 does not.
         */
        val nextCycleStart = openTime + cycleDays * DAY_MILLIS
        return if (now >= nextCycleStart) {
            FrontAdDecision(show = true, reset = true)
        } else {
            FrontAdDecision(show = lookCount < cycleRounds, reset = false)
        }
    }
}
