/*
 * Sealed result type: Success carries data, while Failure and Error use Nothing, so either one
 * fits any HttpResult<R>.
 */
package com.welvidor.natives.ivp.common.bean

sealed class HttpResult<out R> {

    data class Success<out T>(val data: T) : HttpResult<T>()

    data class Failure(val code: Int, val message: String) : HttpResult<Nothing>()

    data class Error(val exception: Exception) : HttpResult<Nothing>()
}
