/*
 * Sends the chat screen's server requests as POST calls and publishes each reply to a LiveData
 * field for the page to observe. Each public method picks a URL, a parameter map, a target
 * LiveData and a Gson Type, then calls status or wrapper, and both of these go through post. post
 * runs the request and hands either the parsed reply or a code -1 error bean to a callback. status
 * repacks that bean into a BaseObjectBean, while wrapper passes the WrapperBean on as parsed.
 * redPackTaskModifyStatus calls post directly so it can put in its own data. Every result goes out
 * with postValue, so observers receive it on the main thread.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.BaseObjectBean
import com.torteren.secondmoveliveproject.bean.CustomImageBean
import com.torteren.secondmoveliveproject.bean.IMGifsListDataBean
import com.torteren.secondmoveliveproject.bean.PickUpBean
import com.torteren.secondmoveliveproject.bean.RedPackInfoBean
import com.torteren.secondmoveliveproject.bean.RedPackTaskBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 聊天页：亲密关系礼物、搭讪语、疯狂冒险（红包任务）、心愿、自定义表情。
 * BaseObjectBean 结果的 status 为接口 code（0 成功，1002 余额不足）；请求失败时 status/code 为 -1，msg 是异常文字
 */
class ChatVM : ViewModel() {
    /**
     * The first eight fields carry BaseObjectBean results, with code moved into status. The last
     * four keep the WrapperBean exactly as parsed, so observers read status in one group and code
     * in the other.
     */
    var relationResult = MutableLiveData<BaseObjectBean<IMGifsListDataBean.DataBean.GiftListBean>>()
    var giveGiftResult = MutableLiveData<BaseObjectBean<Any>>()
    var getPickUpResult = MutableLiveData<BaseObjectBean<ArrayList<PickUpBean>>>()
    var sendRedPackResult = MutableLiveData<BaseObjectBean<String>>()
    var redPackInfoResult = MutableLiveData<BaseObjectBean<RedPackInfoBean>>()
    var redPackTaskResult = MutableLiveData<BaseObjectBean<RedPackTaskBean>>()
    /**
     * Its data is never the server's data but the map built in redPackTaskModifyStatus.
     */
    var redPackTaskModifyStatusResult = MutableLiveData<BaseObjectBean<HashMap<String, Any>>>()
    var imTaskCompleteResult = MutableLiveData<BaseObjectBean<Any>>()
    var wantGiftRecordResult = MutableLiveData<WrapperBean<Any>>()
    var customImageListResult = MutableLiveData<WrapperBean<ArrayList<CustomImageBean>>>()
    var customImageAddResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * Shared by delCustomImage and batchDelCustomImage, so an observer cannot tell which of the
     * two produced a reply.
     */
    var customImageDelResult = MutableLiveData<WrapperBean<Any>>()

    //开通亲密关系要送的礼物
    fun getRelationGiftId(otherId: String, userId: Int) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds a
        // GiftListBean for data. A plain class literal would lose the type argument to erasure.
        status(BaseNetWorkAllApi.RELATION_GIFT_ID, mapOf("otherId" to otherId, "userId" to userId), relationResult,
            object : TypeToken<WrapperBean<IMGifsListDataBean.DataBean.GiftListBean>>() {}.type)
    }

    //送亲密关系礼物，1002 余额不足
    fun giveGift(otherId: String, userId: Int, giftId: Int) {
        status(BaseNetWorkAllApi.RELATION_GIVE_GIFT, mapOf("otherId" to otherId, "userId" to userId, "giftId" to giftId),
            giveGiftResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //搭讪语列表
    fun getPickUpList() {
        status(BaseNetWorkAllApi.PICK_UP_LIST, null, getPickUpResult,
            object : TypeToken<WrapperBean<ArrayList<PickUpBean>>>() {}.type)
    }

    //发疯狂冒险，data 为红包 id
    fun createRedPack(map: HashMap<String, Any>) {
        status(BaseNetWorkAllApi.CREATE_RED_PACK, map, sendRedPackResult, object : TypeToken<WrapperBean<String>>() {}.type)
    }

    //疯狂冒险领取状态
    fun getRedPackStatus(params: HashMap<String, Any>) {
        status(BaseNetWorkAllApi.RED_PACK_STATUS, params, redPackInfoResult,
            object : TypeToken<WrapperBean<RedPackInfoBean>>() {}.type)
    }

    //提交疯狂冒险任务（图片/视频/语音）
    fun submitRedPackTask(params: HashMap<String, Any>) {
        status(BaseNetWorkAllApi.SUBMIT_RED_PACK_TASK, params, redPackTaskResult,
            object : TypeToken<WrapperBean<RedPackTaskBean>>() {}.type)
    }

    //判定任务合格/不合格；成功时 data 带回 eventBean 和 isAgree
    fun redPackTaskModifyStatus(params: HashMap<String, Any>, event: Any) {
        // Calls post directly instead of status because the reply's data is dropped: the posted
        // map holds the caller's event object and the isAgree value from params. This happens on
        // failure too, so an observer still gets eventBean with status -1. Example: params
        // {isAgree: 1} gives data {eventBean: event, isAgree: 1}.
        post(BaseNetWorkAllApi.RED_PACK_TASK_MODIFY_STATUS, params, object : TypeToken<WrapperBean<Any>>() {}.type) { bean: WrapperBean<Any> ->
            val map = HashMap<String, Any>()
            map["eventBean"] = event
            // Falls back to 0 when the caller put no isAgree in params.
            map["isAgree"] = params["isAgree"] ?: 0
            redPackTaskModifyStatusResult.postValue(objectBean(bean.code, bean.msg, map))
        }
    }

    //领取亲密任务奖励
    fun imTaskCompleteResponse(otherId: String, userId: Int, taskId: Int) {
        status(BaseNetWorkAllApi.IM_TASK_COMPLETE_RESPONSE, mapOf("otherId" to otherId, "userId" to userId, "taskId" to taskId),
            imTaskCompleteResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //记录心愿
    fun recordWantGift(otherId: String, giftsId: String?, text: String?, resourceUrl: String?) {
        // giftsId, text and resourceUrl may be null. post skips null entries, so those fields are
        // left out of the form rather than sent as text.
        wrapper(BaseNetWorkAllApi.RECORD_WANT_GIFT,
            mapOf("otherId" to otherId, "giftsId" to giftsId, "text" to text, "resourceUrl" to resourceUrl),
            wantGiftRecordResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //自定义表情列表
    fun getCustomImageList(userId: Int) {
        wrapper(BaseNetWorkAllApi.CUSTOM_IMAGE_LIST, mapOf("userId" to userId), customImageListResult,
            object : TypeToken<WrapperBean<ArrayList<CustomImageBean>>>() {}.type)
    }

    //添加自定义表情，type 1 图片 2 动图
    fun addCustomImage(userId: Int, url: String, type: Int, width: Int, height: Int) {
        wrapper(BaseNetWorkAllApi.CUSTOM_IMAGE_ADD,
            mapOf("userId" to userId, "url" to url, "type" to type, "width" to width, "height" to height),
            customImageAddResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun delCustomImage(userId: Int, id: Int) {
        // A single id still goes under the ids key, the same key the batch call uses.
        wrapper(BaseNetWorkAllApi.CUSTOM_IMAGE_DEL, mapOf("userId" to userId, "ids" to id), customImageDelResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //批量删除，ids 以逗号分隔
    fun batchDelCustomImage(userId: Int, ids: String) {
        wrapper(BaseNetWorkAllApi.CUSTOM_IMAGE_DEL, mapOf("userId" to userId, "ids" to ids), customImageDelResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    private fun <T> objectBean(status: Int, msg: String?, data: T?): BaseObjectBean<T> {
        val bean = BaseObjectBean<T>()
        bean.status = status
        bean.msg = msg
        bean.data = data
        return bean
    }

    /**
     * Converts the callback's WrapperBean into the BaseObjectBean shape the first eight fields
     * use, taking status from code.
     */
    private fun <T> status(url: String, params: Map<String, Any?>?, result: MutableLiveData<BaseObjectBean<T>>, type: Type) {
        post<T>(url, params, type) { bean -> result.postValue(objectBean(bean.code, bean.msg, bean.data)) }
    }

    private fun <T> wrapper(url: String, params: Map<String, Any?>?, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        post<T>(url, params, type) { bean -> result.postValue(bean) }
    }

    /**
     * Shared transport: onResult runs once per request, with either the Gson-parsed reply on
     * success or a code -1 bean on error, and it decides what gets posted.
     */
    private fun <T> post(url: String, params: Map<String, Any?>?, type: Type, onResult: (WrapperBean<T>) -> Unit) {
        val request = EasyHttp.post(url)
        // Null values are skipped and the rest become strings, e.g. userId 5 is sent as "5".
        params?.forEach { (k, v) -> if (v != null) request.params(k, v.toString()) }
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                onResult(bean)
            }

            override fun onSuccess(t: String) {
                // The Type passed in decides which class Gson builds for data.
                onResult(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
