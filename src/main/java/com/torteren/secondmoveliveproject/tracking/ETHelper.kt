/*
 * Reads the two agreement-acceptance times that SharedPreferencesUtils keeps as strings under
 * fixed keys and turns them into Long. The getters are @JvmStatic, so Java code calls them without
 * INSTANCE.
 */
package com.torteren.secondmoveliveproject.tracking

import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils

/**
 * 埋点用的本地记录：用户同意隐私政策、用户协议的时间（秒），没有记录时为 -1
 */
object ETHelper {
    private const val ET_PRIVATE_AGREEMENT = "et_private_agreement"
    private const val ET_USER_AGREEMENT = "et_user_agreement"

    @JvmStatic
    fun getETPrivateAgreement(): Long = getTime(ET_PRIVATE_AGREEMENT)

    @JvmStatic
    fun getETUserAgreement(): Long = getTime(ET_USER_AGREEMENT)

    /**
     * The empty-string default and any non-numeric text both fail toLongOrNull, so missing and
     * malformed records both come back as -1.
     */
    private fun getTime(key: String): Long =
        SharedPreferencesUtils.getString(BaseAppLication.getAppContext(), key, "").toLongOrNull() ?: -1L
}
