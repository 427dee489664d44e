/*
 * Handles the result of uploading one local file. On success it logs the access URL and deletes
 * the file; on failure it only logs the path.
 */
package com.welvidor.natives.ivp.audio.log

import java.io.File
import cos.CosUploader
import util.FileUtil
import app.util.Logger

class FileUploadCallback(private val filePath: String) : CosUploader.UploadCallback {
    override fun onUploaded(accessUrl: String, bucketName: String, cosPath: String) {
        Logger.info("accessUrl: $accessUrl")
        // The file is deleted only on success, so a failed upload leaves it on disk.
        FileUtil.deleteFile(File(filePath))
    }

    override fun onProgress(progress: Int) {
    }

    override fun onError() {
        Logger.error("upload $filePath error")
    }
}
