/*
 * Generic response wrapper: status code, message, optional payload.
 */
package com.torteren.secondmoveliveproject.adnetwork.model

data class ApiResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T? = null,
    val timestamp: Long = 0,
    val costMs: Long = 0
) {
    /**
     * Only code 200 counts as success.
     */
    val isSuccess: Boolean get() = code == 200
}
