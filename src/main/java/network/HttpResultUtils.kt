/*
 * Inline helpers that branch on an HttpResult: onSuccess runs the callback only for a Success and
 * ignores anything else, while onSuccessOrError also hands every non-success result to
 * handleErrorResult.
 */
package network

import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.handleErrorResult

/**
 * 成功请求处理逻辑
 */
inline fun <R> onSuccess(
    result: HttpResult<R>,
    crossinline onSuccess: (HttpResult.Success<R>) -> Unit,
) {
    result.apply {
        if (this is HttpResult.Success) {
            onSuccess(this)
        }
    }
}

/**
 * 成功或失败请求处理逻辑
 * 若成功，则回调onSuccess()
 */
inline fun <R> onSuccessOrError(
    result: HttpResult<R>,
    noinline onSuccess: ((HttpResult.Success<R>) -> Unit)? = null,
) {
    result.apply {
        if (this is HttpResult.Success) {
            // With a null callback, success becomes a no-op while failures still reach
            // handleErrorResult.
            onSuccess?.invoke(this)
        } else {
            handleErrorResult(this)
        }
    }
}
