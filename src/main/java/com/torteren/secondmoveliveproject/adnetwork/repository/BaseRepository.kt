/*
 * Runs a suspending request supplied by a subclass and folds every outcome into a Result, so
 * callers get either the payload or an ApiException. Responses are judged by their success flag
 * and data. Thrown IO and HTTP errors are mapped to typed failures. Coroutine cancellation is
 * passed through unchanged.
 */
package com.torteren.secondmoveliveproject.adnetwork.repository

import android.util.Log
import com.torteren.secondmoveliveproject.adnetwork.model.ApiResponse
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException

/**
 * Repository 公共基类，抽象网络请求流程和统一的 Result 封装。
 */
open class BaseRepository {
    private val TAG = "AdNet"
    /**
     * 统一处理基于 ApiResponse 的请求结果。
     */
    protected suspend fun <T> safeApiCall(
        apiCall: suspend () -> ApiResponse<T>
    ): Result<T> {
        return try {
            val response = apiCall() // 这里调用挂起函数，具体接口由子类传入
            val payload = response.data // 从返回值中获取需要的数据类型
            when {
                response.isSuccess && payload != null -> {
                    //log 网络返回结果
                    Log.d(TAG,"网络返回成功: $response")
                    Result.success(payload)
                }
                // A success flag without data still fails, so a success Result always carries a
                // non-null payload.
                response.isSuccess && payload == null -> {
                    Result.failure(ApiException.DataParseError(null))
                }
                else -> {
                    Result.failure(
                        ApiException.fromResponse(response.code, response.message)
                    )
                }
            }
        } catch (throwable: IOException) {
            Result.failure(ApiException.NetworkError(throwable))
        } catch (throwable: HttpException) {
            // The HTTP status goes through the same mapping, so a 503 becomes ServerError and a
            // 404 becomes BusinessError.
            Result.failure(
                ApiException.fromResponse(throwable.code(), throwable.message())
            )
        } catch (throwable: CancellationException) {
            // CancellationException is an Exception, so without this rethrow the last catch would
            // turn a cancelled coroutine into UnknownError and cancellation would stop
            // propagating.
            throw throwable
        } catch (throwable: Exception) {
            // This catch comes last, so it only takes exceptions that are neither IO, HTTP nor
            // cancellation errors.
            Result.failure(ApiException.UnknownError(throwable))
        }
    }
}
