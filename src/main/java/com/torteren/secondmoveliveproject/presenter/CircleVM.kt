/*
 * Sends the circle feature's server requests and publishes the replies to LiveData fields. Public
 * methods either build a parameter map and call post, which sends form fields, or hand a bean to
 * postJson, which sends it as a JSON body; both pass callBack to execute. callBack parses the
 * reply with the given Type or builds a code -1 bean, runs an optional onCode hook on it, then
 * posts it to the result field if one was given. circleBrowser and readNotice pass no result
 * field, so their replies go nowhere. Some fields are fed by two methods, so their observer sees
 * whichever reply arrived last.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.circle.CircleBean
import com.torteren.secondmoveliveproject.bean.circle.CircleCommentBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicBean
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicRequest
import com.torteren.secondmoveliveproject.bean.circle.CircleDynamicTabBean
import com.torteren.secondmoveliveproject.bean.circle.CircleGuardBean
import com.torteren.secondmoveliveproject.bean.circle.CircleMember
import com.torteren.secondmoveliveproject.bean.circle.CircleOrderBean
import com.torteren.secondmoveliveproject.bean.circle.CircleSearchBean
import com.torteren.secondmoveliveproject.bean.circle.CircleUnlockWXBean
import com.torteren.secondmoveliveproject.bean.circle.CircleVisitorBean
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 圈子：创建、资料、加入、成员、动态、评论、守护、解锁、订单、访客。
 * 结果都用 postValue 发出；请求失败时 code 为 -1，msg 是异常文字。支付类接口的 data 原样交给页面去解析
 */
class CircleVM : ViewModel() {
    /**
     * Each field holds the latest reply for its call. updateCircleResult, circleListResult and
     * circleDynamicTopResult are each fed by two methods.
     */
    var createCircleResult = MutableLiveData<WrapperBean<CircleBean>>()
    var updateCircleResult = MutableLiveData<WrapperBean<CircleBean>>()
    var circleDetailResult = MutableLiveData<WrapperBean<CircleBean>>()
    var circleListResult = MutableLiveData<WrapperBean<ArrayList<CircleBean>>>()
    var circleUpdateListResult = MutableLiveData<WrapperBean<ArrayList<CircleBean>>>()
    var myAllCircleListResult = MutableLiveData<WrapperBean<ArrayList<CircleBean>>>()
    /**
     * Private, so Kotlin makes no getter for it and getMyLookResult can use that name without a
     * clash.
     */
    private val myLookResult = MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>>()
    var searchCircleListResult = MutableLiveData<WrapperBean<CircleBean>>()
    var searchUserResult = MutableLiveData<WrapperBean<CircleSearchBean>>()

    @JvmField
    var circleTabResult = MutableLiveData<WrapperBean<ArrayList<String>>>()
    var circleDynamicTabResult = MutableLiveData<WrapperBean<ArrayList<CircleDynamicTabBean>>>()
    var circleAuthenticationResult = MutableLiveData<WrapperBean<Any>>()
    var disbandCircleGetCodeResult = MutableLiveData<WrapperBean<Any>>()
    var quitCircleFreeResult = MutableLiveData<WrapperBean<Any>>()
    var noticeUpdateResult = MutableLiveData<WrapperBean<Any>>()
    var circleJoinFreeResult = MutableLiveData<WrapperBean<Any>>()
    var circleJoinPayResult = MutableLiveData<WrapperBean<Any>>()

    var circleMemberListResult = MutableLiveData<WrapperBean<ArrayList<CircleMember>>>()
    var memberStateResult = MutableLiveData<WrapperBean<Any>>()
    var memberRoleResult = MutableLiveData<WrapperBean<Any>>()
    var memberDelResult = MutableLiveData<WrapperBean<Any>>()

    var circleDynamicListResult = MutableLiveData<WrapperBean<ArrayList<CircleDynamicBean>>>()
    var circleDynamicDetailResult = MutableLiveData<WrapperBean<CircleDynamicBean>>()
    var releaseDynamicResult = MutableLiveData<WrapperBean<Any>>()
    var circleDeleteDynamicResult = MutableLiveData<WrapperBean<Any>>()
    var circleDynamicTopResult = MutableLiveData<WrapperBean<Any>>()
    var circleDynamicLikeResult = MutableLiveData<WrapperBean<String>>()
    var circleDynamicLikeCancelResult = MutableLiveData<WrapperBean<Any>>()
    var circleBrowseResult = MutableLiveData<WrapperBean<Any>>()
    var circleDynamicPayResult = MutableLiveData<WrapperBean<Any>>()
    var circleDynamicCommentResult = MutableLiveData<WrapperBean<Any>>()
    var circleDynamicCommentListResult = MutableLiveData<WrapperBean<ArrayList<CircleCommentBean>>>()
    var circleDynamicCommentLikeResult = MutableLiveData<WrapperBean<Any>>()
    var circleDynamicCommentLikeCancelResult = MutableLiveData<WrapperBean<Any>>()

    var circleGuardRankingResult = MutableLiveData<WrapperBean<ArrayList<CircleGuardBean>>>()
    var circleGuardModifyResult = MutableLiveData<WrapperBean<Any>>()
    var circleUnlockGuardPayResult = MutableLiveData<WrapperBean<Any>>()
    var circleUnlockWXResult = MutableLiveData<WrapperBean<CircleUnlockWXBean>>()
    var circleUnlockWXPayResult = MutableLiveData<WrapperBean<Any>>()
    var circleOrderResult = MutableLiveData<WrapperBean<ArrayList<CircleOrderBean>>>()
    var visitorResult = MutableLiveData<WrapperBean<ArrayList<CircleVisitorBean>>>()

    //创建圈子，data 为新圈子
    fun createCircle(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_CREATE, map, createCircleResult, object : TypeToken<WrapperBean<CircleBean>>() {}.type)
    }

    //改圈子资料（只传要改的字段），data 为改后的圈子
    fun updateCircleProfile(map: Map<String, Any?>) {
        // A null entry in the map is skipped by post, so that field is left out of the request.
        post(BaseNetWorkAllApi.CIRCLE_UPDATE_PROFILE, map, updateCircleResult, object : TypeToken<WrapperBean<CircleBean>>() {}.type)
    }

    //改圈子资料（整个圈子）
    fun updateCircleProfile(bean: CircleBean) {
        // Sends the whole CircleBean as JSON instead of form fields; replies land in the same
        // updateCircleResult as the map overload.
        postJson(BaseNetWorkAllApi.CIRCLE_UPDATE_PROFILE, bean, updateCircleResult, object : TypeToken<WrapperBean<CircleBean>>() {}.type)
    }

    fun getCircleDetail(userId: String, id: String) {
        post(BaseNetWorkAllApi.CIRCLE_DETAIL, mapOf("userId" to userId, "id" to id), circleDetailResult,
            object : TypeToken<WrapperBean<CircleBean>>() {}.type)
    }

    //浏览圈子（记访客）
    fun circleBrowser(id: String) {
        // No LiveData is given, so the reply, success or failure, reaches no observer. The user id
        // comes from the stored login user.
        post<Any>(BaseNetWorkAllApi.CIRCLE_BROWSER, mapOf("id" to id, "userId" to loginUserId()), null, anyType)
    }

    //我创建 / 加入的圈子列表
    fun getCircleList(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_LIST, map, circleListResult, object : TypeToken<WrapperBean<ArrayList<CircleBean>>>() {}.type)
    }

    //推荐圈子，结果同 circleListResult
    fun getCircleRecommendList() {
        // Feeds circleListResult, the same field as getCircleList, so a page that makes both calls
        // sees the later reply.
        post(BaseNetWorkAllApi.CIRCLE_RECOMMEND_LIST, mapOf("userId" to loginUserId()), circleListResult,
            object : TypeToken<WrapperBean<ArrayList<CircleBean>>>() {}.type)
    }

    //升级消息里的圈子
    fun getCircleUpdateList(page: Int, pageSize: Int) {
        // page and pageSize are sent as strings by post. The user id is the logged-in one, not a
        // parameter.
        post(BaseNetWorkAllApi.CIRCLE_UPDATE_LIST, mapOf("page" to page, "pageSize" to pageSize, "userId" to loginUserId()),
            circleUpdateListResult, object : TypeToken<WrapperBean<ArrayList<CircleBean>>>() {}.type)
    }

    //我所在的全部圈子（发动态时选圈子）
    fun myAllCircle() {
        post(BaseNetWorkAllApi.CIRCLE_MY_ALL, mapOf("userId" to loginUserId()), myAllCircleListResult,
            object : TypeToken<WrapperBean<ArrayList<CircleBean>>>() {}.type)
    }

    //我看过的圈子
    fun myLookCircle(page: Int, pageSize: Int, userId: String) {
        // Unlike several list calls here, the user id comes from the caller. The reply goes to the
        // private myLookResult.
        post(BaseNetWorkAllApi.CIRCLE_MY_LOOK, mapOf("page" to page, "pageSize" to pageSize, "userId" to userId),
            myLookResult, object : TypeToken<WrapperBean<ArrayList<CircleVisitorBean>>>() {}.type)
    }

    fun getMyLookResult() = myLookResult

    //按圈号搜圈子，同时按号搜用户：圈子给 searchCircleListResult（没有时 id 为 0），用户给 searchUserResult
    fun searchAll(map: Map<String, Any?>) {
        // searchUserResult is the main target, and the onCode hook splits out the circle. The hook
        // runs before callBack posts the bean. It first posts the group to searchCircleListResult,
        // then patches the bean that searchUserResult will receive. Example: a code 0 reply with
        // no user list reaches searchUserResult with an empty list, while a code -1 reply keeps
        // null data.
        post(BaseNetWorkAllApi.CIRCLE_SEARCH_ALL, map, searchUserResult,
            object : TypeToken<WrapperBean<CircleSearchBean>>() {}.type) { bean ->
            val circle = WrapperBean<CircleBean>()
            circle.code = bean.code
            circle.msg = bean.msg
            // A blank CircleBean replaces a missing group, so observers of searchCircleListResult
            // never get null data.
            circle.data = bean.data?.group ?: CircleBean()
            searchCircleListResult.postValue(circle)
            // Only code 0 replies are patched; an error bean keeps null data.
            if (bean.data?.user == null && bean.code == 0) {
                bean.data = bean.data ?: CircleSearchBean()
                bean.data.user = ArrayList()
            }
        }
    }

    //圈子标签
    fun getCircleTab() {
        // Null params: the request carries only what the accessToken and timeStamp options add.
        post(BaseNetWorkAllApi.CIRCLE_TAB, null, circleTabResult, object : TypeToken<WrapperBean<ArrayList<String>>>() {}.type)
    }

    fun getCircleTabResult() = circleTabResult

    //某圈子的动态标签
    fun getCircleDynamicTab(id: String) {
        // The circle id is sent under the groupId key.
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_TAB, mapOf("groupId" to id), circleDynamicTabResult,
            object : TypeToken<WrapperBean<ArrayList<CircleDynamicTabBean>>>() {}.type)
    }

    //申请成为圈主
    fun circleMasterAuthentication(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_MASTER_AUTHENTICATION, map, circleAuthenticationResult, anyType)
    }

    //解散圈子前给手机号发验证码
    fun disbandCircleGetCode(phone: String) {
        post(BaseNetWorkAllApi.CIRCLE_DISBAND_CODE, mapOf("phone" to phone), disbandCircleGetCodeResult, anyType)
    }

    //退出圈子；圈主解散时带验证码
    @JvmOverloads
    fun quitCircle(id: String, userId: String, code: String = "") {
        // @JvmOverloads gives Java callers a two-argument form. The default code is not null, so
        // post still sends a code field.
        post(BaseNetWorkAllApi.CIRCLE_QUIT, mapOf("id" to id, "userId" to userId, "code" to code), quitCircleFreeResult, anyType)
    }

    //改公告
    fun modifyNotice(id: String, userId: String, title: String, content: String) {
        post(BaseNetWorkAllApi.CIRCLE_NOTICE_UPDATE,
            mapOf("id" to id, "userId" to userId, "noticeTitle" to title, "noticeContent" to content), noticeUpdateResult, anyType)
    }

    //公告已读
    fun readNotice(id: String, userId: String) {
        // Fire-and-forget like circleBrowser: the read mark's reply is not published.
        post<Any>(BaseNetWorkAllApi.CIRCLE_NOTICE_READ, mapOf("id" to id, "userId" to userId), null, anyType)
    }

    fun joinCircleFree(id: String, userId: String) {
        post(BaseNetWorkAllApi.CIRCLE_JOIN_FREE, mapOf("id" to id, "userId" to userId), circleJoinFreeResult, anyType)
    }

    //付费进圈：payType 1 支付宝，2 微信
    fun joinCirclePay(id: String, userId: String, payType: Int) {
        post(BaseNetWorkAllApi.CIRCLE_JOIN_PAY, mapOf("id" to id, "userId" to userId, "payType" to payType), circleJoinPayResult, anyType)
    }

    fun circleMemberList(id: String, userId: String) {
        post(BaseNetWorkAllApi.CIRCLE_MEMBER_LIST, mapOf("id" to id, "userId" to userId), circleMemberListResult,
            object : TypeToken<WrapperBean<ArrayList<CircleMember>>>() {}.type)
    }

    //拉黑 1 / 取消拉黑 2
    fun memberStatusModify(id: String, userId: String, memberId: String, state: Int) {
        post(BaseNetWorkAllApi.CIRCLE_MEMBER_STATE,
            mapOf("id" to id, "userId" to userId, "memberId" to memberId, "state" to state), memberStateResult, anyType)
    }

    //成员角色：1 普通成员，3 管理员，4 合伙人
    fun memberRoleModify(id: String, userId: String, memberId: String, role: Int) {
        post(BaseNetWorkAllApi.CIRCLE_MEMBER_ROLE,
            mapOf("id" to id, "userId" to userId, "memberId" to memberId, "role" to role), memberRoleResult, anyType)
    }

    fun memberDel(id: String, userId: String, memberId: String) {
        post(BaseNetWorkAllApi.CIRCLE_MEMBER_DEL, mapOf("id" to id, "userId" to userId, "memberId" to memberId), memberDelResult, anyType)
    }

    fun getCircleDynamicList(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIST, map, circleDynamicListResult,
            object : TypeToken<WrapperBean<ArrayList<CircleDynamicBean>>>() {}.type)
    }

    fun getCircleDynamicDetail(map: Map<String, Any?>) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DETAIL, map, circleDynamicDetailResult,
            object : TypeToken<WrapperBean<CircleDynamicBean>>() {}.type)
    }

    fun releaseDynamic(bean: CircleDynamicRequest) {
        // Gson serializes the whole request bean into the body; by Gson's default, null fields are
        // left out of the JSON.
        postJson(BaseNetWorkAllApi.CIRCLE_DYNAMIC_RELEASE, bean, releaseDynamicResult, anyType)
    }

    @JvmOverloads
    fun circleDeleteDynamic(id: String, userId: String = loginUserId()) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_DEL, mapOf("id" to id, "userId" to userId), circleDeleteDynamicResult, anyType)
    }

    //置顶：2 置顶，1 取消
    fun circleDynamicTop(id: String, userId: String, isTop: Int) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_TOP, mapOf("id" to id, "userId" to userId, "isTop" to isTop), circleDynamicTopResult, anyType)
    }

    //加精：2 加精，1 取消；结果同置顶（都要重拉列表）
    fun circleDynamicRecommend(id: String, userId: String, isEssence: Int) {
        // Posts to circleDynamicTopResult like circleDynamicTop, so that observer cannot tell a
        // pin reply from an essence reply.
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_ESSENCE, mapOf("id" to id, "userId" to userId, "isEssence" to isEssence),
            circleDynamicTopResult, anyType)
    }

    //点赞，data 为新的点赞状态
    fun circleDynamicLike(id: String, userId: String, type: Int) {
        // Only this like call reads data as a String; the cancel call below uses anyType.
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE, mapOf("id" to id, "userId" to userId, "type" to type), circleDynamicLikeResult,
            object : TypeToken<WrapperBean<String>>() {}.type)
    }

    fun circleDynamicLikeCancel(id: String, userId: String, type: Int) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_LIKE_CANCEL, mapOf("id" to id, "userId" to userId, "type" to type),
            circleDynamicLikeCancelResult, anyType)
    }

    //动态浏览数 +1
    fun circleBrowse(id: Int) {
        // id is an Int here, unlike the String ids of the other dynamic calls; it is sent as its
        // decimal string.
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_BROWSE, mapOf("id" to id, "userId" to loginUserId()), circleBrowseResult, anyType)
    }

    //解锁付费动态：payType 1 支付宝，2 微信
    fun circleDynamicPay(id: String, userId: String, payType: Int) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_PAY, mapOf("id" to id, "userId" to userId, "payType" to payType),
            circleDynamicPayResult, anyType)
    }

    //评论：文字或图片，另一个传空；回复某条评论时带上它的作者和 id
    @JvmOverloads
    fun circleDynamicComment(
        id: String, userId: String, content: String, image: String, replyUserId: Int? = null, replyId: Int? = null
    ) {
        // replyUserId and replyId default to null, and post skips null values, so a top-level
        // comment omits both fields.
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_COMMENT, mapOf("id" to id, "userId" to userId, "content" to content, "image" to image,
            "replyUserId" to replyUserId, "replyId" to replyId), circleDynamicCommentResult, anyType)
    }

    fun circleDynamicCommentList(id: String, userId: String, page: Int) {
        post(BaseNetWorkAllApi.CIRCLE_DYNAMIC_COMMENT_LIST, mapOf("id" to id, "userId" to userId, "page" to page),
            circleDynamicCommentListResult, object : TypeToken<WrapperBean<ArrayList<CircleCommentBean>>>() {}.type)
    }

    fun circleDynamicCommentLike(id: String, userId: String, type: Int) {
        post(BaseNetWorkAllApi.CIRCLE_COMMENT_LIKE, mapOf("id" to id, "userId" to userId, "type" to type),
            circleDynamicCommentLikeResult, anyType)
    }

    fun circleDynamicCommentLikeCancel(id: String, userId: String, type: Int) {
        post(BaseNetWorkAllApi.CIRCLE_COMMENT_LIKE_CANCEL, mapOf("id" to id, "userId" to userId, "type" to type),
            circleDynamicCommentLikeCancelResult, anyType)
    }

    fun circleGuardRanking(id: String, userId: String) {
        post(BaseNetWorkAllApi.CIRCLE_GUARD_RANKING, mapOf("id" to id, "userId" to userId), circleGuardRankingResult,
            object : TypeToken<WrapperBean<ArrayList<CircleGuardBean>>>() {}.type)
    }

    //守护设置：openGuard 开关，月 / 年 / 永久价格
    fun circleGuardModify(id: String, userId: String, openGuard: Int, month: String, year: String, forever: String) {
        // Parameter names differ from the form keys. openGuard is sent as guardState, and month,
        // year and forever go out as vipMonth, vipYear and vipEternity. The prices are passed
        // through as strings unchanged.
        post(BaseNetWorkAllApi.CIRCLE_GUARD_MODIFY, mapOf("id" to id, "userId" to userId, "guardState" to openGuard,
            "vipMonth" to month, "vipYear" to year, "vipEternity" to forever), circleGuardModifyResult, anyType)
    }

    //购买守护：vipModel 1 一月，2 十二月，3 永久
    fun circleUnlockGuardPay(id: String, userId: String, payType: Int, vipModel: Int) {
        post(BaseNetWorkAllApi.CIRCLE_GUARD_PAY, mapOf("id" to id, "userId" to userId, "payType" to payType, "vipModel" to vipModel),
            circleUnlockGuardPayResult, anyType)
    }

    //圈主联系方式是否已解锁
    fun circleUnlockWXStatus(userId: String, id: String) {
        post(BaseNetWorkAllApi.CIRCLE_WX_STATUS, mapOf("userId" to userId, "id" to id), circleUnlockWXResult,
            object : TypeToken<WrapperBean<CircleUnlockWXBean>>() {}.type)
    }

    fun circleUnlockWXPay(id: String, userId: String, payType: Int) {
        post(BaseNetWorkAllApi.CIRCLE_WX_PAY, mapOf("id" to id, "userId" to userId, "payType" to payType), circleUnlockWXPayResult, anyType)
    }

    fun circleOrder(page: Int, pageSize: Int, userId: String, id: String) {
        // Paged list: page and pageSize go out as strings, and the caller supplies both the user
        // id and the circle id.
        post(BaseNetWorkAllApi.CIRCLE_ORDER, mapOf("page" to page, "pageSize" to pageSize, "userId" to userId, "id" to id),
            circleOrderResult, object : TypeToken<WrapperBean<ArrayList<CircleOrderBean>>>() {}.type)
    }

    fun visitorCircle(page: Int, pageSize: Int, userId: String, id: String) {
        post(BaseNetWorkAllApi.CIRCLE_VISITOR, mapOf("page" to page, "pageSize" to pageSize, "userId" to userId, "id" to id),
            visitorResult, object : TypeToken<WrapperBean<ArrayList<CircleVisitorBean>>>() {}.type)
    }

    /**
     * One Type shared by every call whose reply data is not read as a specific class; Gson then
     * fills data with generic maps, lists or primitives from the JSON.
     */
    private val anyType: Type = object : TypeToken<WrapperBean<Any>>() {}.type

    /**
     * Reads the stored user through UserBeanHelper. If the user, its data or its id is null, the
     * result is an empty string, which post still sends.
     */
    private fun loginUserId(): String =
        UserBeanHelper.getUserBean(BaseAppLication.getAppContext())?.data?.id?.toString() ?: ""

    /**
     * Form-encoded path: params and result may be null, and onCode lets a caller see the bean
     * before it is posted.
     */
    private fun <T> post(
        url: String, params: Map<String, Any?>?, result: MutableLiveData<WrapperBean<T>>?, type: Type,
        onCode: ((WrapperBean<T>) -> Unit)? = null
    ) {
        val request = EasyHttp.post(url)
        // Null values are skipped and other values are sent via toString, so an Int 20 becomes
        // "20".
        params?.forEach { (k, v) -> if (v != null) request.params(k, v.toString()) }
        request.accessToken(true).timeStamp(true).execute(callBack(result, type, onCode))
    }

    /**
     * JSON path: the whole bean goes into the body via Gson, and no form fields are added.
     */
    private fun <T> postJson(url: String, bean: Any, result: MutableLiveData<WrapperBean<T>>?, type: Type) {
        EasyHttp.post(url).upJson(Gson().toJson(bean)).accessToken(true).timeStamp(true)
            .execute(callBack(result, type, null))
    }

    /**
     * Builds the callback that both post and postJson use. In both branches onCode runs before
     * postValue, which searchAll relies on.
     */
    private fun <T> callBack(
        result: MutableLiveData<WrapperBean<T>>?, type: Type, onCode: ((WrapperBean<T>) -> Unit)?
    ) = object : SimpleCallBack<String>() {
        override fun onError(e: ApiException) {
            // The error bean also goes through onCode, so a hook must cope with null data.
            val bean = WrapperBean<T>()
            bean.code = -1
            bean.msg = e.message
            onCode?.invoke(bean)
            result?.postValue(bean)
        }

        override fun onSuccess(t: String) {
            // The Type chosen by the caller decides the class Gson builds for data.
            val bean = Gson().fromJson<WrapperBean<T>>(t, type)
            onCode?.invoke(bean)
            result?.postValue(bean)
        }
    }
}
