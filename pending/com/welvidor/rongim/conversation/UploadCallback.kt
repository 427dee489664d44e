package com.welvidor.rongim.conversation

import cos.CosUploader
import app.util.Logger

class UploadCallback(
    private val uploader: CosUploader,
    private val fragment: ConversationFragment,
) : CosUploader.UploadCallback {

    override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
        // The message sends the URL rebuilt by buildAudioUrl with roomId, not the raw accessUrl.
        val fastUrl = uploader.buildAudioUrl(accessUrl, fragment.roomId)
        Logger.e("upload audio com.welvidor.natives.ivp.common.http.success: $accessUrl, fast url: $fastUrl")
        fragment.binding.imInput.onAudioUploaded()
        fragment.viewModel.sendAudio(fastUrl, fragment.cpTopLevel)
    }

    override fun onProgress(progress: Int) {
        // no-op
    }

    override fun onError() {
        // On failure the input is not notified and no audio message is sent.
        Logger.e("upload audio failed.")
    }
}
