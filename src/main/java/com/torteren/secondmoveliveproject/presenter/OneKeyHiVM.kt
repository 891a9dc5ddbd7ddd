/*
 * A ViewModel that wraps the server calls for one-key video or text chats, the users they can
 * target, and the groups used for targeting. Each public method sends one EasyHttp request and
 * gives the raw response string to a SimpleCallBack. On success, Gson parses it into a WrapperBean
 * that is posted to that method's own MutableLiveData. On error, a WrapperBean with code -1 and
 * the exception message is posted there instead. The two delete methods and oneKeyGroupList also
 * update local state through OneKeyHiHelper or CacheHelper, and only when the server returns code
 * 0.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyHiGroupBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.OneKeyUserList
import com.torteren.secondmoveliveproject.utils.helper.CacheHelper
import com.torteren.secondmoveliveproject.utils.helper.OneKeyHiHelper
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException

class OneKeyHiVM:ViewModel() {

    /**
     * There is one LiveData per request type, so observers of different calls never see each
     * other's results. Callbacks use postValue, which may be called from any thread. If several
     * posts arrive before the main thread runs, observers get only the last one.
     */
    var userListResult = MutableLiveData<WrapperBean<ArrayList<OneKeyUserList>>>()
    var oneKeyListResult = MutableLiveData<WrapperBean<ArrayList<OneKeyHiBean>>>()
    var addOneKeyHiResult = MutableLiveData<WrapperBean<Any>>()
    var delOneKeyHiResult = MutableLiveData<WrapperBean<Any>>()
    var oneKeyHiGroupSetResult = MutableLiveData<WrapperBean<Any>>()
    var oneKeyHiGroupSetNewResult = MutableLiveData<WrapperBean<Any>>()
    var oneKeyHiGroupListResult = MutableLiveData<WrapperBean<ArrayList<OneKeyHiGroupBean>>>()
    var delOneKeyHiGroupResult = MutableLiveData<WrapperBean<Any>>()
    var sendAllOneKeyHiResult = MutableLiveData<WrapperBean<Any>>()

    /***
     * 获取可以定向的 视频或 文本聊天列表用户
     */
    fun getOneKeyUserList() {
        // This call sends no body. The server decides which users can be targeted.
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_USER_LIST)
            .execute(object : SimpleCallBack<String>(){
                override fun onSuccess(t: String?) {
                    // The TypeToken keeps the full generic type
                    // WrapperBean<ArrayList<OneKeyUserList>>. Without it, Gson would build the
                    // list items as generic maps instead of OneKeyUserList objects.
                    val result = Gson().fromJson<WrapperBean<ArrayList<OneKeyUserList>>>(
                        t,
                        object : TypeToken<WrapperBean<ArrayList<OneKeyUserList>>>() {}.type
                    )
                    userListResult.postValue(result)

                }

                override fun onError(e: ApiException) {
                    // Code -1 marks a local request failure. Observers tell the two paths apart by
                    // code, since the success checks in this class treat 0 as success.
                    val result = WrapperBean<ArrayList<OneKeyUserList>>()
                    result.code = -1
                    result.msg = e.message
                    userListResult.postValue(result)
                }

            })
    }

    /**
     * 根据视频或文本的聊天id，获取单个视频或文本聊天 详情
     *
     */
    fun getOneKeyListInfo(params:HashMap<String,Any>) {
        // Gson turns the HashMap into a JSON object body. For example, a map holding id=5 is sent
        // as {"id":5}.
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_LIST_INFO)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<ArrayList<OneKeyHiBean>>()
                    result.code = -1
                    result.msg = e.message
                    oneKeyListResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<ArrayList<OneKeyHiBean>>>(
                        t,
                        object : TypeToken<WrapperBean<ArrayList<OneKeyHiBean>>>() {}.type
                    )
                    oneKeyListResult.postValue(result)
                }

            })
    }

    /**
     * 添加单个视频或文本聊天
     * @param params
     */
    fun oneKeyAdd(params:HashMap<String,Any>) {
        // A successful add changes no local state. Only the two delete methods and oneKeyGroupList
        // write through the helpers.
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_ADD)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    addOneKeyHiResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    addOneKeyHiResult.postValue(result)
                }

            })
    }

    /**
     * 删除单个视频或文本聊天
     * @param params
     */
    fun oneKeyDel(params:HashMap<String,Any>) {
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_DEL)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    delOneKeyHiResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    // Local cleanup runs only on code 0, so a failed server delete keeps the local
                    // ids. In Kotlin, params["id"].toString() gives "12" for an Int 12, and the
                    // text "null" if the key is missing.
                    if (result.code == 0){
                        OneKeyHiHelper.checkOneKeyHiIds(params["id"].toString())
                    }
                    delOneKeyHiResult.postValue(result)
                }

            })
    }

    /**
     * 视频或文本聊天 添加/编辑/删除 定向群组
     * @param params
     */
    fun oneKeyGroupSet(params:HashMap<String,Any>) {
        // The contents of params choose between add, edit and delete. A success here leaves
        // OneKeyHiHelper and the CacheHelper group copy untouched, because only oneKeyGroupList
        // rewrites that cache.
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_GROUP_SET)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    oneKeyHiGroupSetResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    oneKeyHiGroupSetResult.postValue(result)
                }

            })
    }

    /**
     * 到视频或文本聊天页面 ，刷新用于定向的群组
     * @param chatId
     */
    fun oneKeyGroupSetNew(chatId:Int) {
        // This is a GET, so chatId goes in the query string as text. For example, 7 becomes
        // chatId=7.
        EasyHttp
            .get(BaseNetWorkAllApi.ONE_KEY_GROUP_SET_NEW)
            .params("chatId",chatId.toString())
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    oneKeyHiGroupSetNewResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )
                    oneKeyHiGroupSetNewResult.postValue(result)
                }

            })
    }

    /**
     * 获取视频或文本聊天群组 列表
     */
    fun oneKeyGroupList() {
        // userId is read from the stored user bean each time the method is called, so the request
        // always uses the user logged in at call time.
        val map = HashMap<String,Any>()
        map["userId"] = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_GROUP_LIST_INFO)
            .upJson(Gson().toJson(map))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<ArrayList<OneKeyHiGroupBean>>()
                    result.code = -1
                    result.msg = e.message
                    oneKeyHiGroupListResult.postValue(result)
                    // A network failure clears the cached group JSON to an empty string, so no
                    // stale group list stays in local storage.
                    CacheHelper.setSpOneKeyHi("")
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<ArrayList<OneKeyHiGroupBean>>>(
                        t,
                        object : TypeToken<WrapperBean<ArrayList<OneKeyHiGroupBean>>>() {}.type
                    )
                    // Only result.data, the group list, is serialized back into the cache, not the
                    // whole wrapper. Any non-zero code clears the cache, the same as the error
                    // path. The cache is written before postValue, so an observer that reads
                    // CacheHelper when the value arrives sees the same list.
                    if (result.code == 0){
                        CacheHelper.setSpOneKeyHi(Gson().toJson(result.data))
                    }else{
                        CacheHelper.setSpOneKeyHi("")
                    }


                    oneKeyHiGroupListResult.postValue(result)
                }

            })
    }

    /**
     * 删除定向群组
     *
     * @param id 该参数 需要去  OneKeyHiVM.oneKeyGroupList() 中获取到
     */
    fun oneKeyGroupDel(id:Int) {
        val map = HashMap<String,Any>()
        map["userId"] = UserBeanHelper.getUserBean(BaseAppLication.getAppContext()).data.id
        // Both userId and the group id are sent. The id is expected to come from a group returned
        // by oneKeyGroupList.
        map["id"] = id
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_GROUP_DEL)
            .upJson(Gson().toJson(map))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    delOneKeyHiGroupResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )

                    if (result.code == 0){
                        // The local group cleanup uses the id argument captured from the call, not
                        // anything in the response. It runs only when the server reports code 0.
                        OneKeyHiHelper.checkOneKeyHiGroupId(id)
                    }
                    delOneKeyHiGroupResult.postValue(result)
                }

            })
    }

    /**
     * 发送全部视频或文本聊天
     *
     * @param params
     */
    fun oneKeyHiSendAll(params:HashMap<String,Any>) {
        // params is forwarded to the server unchanged as the JSON body. The result is only posted
        // to sendAllOneKeyHiResult.
        EasyHttp
            .post(BaseNetWorkAllApi.ONE_KEY_SEND_ALL)
            .upJson(Gson().toJson(params))
            .execute(object : SimpleCallBack<String>(){
                override fun onError(e: ApiException) {
                    val result = WrapperBean<Any>()
                    result.code = -1
                    result.msg = e.message
                    sendAllOneKeyHiResult.postValue(result)
                }

                override fun onSuccess(t: String?) {
                    val result = Gson().fromJson<WrapperBean<Any>>(
                        t,
                        object : TypeToken<WrapperBean<Any>>() {}.type
                    )

                    // Sending to everyone changes no local cache or helper state. The parsed
                    // wrapper is posted whatever its code.
                    sendAllOneKeyHiResult.postValue(result)
                }

            })
    }
}
