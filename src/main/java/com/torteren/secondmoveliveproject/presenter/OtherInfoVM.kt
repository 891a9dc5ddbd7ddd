/*
 * Fetches another user's profile by POSTing their id as "userid" and publishes each outcome
 * through a LiveData field that the UI observes. Every fetch method builds its params, sends the
 * request with EasyHttp and, in the callback, posts either a decoded bean or a failure bean
 * holding -1 and the error message. getOtherInfo reads the "code" field itself before decoding.
 * The other four methods hand the whole body to Gson through a TypeToken. The base and lazy
 * endpoints are each served by two methods that differ only in the bean type decoded and the field
 * they fill. postValue is used because it can be called from whatever thread the callback runs on.
 */
package com.torteren.secondmoveliveproject.presenter

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.GetOtherUserDataBean
import com.torteren.secondmoveliveproject.bean.UserInfoBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import org.json.JSONException
import org.json.JSONObject

class OtherInfoVM : ViewModel(){

    /**
     * Filled only by getOtherInfo: status 0 with data on success, or status -1 with a message on
     * any failure.
     */
    var otherInfoResult = MutableLiveData<BaseObjectBean<UserInfoBean.DataBean>>()

    /**
     * Filled by getBaseInfo and getLazyInfo, decoded as GetOtherUserDataBean.DataBean; code is -1
     * on a network error and otherwise the server's own code.
     */
    var userBaseInfoResult = MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>>()
    var userLazyInfoResult = MutableLiveData<WrapperBean<GetOtherUserDataBean.DataBean>>()

    /**
     * Filled by getUserBaseInfo and getUserLazyInfo from the same two endpoints, but decoded as
     * UserInfoBean.DataBean.
     */
    var userBaseInfoResult1 = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()
    var userLazyInfoResult1 = MutableLiveData<WrapperBean<UserInfoBean.DataBean>>()


    /**
     * 获取别人基本信息
     */
    fun getOtherInfo(targetId:String){
        val mParams = HttpParams()
        mParams.put("userid", targetId)

        this@OtherInfoVM.apply {
            // Only this request in the file sets the accessToken and timeStamp flags.
            EasyHttp.post(BaseNetWorkAllApi.APP_lookTinfo)
                .params(mParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(object :SimpleCallBack<String>(){
                    // Network or API failure: observers get status -1 and the exception message,
                    // and the message is logged.
                    override fun onError(e: ApiException) {

                        val bean = BaseObjectBean<UserInfoBean.DataBean>()
                        bean.status = -1
                        bean.msg = e.message
                        otherInfoResult.postValue(bean)

                        Log.i("=====别人信息=onError==", "${e.message}" +"==")
                    }

                    override fun onSuccess(t: String?) {

                        // Only JSONException is caught, so a body that isn't JSON or has no "code"
                        // field posts a failure with status -1.
                        try {
                            val jsonObject = JSONObject(t!!)
                            val status = jsonObject.getInt("code")

                            // Code 0 means success, so the full body is parsed again with Gson and
                            // only its data part is forwarded.
                            if (status == 0){

                                val json = Gson().fromJson(t, UserInfoBean::class.java)
                                val dataBean = json.data

                                // If the response has no data, nothing is posted, and observers
                                // get no update for this call.
                                dataBean?.also { d ->
                                    val bean = BaseObjectBean<UserInfoBean.DataBean>()
                                    bean.data = d
                                    bean.status = status
                                    otherInfoResult.postValue(bean)
                                }

                            }else{
                                // Any nonzero code is reduced to status -1 with the server's msg,
                                // so a server code of 401 reaches observers as -1. A missing "msg"
                                // field throws JSONException and lands in the catch below.
                                val msg = jsonObject.getString("msg")
                                val bean = BaseObjectBean<UserInfoBean.DataBean>()
                                bean.status = -1
                                bean.msg = msg
                                otherInfoResult.postValue(bean)
                            }

                        }catch (e:JSONException) {
                            e.printStackTrace()
                            val bean = BaseObjectBean<UserInfoBean.DataBean>()
                            bean.status = -1
                            bean.msg = e.message
                            otherInfoResult.postValue(bean)
                        }


                    }
                })

        }
    }

    fun getBaseInfo(targetId: String) {

        val mParams = HttpParams()
        mParams.put("userid", targetId)

        this@OtherInfoVM.apply {
            EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
                .params(mParams)
                .execute(object : SimpleCallBack<String>(){
                    override fun onError(e: ApiException) {
                        // A bean with code -1 marks a network failure, set apart from the codes
                        // the server returns.
                        val bean = WrapperBean<GetOtherUserDataBean.DataBean>()
                        bean.code = -1
                        bean.msg = e.message
                        userBaseInfoResult.postValue(bean)
                    }

                    override fun onSuccess(t: String?) {

                        // The server's code is kept as sent and is not checked here, so observers
                        // must read bean.code to tell success from failure.
                        val bean = Gson().fromJson<WrapperBean<GetOtherUserDataBean.DataBean>>(t, object : TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>() {}.type)
                        userBaseInfoResult.postValue(bean)
                    }

                })
        }
    }

    fun getLazyInfo(targetId: String) {
        val mParams = HttpParams()
        mParams.put("userid", targetId)

        this@OtherInfoVM.apply {
            EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO)
                .params(mParams)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val bean = WrapperBean<GetOtherUserDataBean.DataBean>()
                        bean.code = -1
                        bean.msg = e.message
                        userLazyInfoResult.postValue(bean)
                    }

                    override fun onSuccess(t: String?) {
                        // Same decoding as getBaseInfo, but for the lazy endpoint; the server's
                        // code is passed through unchecked.
                        val bean = Gson().fromJson<WrapperBean<GetOtherUserDataBean.DataBean>>(t, object : TypeToken<WrapperBean<GetOtherUserDataBean.DataBean>>() {}.type)
                        userLazyInfoResult.postValue(bean)
                    }
                })
        }

    }

    /**
     * 获取用户信息
     */
    fun getUserBaseInfo(targetId: String) {
        val mParams = HttpParams()
        mParams.put("userid", targetId)

        this@OtherInfoVM.apply {
            // Same endpoint and params as getBaseInfo, but the body is decoded into
            // UserInfoBean.DataBean.
            EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_BASE_INFO)
                .params(mParams)
                .execute(object : SimpleCallBack<String>(){
                    override fun onError(e: ApiException) {
                        val bean = WrapperBean<UserInfoBean.DataBean>()
                        bean.code = -1
                        bean.msg = e.message
                        userBaseInfoResult1.postValue(bean)
                    }

                    override fun onSuccess(t: String?) {

                        val bean = Gson().fromJson<WrapperBean<UserInfoBean.DataBean>>(t, object : TypeToken<WrapperBean<UserInfoBean.DataBean>>() {}.type)
                        userBaseInfoResult1.postValue(bean)
                    }

                })
        }
    }

    fun getUserLazyInfo(targetId: String) {
        val mParams = HttpParams()
        mParams.put("userid", targetId)

        this@OtherInfoVM.apply {
            // Same endpoint and params as getLazyInfo, decoded into UserInfoBean.DataBean and
            // posted to userLazyInfoResult1.
            EasyHttp.post(BaseNetWorkAllApi.OTHER_USER_LAZY_INFO)
                .params(mParams)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val bean = WrapperBean<UserInfoBean.DataBean>()
                        bean.code = -1
                        bean.msg = e.message
                        userLazyInfoResult1.postValue(bean)
                    }

                    override fun onSuccess(t: String?) {
                        val bean = Gson().fromJson<WrapperBean<UserInfoBean.DataBean>>(t, object : TypeToken<WrapperBean<UserInfoBean.DataBean>>() {}.type)
                        userLazyInfoResult1.postValue(bean)
                    }
                })
        }
    }
}
