/*
 * Sends chat text for checking and requests chat fee deduction, posting each outcome to its own
 * LiveData as a BaseObjectBean. Both calls parse the reply into BaseWrapperBean and turn its code
 * into a status: 0 becomes 200, other codes are copied as they are, and a network error or any
 * exception while parsing becomes -1 with the exception message. Some codes also show a toast
 * here, so observers should not repeat it.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.utils.ToastshowUtils
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

class DestinyPoolVM : ViewModel() {

    /**
     * On status 200 data holds the checked content; on other statuses data stays unset.
     */
    var checkTextResult = MutableLiveData<BaseObjectBean<String>>()
    var chatFeeDeductionResult = MutableLiveData<BaseObjectBean<Any>>()

    fun checkText(content: String, userId: Int) {
        EasyHttp.post(BaseNetWorkAllApi.APP_RECORD_CHAT)
            .params("type", "1")
            .params("content", content.toString())
            .params("otherId", userId.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result = BaseObjectBean<String>()
                    result.status = -1
                    result.msg = e.message
                    checkTextResult.postValue(result)
                }

                override fun onSuccess(data: String?) {
                    try {
                        val bean = Gson().fromJson(data, BaseWrapperBean::class.java)
                        val result = BaseObjectBean<String>()
                        // Passes the submitted content back unchanged, so the observer receives
                        // the exact text that was checked.
                        if (bean.code == 0) {
                            result.data = content
                            result.status = 200
                            checkTextResult.postValue(result)
                        } else if (bean.code == 1007) {
                            val msgs = bean.msg.split("_".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            if (msgs.size == 2) {
                                ToastshowUtils.showToastSafe(msgs[0])
                            } else if (msgs.size > 2) {
                                val i = bean.msg.indexOf("_")
                                val msg = bean.msg.substring(0, i) //取前
                                ToastshowUtils.showToastSafe(msg)
                            }
                            // msg is left unset on this path, so observers get the code but not
                            // the server text.
                            result.status = bean.code
                            checkTextResult.postValue(result)
                        } else {
                            ToastUtil.toastShortMessage(bean.msg)
                            result.status = bean.code
                            checkTextResult.postValue(result)
                        }
                    } catch (e: Exception) {
                        val result = BaseObjectBean<String>()
                        result.status = -1
                        result.msg = e.message
                        checkTextResult.postValue(result)
                        e.printStackTrace()
                    }

                }
            })
    }

    /**
     * 聊天扣费
     */
    fun chatFeeDeduction(txCode: String) {
        EasyHttp.post(BaseNetWorkAllApi.APP_TEXTFEEDEDUCTION)
            .params("type", "1")
            .params("txCode", txCode.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result = BaseObjectBean<Any>()
                    result.status = -1
                    result.msg = e.message
                    chatFeeDeductionResult.postValue(result)
                }

                override fun onSuccess(data: String?) {
                    try {
                        val bean = Gson().fromJson(data, BaseWrapperBean::class.java)
                        val result = BaseObjectBean<Any>()
                        // 200 marks success; the reply's data is not copied into the result.
                        if (bean.code == 0) {
                            result.status = 200
                            chatFeeDeductionResult.postValue(result)
                        } else if (bean.code == 1002) {
                            result.status = bean.code
                            chatFeeDeductionResult.postValue(result)
                        } else {
                            ToastUtil.toastShortMessage(bean.msg)
                            result.status = bean.code
                            chatFeeDeductionResult.postValue(result)
                        }
                    } catch (e: Exception) {
                        val result = BaseObjectBean<Any>()
                        result.status = -1
                        result.msg = e.message
                        chatFeeDeductionResult.postValue(result)
                        e.printStackTrace()
                    }
                }
            })
    }
}
