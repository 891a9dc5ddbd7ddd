/*
 * Wraps the room and billing endpoints for an instant-messaging call screen. Each public method
 * sends one EasyHttp request and publishes the outcome on its own LiveData, which the screen
 * observes. Room create, disband, list and join send JSON bodies and parse the whole response into
 * a WrapperBean of the matching type. The duration, income, call-start and fee calls send form
 * parameters and read only the code, msg or data fields. In most methods a network error is
 * published as a WrapperBean with code -1, or as false or null, so observers handle success and
 * failure in one place.
 */
package com.torteren.secondmoveliveproject.presenter

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.MatchListBean
import com.torteren.secondmoveliveproject.bean.TRTCCreateRoomBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil
import org.json.JSONException
import org.json.JSONObject

class IMActVM : ViewModel() {
    var createRoomResult = MutableLiveData<WrapperBean<TRTCCreateRoomBean>>()
    var disbandRoomResult  = MutableLiveData<WrapperBean<Any>>()
    var roomListResult = MutableLiveData<WrapperBean<ArrayList<MatchListBean>>>()
    var joinRoomResult = MutableLiveData<WrapperBean<String>>()
    var imRecordDurationResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Receives false on a network error or when the server answers code 1002. Any other code
     * leaves it untouched, so observers hear only of the failing cases.
     */
    var checkoutIncomeResult = MutableLiveData<Boolean>()
    /**
     * Holds the data string from START_CALL. It is null after an error, a non-zero code, empty
     * data or unparsable JSON.
     */
    var startCallResult = MutableLiveData<String>()
    /**
     * True only when the fee call returns code 0. It is false for an empty callId, errors, other
     * codes or bad JSON. Nothing is posted when the call is dropped as a double click.
     */
    var isEnoughAssetsResult = MutableLiveData<Boolean>()


    //创建房间
    fun imRoomCreate(userId:Int,txCode:Int) {
        // Both ids go into the body as JSON strings because this map is String to String.
        // imRoomJoin uses an Any map, so Gson writes its tengxuncode as a JSON number instead.
        val data = mutableMapOf<String, String>()
        data["userid"] = userId.toString()
        data["tengxuncode"] = txCode.toString()
        EasyHttp.post(BaseNetWorkAllApi.IM_CREATE_ROOM)
            .upJson(Gson().toJson(data))
            .execute(object :SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val myErrorBean = WrapperBean<TRTCCreateRoomBean>()
                    // -1 marks a failure raised on the client side, so observers can tell it apart
                    // from codes the server returns.
                    myErrorBean.code = -1
                    myErrorBean.msg = e.message
                    createRoomResult.postValue(myErrorBean)
                }

                override fun onSuccess(t: String?) {
                    // A null body gives a null bean, which is posted as is. Observers must
                    // therefore handle a null value as well as error codes.
                    val bean = t?.let {
                        // The anonymous TypeToken subclass keeps the generic arguments at runtime,
                        // so Gson builds a TRTCCreateRoomBean inside the wrapper instead of a
                        // generic map.
                        Gson().fromJson<WrapperBean<TRTCCreateRoomBean>>(it, object :
                            TypeToken<WrapperBean<TRTCCreateRoomBean>>() {}.type
                        )
                    }
                    createRoomResult.postValue(bean)
                }

            })
    }

    //解散房间
    fun imRoomDisband(roomId:String) {
        val data = mutableMapOf<String, String>()
        data["roomId"] = roomId
        EasyHttp.post(BaseNetWorkAllApi.IM_DISBAND_ROOM)
            .upJson(Gson().toJson(data))
            .execute(object :SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val myErrorBean = WrapperBean<Any>()
                    myErrorBean.code = -1
                    myErrorBean.msg = e.message
                    disbandRoomResult.postValue(myErrorBean)
                }

                override fun onSuccess(t: String?) {
                    val bean = t?.let {
                        Gson().fromJson<WrapperBean<Any>>(it, object :
                            TypeToken<WrapperBean<Any>>() {}.type
                        )
                    }
                    disbandRoomResult.postValue(bean)
                }

            })
    }

    //get room List
    fun imRoomList(page:Int,pageSize:Int) {
        // The Any-typed map makes Gson write page and pageSize as JSON numbers rather than
        // strings.
        val data = mutableMapOf<String, Any>()
        data["page"] = page
        data["pageSize"] = pageSize
        EasyHttp.post(BaseNetWorkAllApi.IM_ROOM_LIST)
            .upJson(Gson().toJson(data))
            .execute(object :SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val myErrorBean = WrapperBean<ArrayList<MatchListBean>>()
                    myErrorBean.code = -1
                    myErrorBean.msg = e.message
                    roomListResult.postValue(myErrorBean)
                }

                override fun onSuccess(t: String?) {
                    val bean = t?.let {
                        Gson().fromJson<WrapperBean<ArrayList<MatchListBean>>>(it, object :
                            TypeToken<WrapperBean<ArrayList<MatchListBean>>>() {}.type
                        )
                    }
                    roomListResult.postValue(bean)
                }

            })
    }

    //加入房间
    fun imRoomJoin(roomId:String,txCode:Int) {
        val data = mutableMapOf<String, Any>()
        data["roomId"] = roomId
        data["tengxuncode"] = txCode
        EasyHttp.post(BaseNetWorkAllApi.IM_JOIN_ROOM)
            .upJson(Gson().toJson(data))
            .execute(object :SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val myErrorBean = WrapperBean<String>()
                    myErrorBean.code = -1
                    myErrorBean.msg = e.message
                    joinRoomResult.postValue(myErrorBean)
                }

                override fun onSuccess(t: String?) {
                    val bean = t?.let {
                        Gson().fromJson<WrapperBean<String>>(it, object :
                            TypeToken<WrapperBean<String>>() {}.type
                        )
                    }
                    joinRoomResult.postValue(bean)
                }

            })
    }

    //RecordDuration
    fun reportCallDuration(type: String, txCode: String, second: String) {
        // Unlike the room calls, this one sends form parameters. formtxcode is the current user's
        // code, read from the stored user bean and turned into text by the empty-string prefix.
        EasyHttp.post(BaseNetWorkAllApi.APP_REPORT_CALL_DURATION)
            .params("formtxcode", "" + UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode)
            .params("totxcode", txCode)
            .params("leixing", type)
            .params("num", second)
            .execute(object : SimpleCallBack<String>() {
                // Failures are only logged, and imRecordDurationResult receives nothing in that
                // case.
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                }
                override fun onSuccess(t: String?) {
                    val bean = t?.let {
                        Gson().fromJson<WrapperBean<Any>>(it, object :
                            TypeToken<WrapperBean<Any>>() {}.type
                        )
                    }
                    imRecordDurationResult.postValue(bean)
                }
            })
    }

    /**
     * Time in milliseconds of the last call that was allowed through. Calls that are rejected do
     * not move it.
     */
    private var lastClickTime: Long = 0
    /**
     * Length in milliseconds of the window in which a repeat call counts as a double click.
     */
    private val TIME: Long = 800
    //防止多次点击
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        // With lastClickTime at 1000, a call at 1500 gives 500 < 800 and returns true, leaving
        // 1000 stored. A call at 1900 gives 900, stores 1900 and returns false.
        return if (time - lastClickTime < TIME) {
            true
        } else {
            lastClickTime = time
            false
        }
    }

    //查看最后一分钟的收益
    fun checkIncome(txCode: String) {
        // nvTxCode is the current user's code and nanTxCode is the other party's code passed in.
        EasyHttp.post(BaseNetWorkAllApi.CHECK_INCOME_LAST_MINUTE)
            .params("nvTxCode", UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode.toString())
            .params("nanTxCode", txCode)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    checkoutIncomeResult.postValue(false)
                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.optInt("code")
                        // Only code 1002 produces a value here. Other codes and parse failures
                        // post nothing.
                        if (code == 1002) {
                            checkoutIncomeResult.postValue(false)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    //开始计时
    fun startCall(txCode: String) {
        println("------------> txCode $txCode")
        EasyHttp.post(BaseNetWorkAllApi.START_CALL)
            .params("myCode", "" + UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.tengxuncode)
            .params("otherCode", txCode)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    startCallResult.postValue(null)
                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val msg = jsonObject.optString("msg")
                        val code = jsonObject.optInt("code")
                        // The call counts as started only when code is 0 and data is non-empty.
                        // Both failure branches post null and show the server's msg.
                        if (code == 0) {
                            val data = jsonObject.optString("data")
                            if (TextUtils.isEmpty(data)) {
                                startCallResult.postValue(null)
                                ToastUtil.toastShortMessage(msg)
                            } else {
                                // The value is set synchronously instead of being posted like the
                                // other branches.
                                startCallResult.value = data
                            }
                        } else {
                            startCallResult.postValue(null)
                            ToastUtil.toastShortMessage(msg)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        startCallResult.postValue(null)
                    }
                }
            })
    }

    //扣费并检查资产是否足够
    fun isEnoughAssets(type: String, txCode: String, callId: String?) {
        // A null or empty callId fails at once without contacting the server.
        if (TextUtils.isEmpty(callId)) {
            isEnoughAssetsResult.postValue(false)
            return
        }
        // A suppressed repeat returns without posting, so observers keep their previous value.
        if (isFastDoubleClick()) {
            return
        }
        EasyHttp.post(BaseNetWorkAllApi.APP_feeDeduction)
            .params("type", type)
            .params("txCode", txCode)
            .params("callId", callId)
            .execute(object : SimpleCallBack<String>() {
                override fun onError(e: ApiException) {
                    e.printStackTrace()
                    isEnoughAssetsResult.postValue(false)
                }

                override fun onSuccess(t: String?) {
                    try {
                        val jsonObject = JSONObject(t)
                        val code = jsonObject.optInt("code")
                        // Code 0 means the deduction succeeded. Any other code posts false and
                        // shows the server's msg as a toast.
                        if (code == 0) {
                            isEnoughAssetsResult.postValue(true)
                            println("----------> onSuccess")
                        } else {
                            isEnoughAssetsResult.postValue(false)
                            ToastUtil.toastShortMessage(jsonObject.optString("msg"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        isEnoughAssetsResult.postValue(false)
                    }
                }
            })
    }
}
