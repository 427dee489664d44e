package app.device

import app.im.UserSessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 会话拦截器: puts the signed-in user's id and session token on every request as headers, so the
 * server knows who calls. Read on every request, so a new login reaches the next call; a user who
 * is signed out sends uid 0 and an empty token.
 */
class SessionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("uid", UserSessionStore.getUid2().toString())
            .header("token", UserSessionStore.getImToken2() ?: "")
            .build()
        return chain.proceed(request)
    }
}
