/*
 * Runs the article network requests. Each public function packs its arguments into a map and calls
 * post, which sends them with accessToken(true) and timeStamp(true), parses the reply with Gson
 * into the given type and posts it to that function's LiveData field. Observers keep reading the
 * same field, so a newer reply replaces an older one of the same kind, and several replies
 * arriving before the main thread runs may reach observers only as the last one.
 */
package com.torteren.secondmoveliveproject.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torteren.secondmoveliveproject.bean.ArticleCommentBean
import com.torteren.secondmoveliveproject.bean.ArticleModel
import com.torteren.secondmoveliveproject.bean.ArticleTypeBean
import com.torteren.secondmoveliveproject.bean.DynamicBean
import com.torteren.secondmoveliveproject.bean.WrapperBean
import com.tencent.RxRetrofitHttp.EasyHttp
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack
import com.tencent.RxRetrofitHttp.exception.ApiException
import java.lang.reflect.Type

/**
 * 文章：列表、详情、浏览、点赞、评论、分类、投稿。
 * 每个请求一个 LiveData，结果为接口的 code / msg / data；请求失败时 code 为 -1
 */
class ArticleVM : ViewModel() {
    var articleListResult = MutableLiveData<WrapperBean<ArrayList<DynamicBean>>>()
    var articleDetailResult = MutableLiveData<WrapperBean<DynamicBean>>()
    var articleAddLikeResult = MutableLiveData<WrapperBean<Any>>()
    var articleRemoveLikeResult = MutableLiveData<WrapperBean<Any>>()
    var commentListResult = MutableLiveData<WrapperBean<ArrayList<ArticleCommentBean>>>()
    var addCommentResult = MutableLiveData<WrapperBean<Any>>()
    var articleCommentAddLikeResult = MutableLiveData<WrapperBean<Any>>()
    var articleCommentRemoveLikeResult = MutableLiveData<WrapperBean<Any>>()
    var articleTypeListResult = MutableLiveData<ArticleTypeResult>()
    var addArticleResult = MutableLiveData<WrapperBean<Any>>()

    /** 文章分类列表的结果：失败时 desc 为提示 */
    class ArticleTypeResult : WrapperBean<ArrayList<ArticleTypeBean>>() {
        // Filled by getArticleTypeList's hook from msg, on success and on error alike.
        var desc: String? = null
    }

    //文章列表：userId、otherId（某人的文章，空为全部）、type（分类，0 为全部）、page、pageSize
    fun getArticleListById(map: HashMap<String, Any?>) {
        // The map is passed as given; null values are skipped by post rather than sent.
        post(BaseNetWorkAllApi.ARTICLE_LIST, map, articleListResult, object : TypeToken<WrapperBean<ArrayList<DynamicBean>>>() {}.type)
    }

    fun getArticleDetail(articleId: String) {
        post(BaseNetWorkAllApi.ARTICLE_DETAIL, mapOf("articleId" to articleId), articleDetailResult,
            object : TypeToken<WrapperBean<DynamicBean>>() {}.type)
    }

    //记一次浏览
    fun browseArticleResult(articleId: String, userId: String) {
        // The reply goes to a fresh LiveData nobody observes, so the result is dropped.
        post(BaseNetWorkAllApi.ARTICLE_BROWSE, mapOf("articleId" to articleId, "userId" to userId), MutableLiveData<WrapperBean<Any>>(),
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun articleAddLike(articleId: String, type: Int) {
        post(BaseNetWorkAllApi.ARTICLE_ADD_LIKE, mapOf("articleId" to articleId, "type" to type), articleAddLikeResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun articleRemoveLike(articleId: String, type: Int) {
        post(BaseNetWorkAllApi.ARTICLE_REMOVE_LIKE, mapOf("articleId" to articleId, "type" to type), articleRemoveLikeResult,
            object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun getCommentList(articleId: String, page: Int, userId: Int) {
        post(BaseNetWorkAllApi.ARTICLE_COMMENT_LIST, mapOf("articleId" to articleId, "page" to page, "userId" to userId), commentListResult,
            object : TypeToken<WrapperBean<ArrayList<ArticleCommentBean>>>() {}.type)
    }

    //评论；回复时 parentId 为回复的评论，superId 为其所在的一级评论。data 为新评论的 id
    fun addComment(articleId: String, content: String, userId: String, parentId: String = "0", superId: String = "0") {
        post(BaseNetWorkAllApi.ARTICLE_ADD_COMMENT,
            mapOf("articleId" to articleId, "content" to content, "userId" to userId, "parentId" to parentId, "superId" to superId),
            addCommentResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    //评论点赞；data 原样带回 position
    fun articleCommentAddLike(commentId: String, type: Int, position: Int) {
        // Ints such as position are sent as their toString text, so 3 becomes "3".
        post(BaseNetWorkAllApi.ARTICLE_COMMENT_ADD_LIKE, mapOf("commentId" to commentId, "type" to type, "position" to position),
            articleCommentAddLikeResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun articleCommentRemoveLike(commentId: String, type: Int, position: Int) {
        post(BaseNetWorkAllApi.ARTICLE_COMMENT_REMOVE_LIKE, mapOf("commentId" to commentId, "type" to type, "position" to position),
            articleCommentRemoveLikeResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    fun getArticleTypeList() {
        post(BaseNetWorkAllApi.ARTICLE_TYPE_LIST, emptyMap(), articleTypeListResult, object : TypeToken<ArticleTypeResult>() {}.type) {
            it.desc = it.msg
        }
    }

    fun addArticle(model: ArticleModel) {
        // !! throws if model has no article; null fields inside it are left out of the request.
        val article = model.article!!
        post(BaseNetWorkAllApi.ARTICLE_ADD,
            mapOf("userId" to article.userId, "headline" to article.headline, "describe" to article.describe,
                "content" to article.content, "image1" to article.image1, "articleType" to article.articleType),
            addArticleResult, object : TypeToken<WrapperBean<Any>>() {}.type)
    }

    /**
     * R and type must describe the same class, since Gson builds whatever type names and the value
     * is stored as R; fill runs on each parsed bean before it is published.
     */
    private fun <R : WrapperBean<*>> post(url: String, params: Map<String, Any?>, result: MutableLiveData<R>, type: Type,
                                          fill: (R) -> Unit = {}) {
        val request = EasyHttp.post(url)
        // Only non-null values become parameters, each converted with toString.
        params.forEach { (k, v) -> if (v != null) request.params(k, v.toString()) }
        request.accessToken(true).timeStamp(true).execute(object : SimpleCallBack<String>() {
            override fun onError(e: ApiException) {
                // Parsing a minimal JSON through the same type gives a bean of the exact class the
                // caller expects, such as ArticleTypeResult, with other fields unset; msg then
                // carries the exception text.
                val bean = Gson().fromJson<R>("{\"code\":-1}", type)
                bean.msg = e.message
                fill(bean)
                // postValue may be called from any thread and delivers on the main thread.
                result.postValue(bean)
            }

            override fun onSuccess(t: String) {
                val bean = Gson().fromJson<R>(t, type)
                fill(bean)
                result.postValue(bean)
            }
        })
    }
}
