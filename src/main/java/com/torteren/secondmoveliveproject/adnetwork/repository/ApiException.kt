/*
 * Sealed exception hierarchy that sorts failed requests into network, server, expired-login,
 * parse, business and unknown cases, so callers of BaseRepository can react by type; fromResponse
 * picks the case from a status code and message.
 */
package com.torteren.secondmoveliveproject.adnetwork.repository

/**
 * 统一的接口异常类型，把网络错误和业务错误分开。
 */
sealed class ApiException(message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** 网络不可用时抛出，比如 IOException 或连接失败 */
    class NetworkError(cause: Throwable) : ApiException("网络连接不可用", cause)

    /** 其它状态码统一识别成业务错误 */
    class BusinessError(val businessMessage: String) : ApiException(businessMessage)

    /** 状态码在 500..599 之间（5003 除外）的服务端错误 */
    class ServerError(val serverMessage: String) : ApiException(serverMessage)

    /** 登录过期（状态码 5003） */
    object AuthExpired : ApiException("登录已过期，请重新登录")

    /** 解析后端数据异常，比如 data 为空 */
    class DataParseError(cause: Throwable?) : ApiException("数据解析异常", cause)

    /** 未知异常，兜底捕获其它任何未预期错误 */
    class UnknownError(cause: Throwable?) : ApiException("请求失败", cause)

    companion object {
        /**
         * 把状态码和描述转成更易读的错误类型。
         */
        fun fromResponse(code: Int?, message: String): ApiException {
            // Code 5003 gives AuthExpired; a code such as 503 gives ServerError; a null code or
            // any other code, such as 400, gives BusinessError. An empty message is replaced by a
            // default text.
            return when {
                code == 5003 -> AuthExpired
                code in 500..599 -> ServerError(message.ifEmpty { "服务暂时不可用，请稍后重试" })
                else -> BusinessError(message.ifEmpty { "操作失败" })
            }
        }
    }
}
