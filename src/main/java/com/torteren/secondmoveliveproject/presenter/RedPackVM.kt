/*
 * Creates red packets and adventure packets, fetches packet status and opens packets over POST,
 * posting results to LiveData fields. post turns every param value into a string. It gives
 * onResult the parsed WrapperBean, or one with code -1 and the exception message. The create and
 * status calls pass through status, which copies code unchanged into BaseObjectBean.status;
 * DynamicVM instead turns 0 into 200. openRedPack posts the WrapperBean as it is.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.OpenRedPackBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 红包：发红包、发群冒险红包、红包详情、领红包。
 * BaseObjectBean 结果的 status 为接口 code（0 成功，1002 钻石不足）；请求失败时 status/code 为 -1
 */
class RedPackVM : ViewModel() {
    var sendRedPackResult = MutableLiveData<BaseObjectBean<String>>()
    var sendAdventureRedPackResult = MutableLiveData<BaseObjectBean<String>>()
    var redPackInfoResult = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    var openRedPackResult = MutableLiveData<WrapperBean<OpenRedPackBean>>()

    //发红包（packetsType 区分群红包/专属红包），data 为红包 id
    fun createRedPack(param: HashMap<String, Any>) {
        status(BaseNetWorkAllApi.CREATE_RED_PACK, param, sendRedPackResult, object : TypeToken<WrapperBean<String>>() {}.type)
    }

    //发群里的疯狂冒险，data 为红包 id
    fun createAdventureRedPack(param: HashMap<String, Any>) {
        status(BaseNetWorkAllApi.CREATE_ADVENTURE_RED_PACK, param, sendAdventureRedPackResult,
            object : TypeToken<WrapperBean<String>>() {}.type)
    }

    //红包详情和领取状态
    fun getRedPackStatus(param: HashMap<String, Any>) {
        status(BaseNetWorkAllApi.RED_PACK_STATUS, param, redPackInfoResult, object : TypeToken<WrapperBean<RedPackInfoBean>>() {}.type)
    }

    //领红包
    fun openRedPack(userId: String, packetsId: Int) {
        // packetsId stays an Int in the map and post converts it, so 15 is sent as "15".
        post<OpenRedPackBean>(BaseNetWorkAllApi.OPEN_RED_PACK, mapOf("userId" to userId, "packetsId" to packetsId),
            object : TypeToken<WrapperBean<OpenRedPackBean>>() {}.type) { openRedPackResult.postValue(it) }
    }

    /**
     * Server code 0 gives status 0, 1002 gives 1002, and a failed request gives -1.
     */
    private fun <T> status(url: String, params: Map<String, Any>, result: MutableLiveData<BaseObjectBean<T>>, type: Type) {
        post<T>(url, params, type) {
            val bean = BaseObjectBean<T>()
            bean.status = it.code
            bean.msg = it.msg
            bean.data = it.data
            result.postValue(bean)
        }
    }

    private fun <T> post(url: String, params: Map<String, Any>, type: Type, onResult: (WrapperBean<T>) -> Unit) {
        val request = EasyHttp.post(url)
        // Values are Any, so each is sent as its toString. Callers' HashMaps may therefore mix Int
        // and String values.
        params.forEach { (k, v) -> request.params(k, v.toString()) }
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
