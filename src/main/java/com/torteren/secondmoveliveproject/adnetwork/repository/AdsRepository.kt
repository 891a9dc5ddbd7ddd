/*
 * Wraps each ad backend call in a suspend function that returns the Result from safeApiCall, and
 * copies parts of some successful responses into shared singletons. getAllConfiguration caches
 * system and advertisement settings in AdDataManager. login reads the cached adBool and the device
 * ids from DeviceIDManager, then stores the token and risk fields in AdTokenManager. findUserInfo
 * reads the cached ad id and refreshes the stored risk status. Both therefore send defaults unless
 * getAllConfiguration has succeeded first.
 */
package com.torteren.secondmoveliveproject.adnetwork.repository

import android.os.Build
import com.cssky.adadapter.model.AdEcpmInfo
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adnetwork.AdApiService
import com.torteren.secondmoveliveproject.adnetwork.AdDataManager
import com.torteren.secondmoveliveproject.adnetwork.AdTokenManager
import com.torteren.secondmoveliveproject.adnetwork.DeviceIDManager
import com.torteren.secondmoveliveproject.adnetwork.NetworkClient
import com.torteren.secondmoveliveproject.adnetwork.model.AllConfigVO
import com.torteren.secondmoveliveproject.adnetwork.model.LoginData
import com.torteren.secondmoveliveproject.adnetwork.model.LoginValidAndUmidData
import com.torteren.secondmoveliveproject.adnetwork.model.MemberOrderData
import com.torteren.secondmoveliveproject.adnetwork.model.UserInfoData
import com.torteren.secondmoveliveproject.base.BaseAppLication

class AdsRepository: BaseRepository() {
    /**
     * Built on first use through NetworkClient and then shared by every call in this repository.
     */
    private val apiService: AdApiService by lazy {
        NetworkClient.create(AdApiService::class.java)
    }

    suspend fun getAllConfiguration(): Result<AllConfigVO> {
        val result = safeApiCall {
            apiService.getAllConfiguration()
        }

        // Only non-null sections overwrite the cache, so a response without sys or advertisement
        // keeps the earlier values. A failed call changes nothing here, and the caller still gets
        // the failure.
        result.onSuccess { allConfig ->
            allConfig.sys?.let { AdDataManager.systemInfoData = it }
            allConfig.advertisement?.let { AdDataManager.adData = it }
        }

        return result
    }

    suspend fun loginValidAndUmid(): Result<LoginValidAndUmidData> {
        return safeApiCall {
            apiService.loginValidAndUmid()
        }
    }

    suspend fun login(
        boxId: String,
        adId: String
    ): Result<LoginData> {
        val result = safeApiCall {
            // The channel comes from a string resource of the application instance, read each time
            // login runs.
            val context = BaseAppLication.getInstance()
            // adBool is sent as the text "true" or "false". It falls back to "false" when no
            // configuration is cached or when sys or ad is null. versionId and loginType are
            // always the fixed values shown.
            apiService.newLogin(
                AdApiService.NewLoginRequest(
                    boxId = boxId,
                    oaid = DeviceIDManager.oaid,
                    umiId = DeviceIDManager.umid,
                    deviceBrand = Build.MANUFACTURER,
                    channel = context.getString(R.string.channel),
                    deviceModel = Build.MODEL,
                    versionId = 0,
                    adId = adId, adBool = (AdDataManager.systemInfoData?.ad?.adBool ?: false).toString(),
                    loginType = 1
                )
            )
        }

        // 登录成功后保存 token 和风险信息
        result.onSuccess { loginData ->
            AdTokenManager.saveToken(loginData.token)
            AdTokenManager.saveRisk(loginData.riskStatus, loginData.riskId)
        }

        return result
    }

    /**
     * Takes no input and touches no cached state; the response is passed through unchanged.
     */
    suspend fun openApp(): Result<String> {
        return safeApiCall {
            apiService.openApp()
        }
    }

    suspend fun findUserInfo(): Result<UserInfoData> {
        // adId comes from configuration cached by getAllConfiguration. If that has not
        // succeeded yet, or sys or ad is null, an empty adId is sent.
        val result = safeApiCall {
            apiService.findUserInfo(
                AdApiService.FindUserInfoRequest(
                    adId = AdDataManager.systemInfoData?.ad?.id ?: ""
                )
            )
        }

        // 更新风险信息
        result.onSuccess { userInfo ->
            userInfo.riskStatus?.let {
                // Only the status is replaced; the stored riskId is written back as it was. A null
                // riskStatus leaves both stored values untouched.
                AdTokenManager.saveRisk(it, AdTokenManager.getRiskId())
            }
        }

        return result
    }

    suspend fun reportAdBehavior(
        groupId: String,
        triggerPoint: String,
        adBehavior: String,
        packageName: String,
        num: Int,
        isPreAd: Boolean = true,
        adsInfo: AdEcpmInfo
    ): Result<String> {
        // Missing ad fields are sent as empty strings, and a missing ecpm as "0". preAdStatus
        // follows the sign of num: 0 or more sends "1", a negative value such as -1 sends "0".
        return safeApiCall {
            // isPreAd and num are sent independently, so a caller can pass isPreAd true with a
            // negative num. That combination reports preAdStatus "0".
            apiService.syncAdRecord(
                AdApiService.SyncAdRecordRequest(
                    groupId = groupId,
                    adType = adsInfo.adType ?: "",
                    adNetworkId = adsInfo.networkId ?: "",
                    adUniqueId = adsInfo.adUniqueId ?: "",
                    adRequestId = adsInfo.requestId ?: "",
                    adBehavior = adBehavior,
                    ecpm = adsInfo.ecpm ?: "0",
                    packageName = packageName,
                    placementId = adsInfo.placementId ?: "",
                    triggerPoint = triggerPoint,
                    isPreAd = isPreAd,
                    preAdCount = num,
                    preAdStatus = if (num >= 0) "1" else "0"
                )
            )
        }
    }

    /**
     * payChannel defaults to null and status to 0, but a caller may also pass null for status.
     * Both are forwarded as given, and nothing is cached from the response.
     */
    suspend fun reportMemberOrder(
        partnerOrderNo: String,
        amount: Int,
        payChannel: String? = null,
        status: Int? = 0
    ): Result<MemberOrderData> {
        return safeApiCall {
            apiService.reportMemberOrder(
                AdApiService.ReportMemberOrderRequest(
                    partnerOrderNo = partnerOrderNo,
                    amount = amount,
                    payChannel = payChannel,
                    status = status
                )
            )
        }
    }
}
