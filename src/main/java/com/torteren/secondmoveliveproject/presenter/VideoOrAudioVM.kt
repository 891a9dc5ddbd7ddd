/*
 * Exposes the app's video-call and matching server requests to the UI as LiveData, each sent as an
 * EasyHttp POST whose callback publishes the outcome with postValue. Network failures and server
 * rejections reach observers the same way, as a wrapper with code -1 and a message. Starting a
 * video call runs through three requests in a fixed order: getUserChatStatus, then
 * checkHaveBanlance, then getVideoOnlineData, which finally calls CallHelper.callsStartVideo. Each
 * step only goes on when the server answers with code 0; otherwise it shows a toast or stops.
 * These chain steps use toasts and the Activity instead of LiveData, so only the other requests
 * need observers.
 */
package com.torteren.secondmoveliveproject.presenter

import android.app.Activity
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.by.im.message.ImAutoMatchMessage
import com.by.im.utils.CallHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseWrapperBean
import com.torteren.secondmoveliveproject.bean.VideoWallBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.RxRetrofitHttp.model.HttpParams
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil

import org.json.JSONException
import org.json.JSONObject

class VideoOrAudioVM : ViewModel() {

    /**
     * Filled by requestAutoMatch: on success it gets a new BaseWrapperBean with no fields set, so
     * observers see that bean's defaults, and on any failure it gets code -1 with a message.
     */
    var autoMatchResult = MutableLiveData<BaseWrapperBean<Boolean>>()
    // 视频墙
    var shortVideoListResult = MutableLiveData<WrapperBean<ArrayList<VideoWallBean>>>()
    /**
     * Holds the Gson-parsed reply of videoMatchRandom, or a code -1 wrapper when the network call
     * fails.
     */
    var videoMatchRandomResult = MutableLiveData<WrapperBean<ImAutoMatchMessage>>()
    /**
     * Holds the Gson-parsed status reply of checkCallStatus, or code -1 with the error message on
     * network failure.
     */
    var checkCallStatusResult = MutableLiveData<WrapperBean<String>>()

    /**
     * 自动匹配
     */
    fun requestAutoMatch(type: String) {
        // The reply is parsed by hand with JSONObject instead of Gson, so only "code" and "msg"
        // are read and no data is handed on.
        EasyHttp.post(BaseNetWorkAllApi.APP_AUTO_MATCH)
                .params("type", type)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String>() {
                    // A network failure is posted in the same shape as a server rejection, so one
                    // observer branch on code -1 covers both.
                    override fun onError(e: ApiException) {
                        val baseWrapperBean = BaseWrapperBean<Boolean>().apply {
                            code = -1
                            msg = e.message
                        }
                        autoMatchResult.postValue(baseWrapperBean)
                        Log.i("=====别人信息=onError==", e.message + "==")
                    }

                    override fun onSuccess(t: String?) {
                        try {
                            val jsonObject = JSONObject(t)
                            // getInt throws JSONException when "code" is missing or not a number,
                            // which lands in the catch below. For example, {"code":0} posts an
                            // empty bean, while {"code":3,"msg":"x"} posts code -1 with msg "x".
                            if (jsonObject.getInt("code") == 0) {
                                val baseWrapperBean = BaseWrapperBean<Boolean>()
                                autoMatchResult.postValue(baseWrapperBean)
                            } else {
                                // If a non-zero reply has no msg, getString throws and the catch
                                // below posts code -1 for this request.
                                val msg = jsonObject.getString("msg")
                                val baseWrapperBean = BaseWrapperBean<Boolean>().apply {
                                    code = -1
                                    this.msg = msg
                                }
                                autoMatchResult.postValue(baseWrapperBean)
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            autoMatchResult.postValue(BaseWrapperBean<Boolean>().apply {
                                code = -1
                                msg = e.message
                            })
                        }
                    }
                })
    }


    /**
     * pageNo is sent as a string under the key "pageno". Unlike the other requests, this one adds
     * no access token or timestamp.
     */
    fun shortVideoList(otherId: String, pageNo: Int) {
        EasyHttp.post(BaseNetWorkAllApi.SHORT_VIDEO_LIST)
                .params("otherId", otherId)
                .params("pageno", pageNo.toString())
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val baseWrapperBean = WrapperBean<ArrayList<VideoWallBean>>().apply {
                            code = -1
                            msg = e.message
                        }
                        shortVideoListResult.postValue(baseWrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        // The TypeToken keeps the generic type ArrayList<VideoWallBean> so Gson
                        // builds typed list elements and not plain maps.
                        val baseWrapperBean = Gson().fromJson<WrapperBean<ArrayList<VideoWallBean>>>(
                                t,
                                object : TypeToken<WrapperBean<ArrayList<VideoWallBean>>>() {}.type
                        )
                        shortVideoListResult.postValue(baseWrapperBean)
                    }
                })
    }

    /**
     * First step of the video-call chain: tengxuncode is sent as "toUserId", and userId and act
     * are only passed along to the later steps.
     */
    fun getUserChatStatus(tengxuncode: String, userId: String, act: Activity) {
        EasyHttp.post(BaseNetWorkAllApi.APP_USERCHATSTATUS)
                .params("toUserId", tengxuncode)
                .execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(t: String?) {
                        try {
                            val json = JSONObject(t)
                            // optInt returns 0 when "code" is absent, so a reply without a code is
                            // treated as success here.
                            if (json.optInt("code") == 0) {
                                // A missing "data" object becomes an empty one, so videoStatus is
                                // "" and the not-enabled toast is shown.
                                val data = json.optJSONObject("data") ?: JSONObject()
                                val voiceStatus = data.optString("voiceStatus")
                                val videoStatus = data.optString("videoStatus")
                                if ("1" == videoStatus) {
                                    checkHaveBanlance(tengxuncode, userId, act)
                                } else {
                                    ToastUtil.toastShortMessage("对方未开通视频通话")
                                }
                            } else {
                                ToastUtil.toastShortMessage(json.optString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }


                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * Second step of the chain: it checks the balance with a fixed type "2". Only code 0 moves on
     * to getVideoOnlineData; any other code shows the server's msg.
     */
    private fun checkHaveBanlance(tengxuncode: String, userId: String, act: Activity) {
        EasyHttp.post(BaseNetWorkAllApi.isHAVEBALANCE)
                .params("tengxuncode", tengxuncode)
                .params("type", "2")
                .execute(object : SimpleCallBack<String>() {
                    override fun onSuccess(t: String?) {
                        try {
                            val json = JSONObject(t)
                            if (json.optInt("code") == 0) {
                                getVideoOnlineData(tengxuncode, userId, act)
                            } else {
                                ToastUtil.toastShortMessage(json.optString("msg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    override fun onError(e: ApiException) {

                    }
                })
    }

    /**
     * Last step of the chain, also callable on its own from the same module. It asks whether the
     * target, sent as "txCode", can take a video call now.
     */
    internal fun getVideoOnlineData(tengxuncode: String, userId: String, act: Activity) {
        val httpParams = HttpParams()
        httpParams.put("txCode", tengxuncode)
        EasyHttp.post(BaseNetWorkAllApi.APP_whetherToMatchInTheVideo)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {

                    }

                    override fun onSuccess(t: String?) {
                        try {
                            val `object` = JSONObject(t)
                            if (`object`.getInt("code") == 0) {
                                // With org.json, getString returns the text of "data" whether the
                                // server sends it as a nested object or as a JSON-encoded string,
                                // and JSONObject(data) then parses either form.
                                val data = `object`.getString("data")
                                val jo = JSONObject(data)

                                // Only "jieguo" equal to "1" starts the call through CallHelper
                                // with the Activity, userId and tengxuncode. A non-zero outer code
                                // ends the chain without any message.
                                if (jo.getString("jieguo") == "1") {
                                    //可以进入视频
                                    CallHelper.callsStartVideo(act, userId, tengxuncode)
                                } else {
                                    ToastUtil.toastLongMessage("对方忙！")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                    }

                })
    }

    /**
     * 随机匹配列表轮询接口—状态查询
     */
    fun checkCallStatus(userCode: String) {
        // Sends the matched user's code as "toUserCode". The caller decides how often to repeat
        // this request, and each reply replaces the value in checkCallStatusResult.
        val httpParams = HttpParams().apply {
            put("toUserCode", userCode)
        }
        EasyHttp.post(BaseNetWorkAllApi.CALL_VIDEO_LIST_CHECK)
                .params(httpParams)
                .accessToken(true)
                .timeStamp(true)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val baseWrapperBean = WrapperBean<String>().apply {
                            code = -1
                            msg = e.message
                        }
                        checkCallStatusResult.postValue(baseWrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val wrapperBean = Gson().fromJson<WrapperBean<String>>(
                                t,
                                object : TypeToken<WrapperBean<String>>() {}.type
                        )
                        checkCallStatusResult.postValue(wrapperBean)
                    }
                })
    }

    /**
     * Sends no parameters, token or timestamp. The matched peer arrives as an ImAutoMatchMessage
     * inside the wrapper's data.
     */
    fun videoMatchRandom() {
        EasyHttp.post(BaseNetWorkAllApi.VIDEO_MATCH_RANDOM)
                .execute(object : SimpleCallBack<String>() {
                    override fun onError(e: ApiException) {
                        val baseWrapperBean = WrapperBean<ImAutoMatchMessage>().apply {
                            code = -1
                            msg = e.message
                        }
                        videoMatchRandomResult.postValue(baseWrapperBean)
                    }

                    override fun onSuccess(t: String?) {
                        val baseWrapperBean = Gson().fromJson<WrapperBean<ImAutoMatchMessage>>(
                                t,
                                object : TypeToken<WrapperBean<ImAutoMatchMessage>>() {}.type
                        )
                        videoMatchRandomResult.postValue(baseWrapperBean)
                    }
                })
    }

}
