/*
 * Loads four paged home lists into their own LiveData fields: recommended users, online new users,
 * today's DZ picks and DZ couples. All four call post, which sends page (and type for the new-user
 * list) as form strings. post then posts either the parsed WrapperBean or a locally built one with
 * code -1. recommendListResult and recommendNewListResult hold the same element type but stay
 * separate, so the two lists never overwrite each other.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.CoupleBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.RecommendDZBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 首页列表：推荐用户、在线新用户、今日搭子推荐、搭子 CP 列表。请求失败时 code 为 -1，msg 是异常文字
 */
class HomeListVM : ViewModel() {
    var recommendListResult = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    var recommendNewListResult = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    var recommendDZListResult = MutableLiveData<WrapperBean<ArrayList<RecommendDZBean>>>()
    var coupleListResult = MutableLiveData<WrapperBean<ArrayList<CoupleBean>>>()

    //推荐用户，page 从 1 开始
    fun getRecommendList(page: Int) {
        // page is sent as its decimal string. Each page replaces the field's previous value, so
        // appending pages is left to the observer.
        post(BaseNetWorkAllApi.RECOMMEND_LIST, mapOf("page" to page.toString()), recommendListResult,
            object : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>() {}.type)
    }

    //在线新用户，type 为频道（视频是 6）
    fun getNewList(page: Int, type: String) {
        post(BaseNetWorkAllApi.APP_NEW_USER_LIST, mapOf("page" to page.toString(), "type" to type), recommendNewListResult,
            object : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>() {}.type)
    }

    //今日推荐搭子
    fun getTodayList(page: Int) {
        post(BaseNetWorkAllApi.TODAY_DZ_LIST, mapOf("page" to page.toString()), recommendDZListResult,
            object : TypeToken<WrapperBean<ArrayList<RecommendDZBean>>>() {}.type)
    }

    //搭子 CP 列表
    fun getDZCoupleList(page: Int) {
        post(BaseNetWorkAllApi.APP_COUPLE_LIST, mapOf("page" to page.toString()), coupleListResult,
            object : TypeToken<WrapperBean<ArrayList<CoupleBean>>>() {}.type)
    }

    private fun <T> post(url: String, params: Map<String, String>, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        val request = EasyHttp.post(url)
        params.forEach { (k, v) -> request.params(k, v) }
        // The raw reply is parsed with the supplied Type rather than T, because T is erased at
        // runtime. A network failure is posted as a bean with code -1.
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                result.postValue(bean)
            }

            override fun onSuccess(t: String) {
                result.postValue(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
