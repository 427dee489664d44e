package com.welvidor.natives.ivp.video

/**
 * Where a video of the user's video list stands: still uploading, uploaded and waiting for the
 * review, or reviewed (and shown).
 */
enum class VideoUploadStatus {
    UPLOADING,
    REVIEWING,
    REVIEWED,
}
