/*
 * Turns suspend requests returning ResponseInfo into HttpResult values, then gives user feedback
 * for results that are not successes. The parse functions run the request and compare its code to
 * a success code: a match gives Success, a mismatch gives Failure with the code and message, and
 * any thrown Exception gives Error, while cancellation is rethrown. handleErrorResult then takes
 * that result and maps Failure codes and the innermost cause of an Error to toasts or a login
 * redirect.
 */
package com.welvidor.natives.ivp.common.http

import app.common.ActivityNavigator
import app.common.NetworkUtils
import app.util.AccountUtils
import app.util.Logger
import app.util.ToastUtils
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.bean.ResponseInfo
import com.welvidor.natives.ivp.sdk.R
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlin.coroutines.cancellation.CancellationException
import org.json.JSONException

/**
 * Acts only on Failure and Error, so any other result, such as Success, has no effect. Every
 * branch shows a toast except the NullPointerException one, and the SocketTimeoutException one
 * when its flag is off.
 */
fun <T> handleErrorResult(result: HttpResult<T>) {
    if (result is HttpResult.Failure) {
        when (result.code) {
            // Codes 401, 10032 and 10254 are handled the same way: the login screen is opened and
            // a session-error toast is shown.
            401 -> {
                ActivityNavigator.openLogin()
                ToastUtils.showToast(R.string.imi_toast_common_session_error)
            }

            10431 -> {
                ToastUtils.showToast(R.string.imi_const_tip_charge)
            }

            10021 -> {
                ToastUtils.showToast(R.string.imi_login_input_mail_error)
            }

            10022 -> {
                ToastUtils.showToast(R.string.imi_login_input_pswd_error)
            }

            10032 -> { // session invalid
                ActivityNavigator.openLogin()
                ToastUtils.showToast(R.string.imi_toast_common_session_error)
            }

            10254 -> { // session invalid
                ActivityNavigator.openLogin()
                ToastUtils.showToast(R.string.imi_toast_common_session_error)
            }

            10011 -> {
                ToastUtils.showToast(R.string.imi_register_error_msg)
            }

            10013 -> {
                ToastUtils.showToast(R.string.imi_login_register_input_nick_error)
            }

            else -> {
                // Unlisted codes are logged, and the toast then depends on the message: an empty
                // message gives the generic network error, either fixed substring gives the server
                // error, and anything else is shown as is. For example, Failure(500, "") shows the
                // network-error toast.
                Logger.e("error code: ${result.code}")

                if (result.message.isEmpty()) {
                    ToastUtils.showToast(R.string.imi_toast_common_net_error)
                } else if (
                    result.message.contains("\u7cfb\u7edf\u9519\u8bef")
                    || result.message.contains("\u7cfb\u7edf\u5f02\u5e38")
                ) {
                    ToastUtils.showToast(R.string.imi_toast_common_server_error)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }
        }
    }
    if (result is HttpResult.Error) {
        Logger.e("Http error: ${result.exception}")
        // Walk down to the innermost cause of the exception
        var cause: Throwable? = result.exception.cause ?: result.exception
        // Example: if A wraps B, which wraps C, cause starts at B and the loop stops at C. If A
        // has no cause, cause stays A and the loop ends at once.
        while (cause?.cause != null) {
            cause = cause.cause
        }
        // The innermost cause is matched, or the top exception itself when it has no cause.
        when (cause) {
            is retrofit2.HttpException -> {
                val cause: retrofit2.HttpException = cause
                val errorMsg = cause.message
                // A null or empty HttpException message falls back to the generic network-error
                // toast.
                if (errorMsg != null && errorMsg.isNotEmpty()) {
                    ToastUtils.showToast(errorMsg)
                } else {
                    ToastUtils.showToast(R.string.imi_toast_common_net_error)
                }
            }
            is ApiException -> {
                ToastUtils.showToast(R.string.imi_toast_common_parse_error)
            }
            is JSONException -> {
                ToastUtils.showToast(R.string.imi_toast_common_parse_error)
            }
            is ParseException -> {
                ToastUtils.showToast(R.string.imi_toast_common_parse_error)
            }
            is UnknownHostException -> {
                // A network type of 0 means there is no connection at all
                if (NetworkUtils.getNetworkType(AccountUtils.appContext()) == 0) {
                    ToastUtils.showToast(R.string.imi_toast_common_net_error)
                } else {
                    ToastUtils.showToast(R.string.imi_toast_common_server_error)
                }
            }
            is SocketTimeoutException -> {
                // Timeouts show nothing unless this Logger flag returns true.
                if (Logger.isTimeoutEnabled()) {
                    ToastUtils.showToast(R.string.imi_toast_common_net_timeout)
                }
            }
            is NullPointerException -> {
                // No toast is shown here: the stack trace is printed, and the message is logged
                // only when the NPE flag is on and the message is non-null.
                cause.printStackTrace()
                val msg = cause.message
                if (Logger.isNpeLogEnabled()) {
                    if (msg != null) {
                        Logger.e(msg)
                    }
                }
            }
            else -> {
                // Safe call because cause is declared nullable.
                cause?.printStackTrace()
                ToastUtils.showToast(R.string.imi_toast_common_net_error)
            }
        }
    }

}

// Wraps the whole response; success when its code equals successCode
suspend fun <T> parseEntireWeimaiResponseWithCode(
    request: suspend () -> ResponseInfo<T>,
    successCode: Int,
): HttpResult<ResponseInfo<T>> {
    // Success keeps the whole ResponseInfo, so the caller still sees the code and message. With
    // successCode 100000, a reply coded 100000 gives Success, while one coded 10032 gives
    // Failure(10032, message), which handleErrorResult turns into a login redirect.
    return try {
        val apiResponse = request.invoke()
        if (apiResponse.code == successCode) {
            HttpResult.Success(apiResponse)
        } else {
            HttpResult.Failure(apiResponse.code, apiResponse.message)
        }
    } catch (e: CancellationException) {
        // Rethrowing lets coroutine cancellation go on; without it, the Exception catch below
        // would turn the cancellation into an Error result.
        throw e
    } catch (e: Exception) {
        // Any other Exception from the request becomes Error instead of propagating to the caller.
        HttpResult.Error(e)
    }
}

// Wraps the response data; success when the code equals successCode
suspend fun <T> parseResponseWithCode (
    request: suspend () -> ResponseInfo<T>,
    successCode: Int,
): HttpResult<T> {
    // Same flow as the whole-response variant, but Success carries only the data field of the
    // reply.
    return try {
        val apiResponse = request.invoke()
        if (apiResponse.code == successCode) {
            HttpResult.Success(apiResponse.data)
        } else {
            HttpResult.Failure(apiResponse.code, apiResponse.message)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        HttpResult.Error(e)
    }
}

suspend fun <T> parseEntireWeimaiResponse(
    request: suspend () -> ResponseInfo<T>,
): HttpResult<ResponseInfo<T>> {
    return parseEntireWeimaiResponseWithCode(
        request = request,
        successCode = 100000,
    )
}


suspend fun <T> parseResponse(
    request: suspend () -> ResponseInfo<T>,
): HttpResult<T> {
    // The only wrapper here that treats 200 as success; the other wrappers use 100000.
    return parseResponseWithCode(
        request = request,
        successCode = 200,
    )
}

suspend fun <T> parseResponseDefault(
    request: suspend () -> ResponseInfo<T>,
): HttpResult<T> {
    // Data-only counterpart of parseEntireWeimaiResponse, with the same 100000 success code.
    return parseResponseWithCode(
        request = request,
        successCode = 100000,
    )
}

// Wraps the whole response; success when the code is 100000, the success code of the ApiService
// calls it wraps (news/comment, user/auth/submit).
suspend fun <T> parseEntireResponse(
    request: suspend () -> ResponseInfo<T>,
): HttpResult<ResponseInfo<T>> {
    // Same call and success code as parseEntireWeimaiResponse, so both give identical results for
    // the same request.
    return parseEntireWeimaiResponseWithCode(
        request = request,
        successCode = 100000,
    )
}
