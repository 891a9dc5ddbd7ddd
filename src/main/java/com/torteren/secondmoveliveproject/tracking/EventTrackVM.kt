/*
 * Reports call events and agreement acceptance to tracking endpoints. callET logs the event, reads
 * the current user from UserBeanHelper and posts the event type, both users' codes and the sex.
 * Its result goes to callETResult. agreementET sends the later of the two agreement times stored
 * by ETHelper, and it sends nothing when that value is negative. The constants are the type values
 * callET expects.
 */
package com.torteren.secondmoveliveproject.tracking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class EventTrackVM : ViewModel() {
    companion object {
        // 拨打
        const val CALL_TYPE_CALL = "1"
        // 接通
        const val CALL_TYPE_CONNECT = "2"
        // 拒绝
        const val CALL_TYPE_REJECT = "3"
        // 挂断
        const val CALL_TYPE_HANGUP = "4"
        // 取消
        const val CALL_TYPE_CANCEL = "5"

        /**
         * This code has no label in callET's log mapping, so it is printed as "未知".
         */
        const val CALL_TYPE_ERR_MAN = "11"
    }

    /**
     * Gets the parsed reply of callET, or code -1 with the exception message when the request
     * fails.
     */
    var callETResult = MutableLiveData<WrapperBean<String>>()

    /**
     * @param type 1 拨打 2 接通 3 拒绝 4 挂断 5 取消
     * @param otherCode 对方的 txCode
     */
    fun callET(type: String, otherCode: String) {
        "lll----> type=$type(${
            when (type) {
                "1" -> "拨打"
                "2" -> "接通"
                "3" -> "拒绝"
                "4" -> "挂断"
                "5" -> "取消"
                else -> "未知"
            }
        }) otherCode=$otherCode".apply(::println)
        // The user bean is read fresh on each call. Kotlin's toString on a null tengxuncode or sex
        // sends the text "null".
        val userBean = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data
        EasyHttp.post(EventTrackingUrl.ET_CALL)
                .params("type", type)
                .params("myCode", userBean.tengxuncode.toString())
                .params("otherCode", otherCode)
                .params("sex", userBean.sex.toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val baseWrapperBean = WrapperBean<String>().apply {
                            code = -1
                            msg = e.message
                        }
                        callETResult.postValue(baseWrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val baseWrapperBean = Gson().fromJson<WrapperBean<String>>(
                                t,
                                object : TypeToken<WrapperBean<String>>() {}.type
                        )
                        callETResult.postValue(baseWrapperBean)
                    }
                })
    }

    fun agreementET() {
        // 取最大(最新)的一个
        val maxOf = ETHelper.getETPrivateAgreement().coerceAtLeast(ETHelper.getETUserAgreement())
        // When both stored values are negative, no request is sent.
        if (maxOf < 0) return
        val userBean = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data
        // Sends the user's loginname and the chosen time as strings with a token and timestamp.
        EasyHttp.post(EventTrackingUrl.ET_AGREEMENT)
                .params("loginname", userBean.loginname.toString())
                .params("time", maxOf.toString())
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        WrapperBean<String>().apply {
                            code = -1
                            msg = e.message
                        }
                    }

                    override fun onSuccess(t: String?) {
                        val baseWrapperBean = Gson().fromJson<WrapperBean<String>>(
                                t,
                                object : TypeToken<WrapperBean<String>>() {}.type
                        )
                        val code = baseWrapperBean.code
                    }
                })
    }
}
