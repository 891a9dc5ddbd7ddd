/*
 * Persists the ad token and the risk status and id in one private SharedPreferences file, which is
 * looked up afresh on each call. Writes use apply, so they reach disk asynchronously but are
 * visible to later reads in the same process.
 */
package com.torteren.secondmoveliveproject.adnetwork

import android.content.Context
import android.content.SharedPreferences
import com.torteren.secondmoveliveproject.base.BaseAppLication

object AdTokenManager {
    private const val SP_NAME = "ad_token_store"
    private const val KEY_TOKEN = "ad_token"
    private const val KEY_RISK_STATUS = "ad_risk_status"
    private const val KEY_RISK_ID = "ad_risk_id"

    private fun sp(): SharedPreferences =
        BaseAppLication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun saveToken(token: String) {
        sp().edit().putString(KEY_TOKEN, token).apply()
    }

    fun getToken(): String? = sp().getString(KEY_TOKEN, null)

    fun saveRisk(riskStatus: String, riskId: String) {
        sp().edit()
            .putString(KEY_RISK_STATUS, riskStatus)
            .putString(KEY_RISK_ID, riskId)
            .apply()
    }

    /**
     * Defaults to "0" when unset or cleared, which AdDataManager.isNoRisk treats as no risk.
     */
    fun getRiskStatus(): String = sp().getString(KEY_RISK_STATUS, "0") ?: "0"

    fun getRiskId(): String = sp().getString(KEY_RISK_ID, "") ?: ""

    fun clear() {
        sp().edit().remove(KEY_TOKEN).remove(KEY_RISK_STATUS).remove(KEY_RISK_ID).apply()
    }
}
