package com.welvidor.rongim.conversation

import cos.CosUploader
import app.util.Logger

class UploadCallback(
    private val uploader: CosUploader,
    private val fragment: ConversationFragment,
) : CosUploader.UploadCallback {

    override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
        // The message sends the URL rebuilt by buildAudioUrl under the credential's audio base URL,
        // not the raw accessUrl; the voice length recorded with it goes along.
        val fastUrl = uploader.buildAudioUrl(accessUrl, fragment.audioBaseUrl)
        Logger.e("upload audio com.welvidor.natives.ivp.common.http.success: $accessUrl, fast url: $fastUrl")
        fragment.binding.imInput.discardRecord()
        fragment.viewModel.sendLinkMessage(fastUrl, fragment.recordedVoiceDuration)
    }

    override fun onProgress(progress: Int) {
        // no-op
    }

    override fun onError() {
        // On failure the input is not notified and no audio message is sent.
        Logger.e("upload audio failed.")
    }
}
