/*
 * Adds app, channel and device headers plus the stored auth token to each outgoing OkHttp request,
 * logs it as a cURL command, then sends it on down the chain. The request body is read into a
 * string once and attached again, so the same text serves both the request that is sent and the
 * log. When the response comes back as 401 or 403, the token held by AdTokenManager is cleared, so
 * later requests go out without the satoken header until a new token is stored. The response
 * itself is passed back unchanged.
 */
package com.torteren.secondmoveliveproject.adnetwork.interceptor

import android.os.Build
import android.provider.Settings
import android.util.Log
import com.google.gson.Gson
import com.torteren.secondmoveliveproject.R
import com.torteren.secondmoveliveproject.adnetwork.AdTokenManager
import com.torteren.secondmoveliveproject.adnetwork.DeviceIDManager
import com.torteren.secondmoveliveproject.base.BaseAppLication
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import java.net.URLEncoder

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        // 1. 提取参数用于日志
        var requestBodyString: String? = null
        // writeTo drains the body into the buffer; rebuilding it from the captured string with the
        // original content type keeps the sent request carrying the same text while the log reuses
        // it.
        val originalRequestBody = originalRequest.body
        if (originalRequestBody != null) {
            val buffer = Buffer()
            originalRequestBody.writeTo(buffer)
            requestBodyString = buffer.readUtf8()
            val newBody = requestBodyString.toRequestBody(originalRequestBody.contentType())
            requestBuilder.method(originalRequest.method, newBody)
        }

        // 2. 准备数据
        val token = AdTokenManager.getToken()
        val context = BaseAppLication.getInstance()
        // Falls back to an empty string when the setting returns null, since a header value must
        // be non-null.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

        // 3. 添加 Header
        requestBuilder
            .addHeader("Content-Type", "application/json;charset=UTF-8")
            .addHeader("subChannelId", context.getString(R.string.sub_channel_id))
            .addHeader("appName", URLEncoder.encode(context.getString(R.string.app_name), "UTF-8"))
            .addHeader("channel", context.getString(R.string.channel))
            .addHeader("imei", "0")
            .addHeader("oaid", DeviceIDManager.oaid ?: "")
            .addHeader("umid", DeviceIDManager.umid ?: "")
            .addHeader("boxid", DeviceIDManager.boxId ?: "")
            .addHeader("product_id", context.getString(R.string.product_type_id))
            .addHeader("productTypeId", context.getString(R.string.product_type_id))
            .addHeader("appPackageName", context.packageName)
            .addHeader("deviceId", androidId)
            .addHeader("deviceBrand", Build.MANUFACTURER)
            .addHeader("deviceModel", Build.MODEL)
            .addHeader("versionCode", "425")
            .addHeader("versionName", "4.2.5")

        // 4. Token 处理
        if (!token.isNullOrEmpty()) {
            // Left out entirely when the token is null or empty, so unauthenticated calls carry no
            // satoken header.
            requestBuilder.addHeader("satoken", token)
        }

        val request = requestBuilder.build()

        // 5. 输出 cURL 日志
        Log.d("RequestCurl", buildCurlLog(request, requestBodyString))

        // 6. 发起请求
        val response = chain.proceed(request)

        // 7. 响应拦截
        if (isAuthFailure(response)) {
            // Only the stored token is cleared; the failed response is still returned to the
            // caller as is.
            AdTokenManager.clear()
            Log.w("TokenInterceptor", "Auth failure detected (${response.code}), login state cleared")
        }

        return response
    }

    private fun isAuthFailure(response: Response): Boolean {
        return response.code == 401 || response.code == 403
    }

    private fun buildCurlLog(request: Request, requestBodyString: String?): String {
        val builder = StringBuilder()
        val method = request.method
        builder.appendLine("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550 REQUEST \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        var url = request.url.toString()
        if (!requestBodyString.isNullOrEmpty()) {
            // Shows the JSON body fields as a query string on the logged URL, so {"page":1} logs
            // as url?page=1.0, because Gson reads numbers into a Map as Double; an empty object
            // leaves the URL as it was.
            val queryString = jsonToQueryString(requestBodyString)
            if (queryString.isNotEmpty()) url = "$url?$queryString"
        }
        builder.append("curl --location --request $method '${escapeCurlQuote(url)}'")
        val headers = request.headers
        for (i in 0 until headers.size) {
            val name = headers.name(i)
            // the auth token is masked so it does not end up in the log
            val value = if (name.equals("satoken", ignoreCase = true)) "***" else headers.value(i)
            builder.append(" \\\n")
            builder.append("--header '${escapeCurlQuote(name)}: ${escapeCurlQuote(value)}'")
        }
        builder.appendLine()
        builder.appendLine("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
        return builder.toString()
    }

    private fun jsonToQueryString(jsonString: String): String {
        return try {
            val gson = Gson()
            // If the body is not a JSON object, parsing throws and the raw body text is appended
            // after the '?' instead.
            val map = gson.fromJson(jsonString, Map::class.java)
            map.entries.joinToString("&") { "${it.key}=${it.value ?: ""}" }
        } catch (e: Exception) { jsonString }
    }

    /**
     * Closes the single-quoted shell string, adds an escaped quote and reopens it, so it's becomes
     * it'\''s.
     */
    private fun escapeCurlQuote(str: String): String = str.replace("'", "'\\''")
}
