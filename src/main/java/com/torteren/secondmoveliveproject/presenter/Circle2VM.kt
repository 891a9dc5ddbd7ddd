/*
 * Sends the circle sign-in, online-user and income-statistics requests and publishes each reply to
 * its own LiveData field. Each public method passes its URL, the caller's map, the target field
 * and a Gson Type to post. post adds every non-null parameter as a string form field and runs the
 * request with the accessToken and timeStamp options on. It then posts either the parsed
 * WrapperBean or a code -1 error bean.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleOnlineUserBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSignInInfoBean
import com.torteren.secondmoveliveproject.bean.circle.CircleStatisticsBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 圈子签到任务、在线用户、收入统计。结果都用 postValue 发出；请求失败时 code 为 -1，msg 是异常文字
 */
class Circle2VM : ViewModel() {
    /**
     * One field per request, each holding the latest WrapperBean for that call; no field is shared
     * between methods.
     */
    var signInInfoResult = MutableLiveData<WrapperBean<CircleSignInInfoBean>>()
    var signInModelResult = MutableLiveData<WrapperBean<Any>>()
    var signInResult = MutableLiveData<WrapperBean<String>>()
    var onlineUserResult = MutableLiveData<WrapperBean<ArrayList<CircleOnlineUserBean>>>()
    var circleStatisticsResult = MutableLiveData<WrapperBean<CircleStatisticsBean>>()

    //签到任务设置和今日是否已签
    fun getSignInInfo(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_INFO, map, signInInfoResult, object : TypeToken<WrapperBean<CircleSignInInfoBean>>() {}.type)
    }

    //改签到任务（类型、奖池、男女奖励）
    fun signInModelModify(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_SIGN_IN_MODEL, map, signInModelResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //提交签到，data 为奖励文字
    fun circleSignIn(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_SIGN_IN, map, signInResult, object : TypeToken<WrapperBean<String>>() {}.type)
    }

    fun getOnlineUser(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_ONLINE_USER, map, onlineUserResult,
            object : TypeToken<WrapperBean<ArrayList<CircleOnlineUserBean>>>() {}.type)
    }

    fun circleStatistics(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_STATISTICS, map, circleStatisticsResult,
            object : TypeToken<WrapperBean<CircleStatisticsBean>>() {}.type)
    }

    private fun <T> post(url: String, params: Map<String, Any?>, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        val request = EasyHttp.post(url)
        // Null values are dropped, so a caller can leave an optional key out by setting it to
        // null; other values go through toString.
        params.forEach { (k, v) -> if (v != null) request.params(k, v.toString()) }
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // The error bean has no data, so observers must check code before reading it.
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                result.postValue(bean)
            }

            override fun onSuccess(t: String) {
                // The TypeToken from the caller lets Gson build the right data class, e.g.
                // CircleSignInInfoBean for getSignInInfo.
                result.postValue(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
