/*
 * Loads the home user list and the message-page contact list, and sends single greetings. Each
 * goes through post into its own LiveData field. post adds the string params, requests the token
 * and timestamp, and posts the parsed WrapperBean, or on failure one with code -1 and the
 * exception message.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.LinkmanBean
import com.torteren.secondmoveliveproject.bean.NearbyPeopleBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 首页用户列表和打招呼、消息页联系人列表。请求失败时 code 为 -1，msg 是异常文字；打招呼 1002 为钻石不足
 */
class HomeVM : ViewModel() {
    var listResult = MutableLiveData<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>()
    var sendHiResult = MutableLiveData<WrapperBean<Any>>()
    var messageLinkmanResult = MutableLiveData<WrapperBean<ArrayList<LinkmanBean>>>()

    //首页用户列表，type 为列表类型
    fun getHomeList(page: Int, type: String) {
        post(BaseNetWorkAllApi.HOME_LIST, mapOf("page" to page.toString(), "type" to type), listResult,
            object : TypeToken<WrapperBean<ArrayList<NearbyPeopleBean.DataBean>>>() {}.type)
    }

    //用一键搭讪的第一个组合给某人打招呼；position 为列表中的行
    fun sendSingleHi(userId: String, groupId: String, position: Int) {
        // position is sent to the server as a form field too, so row 3 goes out as "3". Every
        // greeting shares sendHiResult.
        post(BaseNetWorkAllApi.SEND_SINGLE_HI,
            mapOf("userId" to userId, "groupId" to groupId, "position" to position.toString()), sendHiResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //消息页联系人（type 为联系人类型）
    fun getMessageLinkmanList(page: Int, type: String) {
        post(BaseNetWorkAllApi.MESSAGE_LINKMAN_LIST, mapOf("page" to page.toString(), "type" to type), messageLinkmanResult,
            object : TypeToken<WrapperBean<ArrayList<LinkmanBean>>>() {}.type)
    }

    private fun <T> post(url: String, params: Map<String, String>, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        val request = EasyHttp.post(url)
        params.forEach { (k, v) -> request.params(k, v) }
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                result.postValue(bean)
            }

            override fun onSuccess(t: String) {
                // Malformed JSON makes fromJson throw before postValue, so that reply posts
                // nothing.
                result.postValue(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
