/*
 * Declares a Retrofit service in which each suspend function sends a POST to a path relative to
 * the Retrofit instance's base URL and decodes the reply into an ApiResponse that wraps a model
 * type. Callers must invoke these functions from a coroutine. Request bodies are the nested data
 * classes, which the configured converter serializes.
 */
package com.torteren.secondmoveliveproject.adnetwork

import com.torteren.secondmoveliveproject.adnetwork.model.AllConfigVO
import com.torteren.secondmoveliveproject.adnetwork.model.ApiResponse
import com.torteren.secondmoveliveproject.adnetwork.model.LoginData
import com.torteren.secondmoveliveproject.adnetwork.model.LoginValidAndUmidData
import com.torteren.secondmoveliveproject.adnetwork.model.MemberOrderData
import com.torteren.secondmoveliveproject.adnetwork.model.UserInfoData

import retrofit2.http.Body
import retrofit2.http.POST

interface AdApiService {
    /**
     * Login sends device, channel and ad fields; boxId, oaid, umiId and loginType have defaults so
     * callers may omit them, and oaid and umiId also accept null.
     */
    @POST("login/new/login")
    suspend fun newLogin(@Body request: NewLoginRequest): ApiResponse<LoginData>

    @POST("user/findUserInfo")
    suspend fun findUserInfo(@Body request: FindUserInfoRequest): ApiResponse<UserInfoData>

    /**
     * The reply payload is a plain String, and ecpm is sent as a String rather than a number.
     */
    @POST("AD/syncAdRecord")
    suspend fun syncAdRecord(@Body request: SyncAdRecordRequest): ApiResponse<String>

    /**
     * Sent without a request body, as are getAllConfiguration and openApp.
     */
    @POST("user/loginValidAndUmid")
    suspend fun loginValidAndUmid(): ApiResponse<LoginValidAndUmidData>

    @POST("system/getAllConfiguration")
    suspend fun getAllConfiguration(): ApiResponse<AllConfigVO>

    @POST("system/openApp")
    suspend fun openApp(): ApiResponse<String>

    /**
     * In ReportMemberOrderRequest, status defaults to 0 and may be null, and payChannel is
     * nullable.
     */
    @POST("member-order/report")
    suspend fun reportMemberOrder(@Body request: ReportMemberOrderRequest): ApiResponse<MemberOrderData>

    // ── 登录 ──
    data class NewLoginRequest(
        val boxId: String = "",
        val oaid: String? = "",
        val umiId: String? = "",
        val loginType: Int = 0,
        val deviceBrand: String,
        val channel: String,
        val deviceModel: String,
        val adBool: String,
        val adId: String,
        val versionId: Int
    )



    // ── 查询用户信息 ──
    data class FindUserInfoRequest(
        val adId: String
    )

// ── 上报广告记录 ──
    data class SyncAdRecordRequest(
        val groupId: String,
        val adType: String,
        val adNetworkId: String,
        val adUniqueId: String,
        val adRequestId: String,
        val adBehavior: String,
        val ecpm: String,
        val packageName: String,
        val placementId: String,
        val triggerPoint: String,
        val isPreAd: Boolean,
        val preAdCount: Int,
        val preAdStatus: String
    )

    // ── 订单上报 ──
    data class ReportMemberOrderRequest(
        val partnerOrderNo: String,
        val amount: Int,
        val payChannel: String?,
        val status: Int? = 0,
    )
}
