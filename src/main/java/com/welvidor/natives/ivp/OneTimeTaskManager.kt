/*
 * Fetches startup ad data from the mobile service ten seconds after the first init call and
 * records the result in four default PreferenceStore string keys. The delayed coroutine in
 * appScope calls startupAd, which sends the request on the IO dispatcher and branches on the
 * HttpResult. A success downloads the image and stores its local path with the link and time
 * window. A failure with code 201 blanks all four keys, and any other result leaves them
 * unchanged.
 */
package com.welvidor.natives.ivp

import android.content.Context
import app.common.AppConstants
import app.util.PreferenceStore
import app.image2.ImageUtils
import app.util.Logger
import com.welvidor.ivp.core.api.model.StartupResponse
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.http.parseResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ServiceFactory

@Singleton
class OneTimeTaskManager @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val appScope: CoroutineScope,
) {

    /**
     * Set before the launch, so only the first init call schedules the request; later calls just
     * log, and nothing resets the flag.
     */
    private var initialized = false

    /**
     * Init some one-time task.
     */
    fun init() {
        Logger.info("has init: $initialized")
        if (initialized) {
            return
        }

        initialized = true

        appScope.launch {
            delay(10_000)
            startupAd()
        }
    }

    private fun startupAd() {
        appScope.launch {
            val response = requestStartupAd()
            if (response is HttpResult.Success) {
                saveStartupAd(response.data)
            } else if (response is HttpResult.Failure && response.code == 201) {
                resetStartupAd()
            }
        }
    }

    private suspend fun requestStartupAd(): HttpResult<StartupResponse> {
        // The request body carries only this one field.
        val params = hashMapOf<String, Any>("fromType" to AppConstants.FROM_TYPE)
        return withContext(Dispatchers.IO) {
            parseResponse {
                // first argument is left at its default value
                ServiceFactory.getMobileService()
                    .startupAd(body = ServiceFactory.createBeanRequestBody(params))
            }
        }
    }

    private suspend fun resetStartupAd() {
        Logger.debug("resetStartupAd")
        withContext(Dispatchers.IO) {
            // These are the same keys saveStartupAd writes, so all four are cleared together.
            PreferenceStore.getDefault().putString("StartUpAdFile", "")
            PreferenceStore.getDefault().putString("StartUpAdUrl", "")
            PreferenceStore.getDefault().putString("StartUpAdBeginTime", "")
            PreferenceStore.getDefault().putString("StartUpAdEndTime", "")
        }
    }

    private suspend fun saveStartupAd(
        data: StartupResponse
    ) {
        withContext(Dispatchers.IO) {
            // An empty URL or a failed download returns before any key is written, so values
            // stored earlier are kept.
            if (data.imgUrl.isNullOrEmpty()) {
                return@withContext
            }
            val cacheFile = ImageUtils.fetchFileSync(applicationContext, data.imgUrl)
            val imgFile = cacheFile ?: return@withContext
            // Nullable fields fall back to empty strings, so a null endTime is stored as "".
            PreferenceStore.getDefault().putString("StartUpAdFile", imgFile.path)
            PreferenceStore.getDefault().putString("StartUpAdUrl", data.url ?: "")
            PreferenceStore.getDefault().putString("StartUpAdBeginTime", data.beginTime ?: "")
            PreferenceStore.getDefault().putString("StartUpAdEndTime", data.endTime ?: "")
        }
    }
}
