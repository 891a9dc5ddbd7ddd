/*
 * Fetches app configuration from the server and publishes each outcome through four LiveData
 * fields that observers watch. getLoadUrl has to run first: it points the shared EasyHttp client
 * at a fixed config host, then rewrites BaseNetWorkAllApi.baseUrlIP and the store-mode flag from
 * the reply. getSystemConfig then points the client at that base URL and caches the system config.
 * The two launcher-pay calls set no client options of their own and use whatever settings the
 * earlier calls left. Every failure is posted as a wrapper with code -1 and the exception's
 * message, so observers tell errors apart by code.
 */
package com.torteren.secondmoveliveproject.presenter

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.login.LauncherPayConfigBean
import com.torteren.secondmoveliveproject.tracking.ETHelper
import com.torteren.secondmoveliveproject.utils.OAIDUtils
import com.torteren.secondmoveliveproject.utils.helper.ConfigHelper
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.galsabex.common.ConfigHelperCommon
import com.galsabex.common.QyCommon
import com.galsabex.common.bean.ConfigBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.cache.converter.SerializableDiskConverter
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpHeaders
import javax.net.ssl.HttpsURLConnection

/**
 * <pre>
 *     desc   : 配置类viewModel
 * </pre>
 */
class ConfigVM : ViewModel() {

    /**
     * Each request posts one result to its field, and a parsed reply is posted even when it
     * carries a non-zero server code.
     */
    var loadUrlResult = MutableLiveData<WrapperBean<String>>()
    var configResult = MutableLiveData<WrapperBean<ConfigBean>>()
    var openPayResult = MutableLiveData<WrapperBean<LauncherPayConfigBean>>()
    var openPayStatusResult = MutableLiveData<WrapperBean<String>>()

    /**
     * phone is sent as loginname and is empty when not given; accessToken becomes a header only
     * when non-empty, so an empty one leaves the header out.
     */
    fun getLoadUrl(context: Context, phone: String = "", accessToken: String = "") {

        val header = getRequestHeader(context)
        if (accessToken.isNotEmpty()) {
            header.put("accessToken", accessToken)
        }

        // Rewrites the shared client settings before the request. With these values a failing
        // request is retried up to 3 times, waiting 500, 1000 and 1500 ms in turn.
        EasyHttp.getInstance()
            .debug("RxEasyHttp", false)
            .setReadTimeOut(10000.toLong())//全局读取超时时间
            .setWriteTimeOut(10000.toLong())//全局写入超时时间
            .setConnectTimeout(10000.toLong())//全局连接超时时间
            .setRetryCount(3)//默认网络不好自动重试3次
            .setRetryDelay(500)//每次延时500ms重试
            .setRetryIncreaseDelay(500)//每次延时叠加500ms
            .setBaseUrl("http://config.example/")//全局的ip
            .setCacheDiskConverter(SerializableDiskConverter())//默认缓存使用序列化转化
            .addCommonHeaders(header)
            .setHostnameVerifier(
                HttpsURLConnection.getDefaultHostnameVerifier()
            )
        EasyHttp.post(BaseNetWorkAllApi.app_load_url)
            .params("comefrom", QyCommon.comeFrom.toString())
            .params("loginname", phone)
            .execute(object : SimpleCallBack<String>() {

                // Posts code -1 with the exception message instead of throwing, so the observer
                // still receives a result when the request fails.
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val result = WrapperBean<String>()
                    result.code = -1
                    result.msg = e.message
                    loadUrlResult.postValue(result)
                }

                override fun onSuccess(data: String?) {
                    val type = object : TypeToken<WrapperBean<String>>() {}.type
                    val gson = Gson().fromJson<WrapperBean<String>>(data, type)
                    // Only a code of 0 updates the mode and the base URL; any other code keeps the
                    // previous baseUrlIP.
                    if (gson.code == 0) {
                        val type = gson.data
                        val msg = gson.msg
                        // Data of exactly "1" clears the store mode; any other value, null
                        // included, sets it, so a reply with data "0" turns it on.
                        if (TextUtils.equals(type, "1")) {
                            QyCommon.CS_SJ_MODE = false
                            ConfigHelper.setStore(false)
                        } else {
                            QyCommon.CS_SJ_MODE = true
                            ConfigHelper.setStore(true)
                        }
                        if (msg.startsWith("http")) {
                            BaseNetWorkAllApi.baseUrlIP = "$msg/"
                        } else {
                            BaseNetWorkAllApi.baseUrlIP = "http://$msg/"
                        }
                    }

                    // Runs for every parsed reply, so on a non-zero code it stores the base URL
                    // left from before.
                    ConfigHelper.setStoreUrl(BaseNetWorkAllApi.baseUrlIP)

                    //获取隐私政策和用户协议地址
                    ETHelper.getETPrivateAgreement()
                    // Both agreement lookups are called after baseUrlIP is set, whatever the reply
                    // code.
                    ETHelper.getETUserAgreement()

                    // Posts the parsed reply itself, so observers read code, data and msg as the
                    // server sent them.
                    loadUrlResult.postValue(gson)
                }
            })
    }


    /**
     * Needs baseUrlIP from getLoadUrl: it points the shared client at that value before the
     * request, and comefrom is sent as a fixed "0" rather than QyCommon.comeFrom.
     */
    fun getSystemConfig() {
        val appContext = BaseAppLication.getAppContext()
        val header = getRequestHeader(appContext)
        EasyHttp.getInstance()
            .debug("RxEasyHttp", false)
            .setReadTimeOut(10000.toLong())//全局读取超时时间
            .setWriteTimeOut(10000.toLong())//全局写入超时时间
            .setConnectTimeout(10000.toLong())//全局连接超时时间
            .setRetryCount(3)//默认网络不好自动重试3次
            .setRetryDelay(500)//每次延时500ms重试
            .setRetryIncreaseDelay(500)//每次延时叠加500ms
            .setBaseUrl(BaseNetWorkAllApi.baseUrlIP)//全局的ip
            .setCacheDiskConverter(SerializableDiskConverter())//默认缓存使用序列化转化
            .addCommonHeaders(header)
            .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
        EasyHttp.get(BaseNetWorkAllApi.GET_SYSTEM_CONFIG_ALL)
            .params("comefrom", "0")
            .execute(object : SimpleCallBack<String>() {

                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    val result = WrapperBean<ConfigBean>()
                    result.code = -1
                    result.msg = e.message
                    configResult.postValue(result)
                }

                override fun onSuccess(data: String?) {
                    val type = object : TypeToken<WrapperBean<ConfigBean>>() {}.type
                    val gson = Gson().fromJson<WrapperBean<ConfigBean>>(data, type)
                    // The config is cached and its messageCleanMinute forwarded only on code 0;
                    // the reply is posted either way.
                    if (gson.code == 0) {
                        ConfigHelper.setSystemConfig(gson.data)
                        ConfigHelperCommon.setClearMsgTime(gson.data.messageCleanMinute)
                    }
                    configResult.postValue(gson)
                }
            })

    }

    /**
     * Sets no client options, so it runs against the base URL, headers and timeouts from the last
     * call that configured the client.
     */
    fun getLauncherPayConfig() {
        EasyHttp.post(BaseNetWorkAllApi.LAUNCHER_PAY_CONFIG)
            .params("comefrom", QyCommon.comeFrom.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result = WrapperBean<LauncherPayConfigBean>()
                    result.code = -1
                    result.msg = e.message
                    openPayResult.postValue(result)
                }

                override fun onSuccess(data: String?) {
                    val type = object : TypeToken<WrapperBean<LauncherPayConfigBean>>() {}.type
                    val gson = Gson().fromJson<WrapperBean<LauncherPayConfigBean>>(data, type)
                    openPayResult.postValue(gson)
                }

            })
    }

    /**
     * The user id is read from the stored user bean while the request is built, before anything is
     * sent.
     */
    fun getLauncherPayStatus() {
        EasyHttp.post(BaseNetWorkAllApi.LAUNCHER_PAY_STATUS)
            .params("id",UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id.toString())
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    val result = WrapperBean<String>()
                    result.code = -1
                    result.msg = e.message
                    openPayStatusResult.postValue(result)
                }

                override fun onSuccess(data: String?) {
                    val type = object : TypeToken<WrapperBean<String>>() {}.type
                    val gson = Gson().fromJson<WrapperBean<String>>(data, type)
                    openPayStatusResult.postValue(gson)
                }

            })
    }

    /**
     * Builds the common headers; comeFrom is sent as the string form of QyCommon.comeFrom, and the
     * OAID is read from the given context on each call.
     */
    private fun getRequestHeader(context: Context): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("platform", "Android")
        headers.put("appName", "com.shulu.ntgf")
        headers.put("version", "425")
        headers.put("oaid", OAIDUtils.getOAID(context))
        headers.put("comeFrom", "${QyCommon.comeFrom}")
        return headers
    }
}
