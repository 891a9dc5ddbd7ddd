/*
 * Fetches and stores the user's profile, and loads level details, service rules, signature texts
 * and one-tap greeting recommendations. It also toggles auto-greeting and do-not-disturb, all over
 * POST. Most calls go through post, which adds optional form params and attaches a callBack
 * object. callBack posts the parsed WrapperBean to an optional LiveData and, on success only,
 * first runs an optional onCode hook. getUserInfo and oneKeyHiGirl build their own requests: the
 * first parses into MinePersonalBean and saves the raw reply, the second sends a JSON body.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.base.BaseAppLication
import com.torteren.secondmoveliveproject.bean.GoddessServiceRuleBean
import com.torteren.secondmoveliveproject.bean.LevelDetailBean
import com.torteren.secondmoveliveproject.bean.LevelListDetailBean
import com.torteren.secondmoveliveproject.bean.MinePersonalBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.torteren.secondmoveliveproject.bean.onekeyHi.RecommendHiUserBean
import com.torteren.secondmoveliveproject.utils.helper.UserBeanHelper
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * 用户信息、等级、免打扰、一键搭讪推荐。结果都用 postValue 发出；请求失败时 code 为 -1，msg 是异常文字
 */
class UserInfoVM : ViewModel() {
    var userInfoResult = MutableLiveData<MinePersonalBean>()
    var selectLevelDetailResult = MutableLiveData<WrapperBean<LevelListDetailBean>>()
    var levelDetailResult = MutableLiveData<WrapperBean<LevelDetailBean>>()
    var goddessServiceRuleResult = MutableLiveData<WrapperBean<GoddessServiceRuleBean>>()
    var getFriendResult = MutableLiveData<WrapperBean<ArrayList<String>>>()
    var updateDisturbResult = MutableLiveData<WrapperBean<Boolean>>()
    var requestRecommendGirlResult = MutableLiveData<WrapperBean<ArrayList<RecommendHiUserBean>>>()
    var hiGirlResult = MutableLiveData<WrapperBean<Any>>()

    //个人信息，成功时同时存到本地
    @JvmOverloads
    fun getUserInfo(token: String? = null) {
        val request = EasyHttp.post(BaseNetWorkAllApi.APP_getMessage)
        if (!token.isNullOrEmpty()) {
            request.headers("token", token)
        }
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // The failure is written as JSON and parsed through Gson, so the error arrives as
                // a MinePersonalBean like a real reply, carrying code -1 and the exception
                // message.
                val error = JSONObject().put("code", -1).put("msg", e.message).toString()
                userInfoResult.postValue(Gson().fromJson(error, MinePersonalBean::class.java))
            }

            override fun onSuccess(t: String) {
                val bean = Gson().fromJson(t, MinePersonalBean::class.java)
                // Only a code-0 reply is saved, and it is stored as the raw response string t, not
                // the parsed bean.
                if (bean.code == 0) {
                    UserBeanHelper.saveUserBean(BaseAppLication.getAppContext(), t)
                }
                userInfoResult.postValue(bean)
            }
        })
    }

    //注册页的签名文案，存到 BaseAppLication.definitionList
    fun getDefinitionList() {
        // Results go to getFriendResult. The onCode hook runs before postValue, so definitionList
        // is already refilled when the value is posted.
        post(BaseNetWorkAllApi.DEFINITION_LIST, null, getFriendResult,
            object : TypeToken<WrapperBean<ArrayList<String>>>() {}.type) { bean ->
            if (bean.code == 0 && bean.data != null) {
                // Calling clear before addAll replaces the list rather than appending to it. A
                // failed request or null data leaves the previous list untouched.
                BaseAppLication.definitionList.clear()
                BaseAppLication.definitionList.addAll(bean.data)
            }
        }
    }

    //女用户自动搭讪开关
    fun automaticGreeting(isOpen: Boolean) {
        // result is null, so the reply is discarded and nothing is observed. The switch is sent as
        // "1" or "0".
        post<Any>(BaseNetWorkAllApi.AUTOMATIC_GREETING, mapOf("status" to if (isOpen) "1" else "0"), null,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //一键搭讪推荐列表
    fun getHiGirlList() {
        post(BaseNetWorkAllApi.RECOMMEND_HI_GIRL, null, requestRecommendGirlResult,
            object : TypeToken<WrapperBean<ArrayList<RecommendHiUserBean>>>() {}.type)
    }

    //一键搭讪，json 为推荐列表
    fun oneKeyHiGirl(json: String) {
        // upJson sends the recommendation list as a JSON body instead of form params, and callBack
        // is reused with no onCode.
        EasyHttp.post(BaseNetWorkAllApi.ONE_KEY_HI_GIRL).upJson(json).accessToken(true).timeStamp(true)
            .execute(callBack(hiGirlResult, object : TypeToken<WrapperBean<Any>>() {}.type, null))
    }

    //当前等级详情
    fun getCurrentLevelDetail() {
        post(BaseNetWorkAllApi.CURRENT_LEVEL_DETAIL, null, levelDetailResult,
            object : TypeToken<WrapperBean<LevelDetailBean>>() {}.type)
    }

    //某一等级详情，level 从 1 开始
    fun getSelectLevelDetail(level: Int) {
        post(BaseNetWorkAllApi.SELECT_LEVEL_DETAIL, mapOf("level" to level.toString()), selectLevelDetailResult,
            object : TypeToken<WrapperBean<LevelListDetailBean>>() {}.type)
    }

    fun getGoddessServiceRule() {
        post(BaseNetWorkAllApi.GODDESS_SERVICE_RULE, null, goddessServiceRuleResult,
            object : TypeToken<WrapperBean<GoddessServiceRuleBean>>() {}.type)
    }

    //免打扰：2 开启，1 关闭；data 为开启后的状态
    fun updateDisturb(isDisturb: String) {
        // The string is sent unchanged as isdisturb, and data comes back parsed as a Boolean.
        post(BaseNetWorkAllApi.UPDATE_DISTURB, mapOf("isdisturb" to isDisturb), updateDisturbResult,
            object : TypeToken<WrapperBean<Boolean>>() {}.type)
    }

    /**
     * params and result may be null. Null params sends no form fields, and a null result discards
     * the reply.
     */
    private fun <T> post(
        url: String, params: Map<String, String>?, result: MutableLiveData<WrapperBean<T>>?, type: Type,
        onCode: ((WrapperBean<T>) -> Unit)? = null
    ) {
        val request = EasyHttp.post(url)
        params?.forEach { (k, v) -> request.params(k, v) }
        request.accessToken(true).timeStamp(true).execute(callBack(result, type, onCode))
    }

    private fun <T> callBack(
        result: MutableLiveData<WrapperBean<T>>?, type: Type, onCode: ((WrapperBean<T>) -> Unit)?
    ) = object : SimpleCallBack<String>() {
        // onCode is not called on failure, so hooks such as the definitionList refill run only for
        // parsed replies.
        override fun onError(e: ApiException) {
            val bean = WrapperBean<T>()
            bean.code = -1
            bean.msg = e.message
            result?.postValue(bean)
        }

        override fun onSuccess(t: String) {
            val bean = Gson().fromJson<WrapperBean<T>>(t, type)
            onCode?.invoke(bean)
            result?.postValue(bean)
        }
    }
}
