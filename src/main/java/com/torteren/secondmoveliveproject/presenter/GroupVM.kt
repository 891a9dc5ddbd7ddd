/*
 * Sends one POST per group action and publishes each reply to that action's own LiveData field.
 * The public methods differ only in endpoint, parameter names and TypeToken. All of them go
 * through post, which adds the string params and requests the access token and timestamp. post
 * then posts either the parsed WrapperBean or one built locally with code -1 and the exception
 * message. Nothing is cached, so every call starts a fresh request.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.group.GroupInfoBean
import com.torteren.secondmoveliveproject.bean.group.GroupMember
import com.torteren.secondmoveliveproject.bean.group.GroupPreviewBean
import com.torteren.secondmoveliveproject.bean.group.GroupStatisticsBean
import com.torteren.secondmoveliveproject.bean.group.JoinGroupCheckBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 群（店铺）：资料、预览、加入（免费/付费）、退出、成员管理、入群审核、公告、统计。
 * 请求失败时 code 为 -1，msg 是异常文字
 */
class GroupVM : ViewModel() {
    /**
     * Each field is a var. Replacing one after a screen has started observing leaves that observer
     * on the old instance, which no longer receives results.
     */
    var groupInfoResult = MutableLiveData<WrapperBean<GroupInfoBean>>()
    var groupPreviewInfoResult = MutableLiveData<WrapperBean<GroupPreviewBean>>()
    var groupJoinFreeResult = MutableLiveData<WrapperBean<Any>>()
    var groupJoinPayResult = MutableLiveData<WrapperBean<Any>>()
    var quitGroupResult = MutableLiveData<WrapperBean<Any>>()
    var joinGroupApplyListResult = MutableLiveData<WrapperBean<ArrayList<JoinGroupCheckBean>>>()
    var agreeJoinResult = MutableLiveData<WrapperBean<Any>>()
    var rejectJoinResult = MutableLiveData<WrapperBean<Any>>()
    var groupMemberListResult = MutableLiveData<WrapperBean<ArrayList<GroupMember>>>()
    var forbidSpeakResult = MutableLiveData<WrapperBean<Any>>()
    var liftForbidSpeakResult = MutableLiveData<WrapperBean<Any>>()
    var memberDelResult = MutableLiveData<WrapperBean<Any>>()
    var noticeUpdateResult = MutableLiveData<WrapperBean<Any>>()
    var groupInfoModifyResult = MutableLiveData<WrapperBean<Any>>()
    /**
     * The reply is parsed as WrapperBean<Int>, so data holds the pending count as an Int.
     */
    var groupApplyNumResult = MutableLiveData<WrapperBean<Int>>()
    var groupStatisticsResult = MutableLiveData<WrapperBean<GroupStatisticsBean>>()

    //群资料，shortId 为群号
    fun groupInfo(shortId: String) {
        post(BaseNetWorkAllApi.GROUP_INFO, mapOf("shortId" to shortId), groupInfoResult,
            object : TypeToken<WrapperBean<GroupInfoBean>>() {}.type)
    }

    //预览：在线成员、收益、签到列表
    fun getGroupPreviewDetail(userId: String, groupId: String, page: Int) {
        post(BaseNetWorkAllApi.GROUP_PREVIEW_DETAIL, mapOf("userId" to userId, "groupId" to groupId, "page" to page.toString()),
            groupPreviewInfoResult, object : TypeToken<WrapperBean<GroupPreviewBean>>() {}.type)
    }

    fun joinFree(shortId: String) {
        post(BaseNetWorkAllApi.GROUP_JOIN_FREE, mapOf("shortId" to shortId), groupJoinFreeResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //付费加入，payType 1 支付宝 2 微信；data 为支付参数
    fun joinPay(shortId: String, payType: Int) {
        // payType is sent as its decimal string, so 2 becomes "2". The payment parameters come
        // back untyped in data because the TypeToken uses Any.
        post(BaseNetWorkAllApi.GROUP_JOIN_PAY, mapOf("shortId" to shortId, "payType" to payType.toString()), groupJoinPayResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //退出，id 为群的数字 id
    fun quitGroup(groupId: String) {
        // Here groupId is a String passed through as is, while applyJoinGroupList and
        // groupApplyNum take an Int and convert it with toString. Both reach the server as the
        // same kind of form string.
        post(BaseNetWorkAllApi.GROUP_QUIT, mapOf("groupId" to groupId), quitGroupResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //入群申请列表
    fun applyJoinGroupList(groupId: Int, page: Int) {
        post(BaseNetWorkAllApi.GROUP_APPLY_LIST, mapOf("groupId" to groupId.toString(), "page" to page.toString()),
            joinGroupApplyListResult, object : TypeToken<WrapperBean<ArrayList<JoinGroupCheckBean>>>() {}.type)
    }

    fun agreeJoinGroup(id: Int) {
        // Agree and reject each post to their own field, so a screen can tell which action a reply
        // belongs to. Only the id is sent.
        post(BaseNetWorkAllApi.GROUP_APPLY_AGREE, mapOf("id" to id.toString()), agreeJoinResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun rejectJoinGroup(id: Int) {
        post(BaseNetWorkAllApi.GROUP_APPLY_REJECT, mapOf("id" to id.toString()), rejectJoinResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun groupMemberList(groupId: String, userId: String) {
        post(BaseNetWorkAllApi.GROUP_MEMBER_LIST, mapOf("groupId" to groupId, "userId" to userId), groupMemberListResult,
            object : TypeToken<WrapperBean<ArrayList<GroupMember>>>() {}.type)
    }

    //禁言；position 为列表中的行
    fun forbidSpeak(groupId: String, userId: String, memberId: String, type: String, position: Int) {
        // type is forwarded unchanged as a form field.
        post(BaseNetWorkAllApi.GROUP_FORBID_SPEAK, mapOf("groupId" to groupId, "userId" to userId, "memberId" to memberId, "type" to type),
            forbidSpeakResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun liftForbidSpeak(groupId: String, userId: String, memberId: String, position: Int) {
        post(BaseNetWorkAllApi.GROUP_LIFT_FORBID_SPEAK, mapOf("groupId" to groupId, "userId" to userId, "memberId" to memberId),
            liftForbidSpeakResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun memberDel(groupId: String, userId: String, memberId: String) {
        post(BaseNetWorkAllApi.GROUP_MEMBER_DEL, mapOf("groupId" to groupId, "userId" to userId, "memberId" to memberId),
            memberDelResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun modifyNotice(groupId: String, userId: String, title: String, content: String) {
        post(BaseNetWorkAllApi.GROUP_NOTICE_MODIFY,
            mapOf("groupId" to groupId, "userId" to userId, "noticeTitle" to title, "noticeContent" to content),
            noticeUpdateResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun groupInfoModify(map: HashMap<String, Any>) {
        // Every value is turned into a form string with toString: an Int 5 is sent as "5", a
        // Boolean true as "true". Keys pass through unchanged.
        post(BaseNetWorkAllApi.GROUP_INFO_MODIFY, map.mapValues { it.value.toString() }, groupInfoModifyResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //待审核的入群申请数
    fun groupApplyNum(groupId: Int) {
        post(BaseNetWorkAllApi.GROUP_APPLY_NUM, mapOf("groupId" to groupId.toString()), groupApplyNumResult,
            object : TypeToken<WrapperBean<Int>>() {}.type)
    }

    fun groupStatistics(map: HashMap<String, Any>) {
        // Uses the same toString conversion as groupInfoModify, and the reply is parsed as
        // GroupStatisticsBean.
        post(BaseNetWorkAllApi.GROUP_STATISTICS, map.mapValues { it.value.toString() }, groupStatisticsResult, object : TypeToken<WrapperBean<GroupStatisticsBean>>() {}.type)
    }

    /**
     * Each map entry becomes one form param, and the raw String reply is parsed with the passed
     * Type because T is erased at runtime.
     */
    private fun <T> post(url: String, params: Map<String, String>, result: MutableLiveData<WrapperBean<T>>, type: Type) {
        val request = EasyHttp.post(url)
        params.forEach { (k, v) -> request.params(k, v) }
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                val bean = WrapperBean<T>()
                bean.code = -1
                bean.msg = e.message
                // A failure arrives through the same field as a reply, with code -1 and the
                // exception text, so observers must check code rather than expect a separate error
                // channel.
                result.postValue(bean)
            }

            override fun onSuccess(t: String) {
                // postValue can be called from a background thread. If two replies arrive before
                // the main thread runs, observers see only the later one.
                result.postValue(Gson().fromJson<WrapperBean<T>>(t, type))
            }
        })
    }
}
