/*
 * Models the two kinds of list entries: a video carrying its upload status and display metadata,
 * and an add-video slot.
 */
package app.video

import com.welvidor.natives.ivp.video.VideoUploadStatus

sealed class VideoItem {

    data class Video(
        var id: Int = 0,
        var srcPath: String = "",
        var accessUrl: String = "",
        var cover: String = "",
        var status: VideoUploadStatus,
        var progress: Int = 0,
        var recommendNum: Int = 0,
        var duration: String = "") : VideoItem()

    data class AddVideo(
        val full: Boolean = false,
    ) : VideoItem()
}
