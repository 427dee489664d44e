/*
 * Adapts the app's Credential to the COS SDK lifecycle provider. fetchNewCredentials copies the
 * temporary secret id, key and session token, plus the validity window, into
 * SessionQCloudCredentials. It reads the same Credential object on every fetch.
 */
package cos

import com.welvidor.ivp.core.api.model.Credential
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

class SessionCredentialProvider(private val credential: Credential) : BasicLifecycleCredentialProvider() {
    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        val tmpSecretId = credential.credentials.tmpSecretId
        val tmpSecretKey = credential.credentials.tmpSecretKey
        val sessionToken = credential.credentials.sessionToken
        val expiredTime = credential.expiredTime
        val startTime = credential.startTime
        // The start time comes before the expiry time in this argument list.
        return SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime)
    }
}
