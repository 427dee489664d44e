/*
 * Reacts to a COS upload of one local media file. The first progress report sends a local message,
 * and a completed upload sends the access URL as a message request of requestType. A failure shows
 * a toast and passes loading = true to updateMediaState for this srcPath and requestType. Every
 * reaction runs in the fragment's lifecycleScope.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.lifecycleScope
import com.welvidor.ivp.core.api.model.MessagePrefix
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import cos.CosUploader
import app.util.ToastUtils

class UploadMediaCallback(
    private val progressReported: Ref.BooleanRef,
    private val fragment: ConversationFragment,
    private val srcPath: String,
    private val prefix: MessagePrefix,
    private val duration: Int,
    private val requestType: Int,
) : CosUploader.UploadCallback {
    override fun onProgress(progress: Int) {
        // Only the first progress callback adds the local message
        if (!progressReported.element) {
            progressReported.element = true
            fragment.lifecycleScope.launch {
                fragment.viewModel.sendLocalMessage(srcPath, prefix, duration)
            }
        }
    }

    override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
        fragment.lifecycleScope.launch {
            fragment.viewModel.sendMessageRequest(
                message = accessUrl,
                type = requestType,
                duration = duration,
                srcPath = srcPath,
            )
        }
    }

    override fun onError() {
        fragment.lifecycleScope.launch {
            ToastUtils.show("上传失败，请重试")
            fragment.viewModel.updateMediaState(
                srcPath,
                requestType,
                loading = true,
            )
        }
    }
}
