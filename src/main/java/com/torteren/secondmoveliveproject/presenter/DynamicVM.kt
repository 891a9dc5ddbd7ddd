/*
 * Sends the posting-reminder check, the shared-space dynamics list and the two clock-in reward
 * claims as POST requests, and publishes each outcome through a LiveData field the screen
 * observes. Every call goes through post, which hands onResult either the Gson-parsed reply or a
 * wrapper with code -1 and the exception message. status copies that wrapper into a
 * BaseObjectBean, while releaseDynamicRemind reduces it to a Boolean. Both reward claims post into
 * getClockInAwardResult, so its observer cannot tell from the value which claim answered.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.ZoneDynamicBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 动态：发布前的提醒、专属空间动态、空间打卡奖励。
 * BaseObjectBean 结果成功时 status 为 200，否则为接口 code；请求失败时 status 为 -1
 */
class DynamicVM : ViewModel() {
    var showDynamicRemind = MutableLiveData<Boolean>()
    var smDynamicListResult = MutableLiveData<BaseObjectBean<ArrayList<ZoneDynamicBean>>>()
    var getClockInAwardResult = MutableLiveData<BaseObjectBean<Any>>()

    //发布动态前是否要先弹提醒；data 为 1 时弹，请求失败时直接发布
    fun releaseDynamicRemind() {
        post<Any>(BaseNetWorkAllApi.RELEASE_DYNAMIC_REMIND, emptyMap(), object : TypeToken<WrapperBean<Any>>() {}.type) {
            showDynamicRemind.postValue(it.code == 0 && it.data?.toString()?.toDoubleOrNull() == 1.0)
        }
    }

    //专属空间里双方的动态
    fun getSMDynamicList(page: Int, targetId: String, userId: Int) {
        status(BaseNetWorkAllApi.ZONE_DYNAMIC_LIST, mapOf("page" to page.toString(), "otherId" to targetId, "userId" to userId.toString()),
            smDynamicListResult, object : TypeToken<WrapperBean<ArrayList<ZoneDynamicBean>>>() {}.type)
    }

    //领取按天数的打卡奖励
    fun zoneClockInAward(targetId: String, userId: Int, day: Int) {
        status(BaseNetWorkAllApi.ZONE_CLOCK_IN_AWARD, mapOf("otherId" to targetId, "userId" to userId.toString(), "day" to day.toString()),
            getClockInAwardResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //领取按积分的打卡奖励
    fun zoneClockInAwardIntegral(targetId: String, userId: Int, integral: Int) {
        status(BaseNetWorkAllApi.ZONE_CLOCK_IN_AWARD_INTEGRAL,
            mapOf("otherId" to targetId, "userId" to userId.toString(), "integral" to integral.toString()),
            getClockInAwardResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    /**
     * Server code 0 becomes status 200 and any other code is kept. For example, 5 stays 5 and a
     * failed request stays -1.
     */
    private fun <T> status(url: String, params: Map<String, String>, result: MutableLiveData<BaseObjectBean<T>>, type: Type) {
        post<T>(url, params, type) {
            val bean = BaseObjectBean<T>()
            bean.status = if (it.code == 0) 200 else it.code
            bean.msg = it.msg
            bean.data = it.data
            result.postValue(bean)
        }
    }

    private fun <T> post(url: String, params: Map<String, String>, type: Type, onResult: (WrapperBean<T>) -> Unit) {
        val request = EasyHttp.post(url)
        params.forEach { (k, v) -> request.params(k, v) }
        // The reply is taken as a raw String and parsed with the passed Type. T is erased at
        // runtime, and only the TypeToken carries the full generic form such as
        // WrapperBean<ArrayList<ZoneDynamicBean>>.
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                onResult(bean)
            }

            override fun onSuccess(t: String) {
                onResult(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
