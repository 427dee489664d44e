/*
 * Shows a list of VideoItem entries, picking a layout per sealed subtype and turning each video's
 * upload status into view visibility. Layout resource IDs serve directly as view types, so
 * getItemLayout returns its input unchanged. Taps are forwarded to one optional
 * VideoActionListener, so nothing happens until setActionListener is called. One
 * MediaMetadataRetriever is reused across bindings to grab preview frames from local files.
 */
package app.video

import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.util.Logger
import com.welvidor.natives.ivp.sdk.R
import com.welvidor.natives.ivp.video.VideoUploadStatus

internal class VideoAdapter(
    list: List<VideoItem> = mutableListOf(),
) : BaseListAdapter<VideoItem>(list) {

    private var listener: VideoActionListener? = null

    /**
     * Shared by every bindVideo call; each setDataSource points it at another file.
     */
    private val retriever = MediaMetadataRetriever()

    fun setActionListener(listener: VideoActionListener) {
        this.listener = listener
    }

    override fun getItemViewType(position: Int): Int {
        // Using the layout ID as the view type lets one value pick both the holder type and the
        // inflated layout.
        return when (getData()[position]) {
            is VideoItem.Video -> {
                R.layout.item_video
            }

            is VideoItem.AddVideo -> {
                R.layout.add_video
            }

            else -> {
                throw UnsupportedOperationException("Unknown view")
            }
        }
    }

    override fun getItemLayout(viewType: Int): Int {
        return viewType
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, model: VideoItem) {
        Logger.i("position: $position, $model")
        when (model) {
            is VideoItem.Video -> {
                bindVideo(holder, position, model)
            }

            is VideoItem.AddVideo -> {
                holder.itemView.setOnClickListener { onAddClicked(it) }
            }
        }
    }

    private fun bindVideo(holder: BaseViewHolder, position: Int, model: VideoItem.Video) {
        val preview = holder.findImageView(R.id.preview)
        val mask: View = holder.getView(R.id.video_mask)
        val progress: TextView = holder.findView(R.id.upload_progress)

        val reviewing: View = holder.findView(R.id.reviewing)
        val recommendNum: TextView = holder.findView(R.id.video_recommend_num)
        val tvDuration: TextView = holder.findView(R.id.video_duration)

        // Example: UPLOADING shows the mask and progress text and hides the duration; REVIEWED
        // hides the mask and shows the recommendation count.
        mask.isVisible = model.status != VideoUploadStatus.REVIEWED
        progress.isVisible = model.status == VideoUploadStatus.UPLOADING
        reviewing.isVisible = model.status == VideoUploadStatus.REVIEWING
        recommendNum.isVisible = model.status == VideoUploadStatus.REVIEWED
        tvDuration.isVisible = model.status != VideoUploadStatus.UPLOADING

        // A positive progress value, not the status, picks the local-file branch; at 0 the remote
        // cover is loaded with the duration and count.
        if (model.progress > 0) {
            progress.text = getString2(R.string.video_progress).format(model.progress)
            try {
                // Still uploading: preview the first frame of the local file
                retriever.setDataSource(model.srcPath)
                // A null frame leaves the preview image as it was.
                val frame = retriever.getFrameAtTime(0)
                if (frame != null) {
                    preview.setImageBitmap(frame)
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
        } else {
            tvDuration.text = model.duration
            ImageUtils.loadImageQuietly(context, preview,
                model.cover.ifEmpty {
                    model.accessUrl
                })
            recommendNum.text = model.recommendNum.toString()
        }
        // Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener { onItemLongClicked(position, it) }
        holder.itemView.setOnClickListener { onItemClicked(position, model, it) }
    }

    private fun onItemClicked(position: Int, model: VideoItem, view: View) {
        Logger.i("position: $position, $model")
        // The cast holds because this listener is only attached in bindVideo.
        val video = (model as VideoItem.Video)
        // Taps on any status other than REVIEWED are ignored.
        if (video.status == VideoUploadStatus.REVIEWED) {
            listener?.onVideoSelected(video.accessUrl)
        }
    }

    private fun onItemLongClicked(position: Int, view: View): Boolean {
        listener?.onItemLongClick(position)
        return true
    }

    private fun onAddClicked(view: View) {
        listener?.onAddVideo()
    }

    interface VideoActionListener {
        fun onAddVideo()
        fun onVideoSelected(url: String)
        fun onItemLongClick(index: Int)
    }
}
