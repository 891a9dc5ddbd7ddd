/*
 * Starts payment requests and publishes their results through LiveData. h5WXPayRechargeDiamond
 * POSTs an id and an amount with the access token and timestamp flags, and decodes the reply into
 * a WrapperBean holding an H5WXPayBean. launcherPay POSTs a type and passes the raw response
 * string along without parsing it.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.H5WXPayBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams

class PayVM : ViewModel() {
    /**
     * Code -1 marks a network failure; any other code is the server's own.
     */
    var h5WXPayRechargeDiamondResult = MutableLiveData<WrapperBean<H5WXPayBean>>()
    /**
     * Null means the request failed; otherwise it holds the raw response body, which the observer
     * must parse.
     */
    var launcherPayOrderResult = MutableLiveData<String?>()

    /**
     * H5微信支付
     */
    fun h5WXPayRechargeDiamond(id:String,money:String) {

        val mParams = HttpParams()
        mParams.put("id", id)
        // The amount is sent exactly as the caller formats the string.
        mParams.put("money", money)
        this@PayVM.apply {

            EasyHttp.post(BaseNetWorkAllApi.h5_diamondRecharge)
                .params(mParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String>(){
                    override fun onError(e: ApiException) {
                        val bean = WrapperBean<H5WXPayBean>()
                        bean.code = -1
                        bean.msg = e.message
                        h5WXPayRechargeDiamondResult.postValue(bean)
                    }

                    override fun onSuccess(t: String?) {

                        // The whole body is decoded as sent, and the server's code is not checked,
                        // so observers decide on success.
                        var bean = Gson().fromJson<WrapperBean<H5WXPayBean>>(t, object : TypeToken<WrapperBean<H5WXPayBean>>() {}.type)
                        h5WXPayRechargeDiamondResult.postValue(bean)
                    }

                })
           
        }
    }

    fun launcherPay(type: String) {
        this@PayVM.apply {
            val mParams = HttpParams()

            mParams.put("type", type)
            // Unlike the recharge request, this one sets no accessToken or timeStamp flag.
            EasyHttp.post(BaseNetWorkAllApi.LAUNCHER_PAY)
                .params( mParams)

                .execute(object : SimpleCallBack<String>(){
                    override fun onError(e: ApiException) {
                        // The error detail is dropped; null is the only failure signal.
                        launcherPayOrderResult.postValue(null)
                    }

                    override fun onSuccess(t: String?) {
                        launcherPayOrderResult.postValue(t)
                    }


                })
            
        }
    }

}
