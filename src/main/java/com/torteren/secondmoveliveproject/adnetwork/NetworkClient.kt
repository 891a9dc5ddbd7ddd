/*
 * Builds one shared Retrofit for the ad backend, but the real host is chosen on each request.
 * Retrofit is built against a fixed placeholder base, and the first interceptor moves each call's
 * URL onto baseUrl() before HeaderInterceptor runs. Because the base is read on every request,
 * changing the system property sends later calls to the new host without rebuilding anything.
 * Services come from create(), which builds the lazy client and Retrofit on first use.
 */
package com.torteren.secondmoveliveproject.adnetwork

import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.adnetwork.interceptor.HeaderInterceptor
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 广告后台的 Retrofit 客户端。
 * 地址取系统属性 [AD_URL_PROPERTY]，没有设置时用 App 后端的地址 [BaseNetWorkAllApi.baseUrlIP]；
 * 每次请求时读取，设置改了之后的请求就发往新地址。
 */
object NetworkClient {
    /** 系统属性：广告后台地址（以 / 结尾） */
    const val AD_URL_PROPERTY = "adnetwork.url"

    private fun baseUrl(): String {
        val url = System.getProperty(AD_URL_PROPERTY) ?: BaseNetWorkAllApi.baseUrlIP
        return if (url.endsWith("/")) url else "$url/"
    }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            // 接口路径是相对路径：换成当前设置的地址
            .addInterceptor { chain ->
                val base = baseUrl().toHttpUrl()
                // Strips the placeholder's own path "/" from the request path, so /ad/list becomes
                // ad/list, which is then appended under the real base path.
                val path = chain.request().url.encodedPath.removePrefix(PLACEHOLDER.toHttpUrl().encodedPath)
                val url = base.newBuilder().addEncodedPathSegments(path)
                    .encodedQuery(chain.request().url.encodedQuery).build()
                // Only the URL is swapped; newBuilder keeps the original method, headers and body.
                chain.proceed(chain.request().newBuilder().url(url).build())
            }
            .addInterceptor(HeaderInterceptor())
            .build()
    }

    private const val PLACEHOLDER = "http://adnetwork/"

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
