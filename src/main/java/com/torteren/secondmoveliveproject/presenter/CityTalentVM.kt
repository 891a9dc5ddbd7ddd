/*
 * Sends the city-talent and chat-talent requests and publishes each reply to its own LiveData
 * field. Release and update serialize a CityTalentBean with Gson into a JSON body. Every other
 * call builds a parameter map and goes through post, which turns non-null entries into string form
 * fields. Both routes end in send, which turns on the accessToken and timeStamp options and runs
 * the request. send then posts either the parsed WrapperBean or a code -1 error bean.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.ChatTalentBean
import com.torteren.secondmoveliveproject.bean.circle.CityTalentBean
import com.torteren.secondmoveliveproject.bean.circle.TalentWChatBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.request.PostRequest
import java.lang.reflect.Type

/**
 * 同城达人和聊天达人：发布、修改、删除、列表、详情、解锁。
 * 结果都用 postValue 发出；请求失败时 code 为 -1，msg 是异常文字。支付类接口的 data 原样交给页面去解析
 */
class CityTalentVM : ViewModel() {
    /**
     * One field per call; no field is shared between methods.
     */
    var releaseCityTalentResult = MutableLiveData<WrapperBean<Any>>()
    var updateCityTalentResult = MutableLiveData<WrapperBean<Any>>()
    var delCityTalentResult = MutableLiveData<WrapperBean<Any>>()
    var cityTalentListResult = MutableLiveData<WrapperBean<ArrayList<CityTalentBean>>>()
    var chatTalentListResult = MutableLiveData<WrapperBean<ArrayList<ChatTalentBean>>>()
    var cityTalentDetailResult = MutableLiveData<WrapperBean<CityTalentBean>>()
    var talentWChatStatusResult = MutableLiveData<WrapperBean<TalentWChatBean>>()
    var talentListUnlockPayResult = MutableLiveData<WrapperBean<Any>>()
    var talentUnlockWChatPayResult = MutableLiveData<WrapperBean<Any>>()

    /**
     * Shared Type for replies whose data is not read as a specific class.
     */
    private val anyType: Type = object : TypeToken<WrapperBean<Any>>() {}.type

    fun releaseCityTalent(bean: CityTalentBean) {
        // The request is built here with upJson rather than through post, so the bean's JSON
        // replaces form fields; send adds the same options as every other call.
        send(EasyHttp.post(BaseNetWorkAllApi.CITY_TALENT_RELEASE).upJson(Gson().toJson(bean)), releaseCityTalentResult, anyType)
    }

    fun updateCityTalent(bean: CityTalentBean) {
        send(EasyHttp.post(BaseNetWorkAllApi.CITY_TALENT_UPDATE).upJson(Gson().toJson(bean)), updateCityTalentResult, anyType)
    }

    fun delCityTalent(id: Int, userId: Int) {
        // id and userId are Ints here but Strings in the unlock calls; either way post sends them
        // as strings.
        post(BaseNetWorkAllApi.CITY_TALENT_DEL, mapOf("id" to id, "userId" to userId), delCityTalentResult, anyType)
    }

    //圈子里的同城达人
    fun getCircleCityTalentList(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CITY_TALENT_LIST, map, cityTalentListResult,
            object : TypeToken<WrapperBean<ArrayList<CityTalentBean>>>() {}.type)
    }

    //圈子里的聊天达人
    fun getChatTalentList(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CHAT_TALENT_LIST, map, chatTalentListResult,
            object : TypeToken<WrapperBean<ArrayList<ChatTalentBean>>>() {}.type)
    }

    fun getCityTalentDetail(userId: Int, id: Int) {
        post(BaseNetWorkAllApi.CITY_TALENT_DETAIL, mapOf("userId" to userId, "id" to id), cityTalentDetailResult,
            object : TypeToken<WrapperBean<CityTalentBean>>() {}.type)
    }

    //达人微信：code 0 带号码，1002 未解锁
    fun getTalentWChatStatus(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.TALENT_WCHAT_STATUS, map, talentWChatStatusResult,
            object : TypeToken<WrapperBean<TalentWChatBean>>() {}.type)
    }

    //解锁圈子的达人列表：payType 1 支付宝，2 微信
    fun unlockTalentPay(id: String, userId: String, payType: Int) {
        post(BaseNetWorkAllApi.TALENT_LIST_UNLOCK_PAY, mapOf("id" to id, "userId" to userId, "payType" to payType),
            talentListUnlockPayResult, anyType)
    }

    //解锁达人微信：payType 1 支付宝，2 微信
    fun unlockWXPay(otherId: String, userId: String, payType: Int) {
        // The other user's id goes under otherId, unlike unlockTalentPay, which sends the circle
        // id as id.
        post(BaseNetWorkAllApi.TALENT_WCHAT_PAY, mapOf("otherId" to otherId, "userId" to userId, "payType" to payType),
            talentUnlockWChatPayResult, anyType)
    }

    /**
     * Map path: null values are skipped and others are sent via toString before send runs the
     * request.
     */
    private fun <T> post(url: String, params: Map<String, Any?>, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        val request = EasyHttp.post(url)
        params.forEach { (k, v) -> if (v != null) request.params(k, v.toString()) }
        send(request, result, type)
    }

    /**
     * Common end of both paths: it takes a ready PostRequest, so JSON and form requests share the
     * same callbacks.
     */
    private fun <T> send(request: PostRequest, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // The error bean carries no data, so observers must check code first.
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                result.postValue(bean)
            }

            override fun onSuccess(t: String) {
                // The caller's TypeToken decides the data class, e.g. CityTalentBean for details
                // or a list for the two list calls.
                result.postValue(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
