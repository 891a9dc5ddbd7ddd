/*
 * Uploads a local file as a multipart POST to the backend's oss/upload path on a shared background
 * pool and reports the result on the main thread. uploadByPath rejects a path that is not a
 * regular file at once; otherwise upload builds the request and reads the JSON reply. Any
 * exception or rejected reply becomes failure. init needs no setup and reports success straight
 * away.
 */
package com.xinyue.a30seconds.utils.oss

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.tencent.RxRetrofitHttp.api.BaseNetWorkAllApi
import com.torteren.secondmoveliveproject.utils.oss.OnOssInitSuccessListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.concurrent.Executors

/**
 * 对象存储：文件经后端的上传接口保存，回调文件地址（回调在主线程）
 */
class OssUtils private constructor() {

    interface IOssCallBack {
        fun progress(progress: Int)
        fun success(url: String)
        fun failure()
    }

    private val client by lazy { OkHttpClient() }

    /** 上传不需要另外的凭证，直接可用 */
    fun init(listener: OnOssInitSuccessListener) {
        listener.initSucess()
    }

    /**
     * 上传本地文件到 dir 目录（如 "image/"）
     */
    fun uploadByPath(dir: String, path: String, callBack: IOssCallBack) {
        val file = File(path)
        // Even this early failure is posted, so callers get every callback on the main thread.
        if (!file.isFile) {
            onMain { callBack.failure() }
            return
        }
        executor.execute {
            val url = try {
                upload(dir, file)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            onMain {
                if (url.isNullOrEmpty()) {
                    callBack.failure()
                } else {
                    // No partial progress is reported; progress(100) comes once, just before
                    // success.
                    callBack.progress(100)
                    callBack.success(url)
                }
            }
        }
    }

    private fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** 返回文件地址；服务器拒绝时返回 null */
    private fun upload(dir: String, file: File): String? {
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("dir", dir)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .build()
        val request = Request.Builder().url(BaseNetWorkAllApi.baseUrlIP + UPLOAD_PATH).post(body).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return null
            val json = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            // A reply counts only with HTTP success, code 0 and a data.url string: code 0 with
            // data url "x" returns "x", while a missing code compares as null and fails.
            if (json.get("code")?.asInt != 0) return null
            return json.getAsJsonObject("data")?.get("url")?.asString
        }
    }

    companion object {
        /** 后端的上传接口 */
        const val UPLOAD_PATH = "oss/upload"

        private val executor = Executors.newCachedThreadPool()
        private val sInstance by lazy { OssUtils() }

        fun getInstance(): OssUtils = sInstance

        val instance: OssUtils
            /**
             * The getter's JVM name is instance, so it does not clash with getInstance(), which
             * Java callers use.
             */
            @JvmName("instance") get() = sInstance
    }
}
