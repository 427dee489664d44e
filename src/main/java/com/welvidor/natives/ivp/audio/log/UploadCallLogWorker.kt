/*
 * Worker that uploads a call log file. doWork reads the path from input data and requests a
 * storage credential from the audio service. When the credential arrives, it starts a CosUploader
 * upload, and FileUploadCallback handles the outcome.
 */
package com.welvidor.natives.ivp.audio.log

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.welvidor.ivp.core.api.model.Credential
import com.welvidor.ivp.core.data.WMMediaType
import network.ServiceFactory
import app.response.ResponseInfoMapper
import app.im.UserSessionStore
import cos.CosUploader
import cos.WmResBucket

class UploadCallLogWorker(
    private val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {

    /**
     * Sends an empty parameter map and maps the response to a Credential, which CredentialObserver
     * passes to the callback.
     */
    fun fetchCredential(callback: ((Credential) -> Unit)? = null) {
        val paramsMap = hashMapOf<String, Any>()
        ServiceFactory.getAudioService().getCosToken(ServiceFactory.createRequestBody(paramsMap))
            .flatMap(ResponseInfoMapper<Credential>())
            .subscribe(CredentialObserver(callback))
    }

    override fun doWork(): Result {
        val filePath = inputData.getString("call_log_path")
        // Throws IllegalArgumentException if the "call_log_path" input is missing.
        require(filePath != null)

        fetchCredential {
            val cosUploader = CosUploader(context, UserSessionStore.getUid2()).apply {
                // The uploader must be initialized with the fetched credential before upload is
                // called.
                initService(it)
            }
            cosUploader.upload(
                filePath,
                WmResBucket(),
                WMMediaType.LOG,
                FileUploadCallback(filePath)
            )
        }
        // The returned result does not depend on the upload outcome, which only FileUploadCallback
        // sees.
        return Result.success()
    }

}
