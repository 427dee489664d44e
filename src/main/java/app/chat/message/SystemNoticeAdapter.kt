/*
 * Shows system notices in a RecyclerView, with one item_system_notice row per entry of
 * MessageAdapter's list. onCreateViewHolder inflates a row through the holder's factory, and
 * onBindViewHolder passes the model at that position to bind. bind fills the row according to the
 * message type. A template-1001 SystemMessage shows an optional image, a multi-line description,
 * and either the sent time or a detail link. An AtMessage2 shows plain text with its time, and any
 * other type is hidden.
 */
package app.chat.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageUtils
import app.util.Logger
import com.welvidor.rongim.R
import com.welvidor.rongim.message.IMRouter
import java.text.SimpleDateFormat
import java.util.Locale

class SystemNoticeAdapter : MessageAdapter() {

    override fun getItemCount(): Int {
        return mMessages.size
    }

    class SystemNoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each holder has its own formatter, so no formatter is shared between holders. The
         * pattern formats to minute precision.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

        companion object Factory {
            fun create(parent: ViewGroup): SystemNoticeViewHolder {
                // attachToRoot is false so that RecyclerView attaches the row itself while the
                // parent's layout params still apply.
                val itemView =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_system_notice, parent, false)
                return SystemNoticeViewHolder(itemView)
            }
        }

        fun bind(model: MessageUiModel?) {
            Logger.i(model.toString())
            // A null model returns early and leaves the row's previous contents and visibility
            // unchanged.
            if (model == null) {
                Logger.e("model is null")
                return
            }

            // Views are looked up on every bind rather than stored in the holder.
            val imageView = itemView.findViewById<ImageView>(R.id.system_image)
            val system_desc = itemView.findViewById<TextView>(R.id.system_desc)
            val system_link = itemView.findViewById<TextView>(R.id.system_link)
            val system_nav = itemView.findViewById<TextView>(R.id.system_nav)

            if (model is MessageUiModel.SystemMessage) {
                // 支持的模板-1001
                itemView.isVisible = model.templateId == 1001

                // 图片
                val imgUrl = model.imgUrl
                // Rows are recycled, so visibility is set in both branches. A null or empty URL
                // hides the image instead of leaving an older picture visible.
                if (imgUrl.isNullOrEmpty()) {
                    imageView.isVisible = false
                } else {
                    imageView.isVisible = true
                    ImageUtils.loadImageQuietly(imageView.context, imageView, imgUrl)
                }

                // 描述信息
                // 判断是否有换行符，以*_@_*为值有换行
                val desc = model.description
                system_desc.isVisible = !desc.isNullOrEmpty()
                if (desc != null) {
                    // The marker becomes a line break. "a_@_b" splits into "a" and "b" and is
                    // shown as two lines. Text without the marker stays as one piece.
                    val split = desc.split("_@_")
                    // The text is cleared first because the loop appends. Without this, a recycled
                    // row would keep the previous notice's text.
                    system_desc.text = ""
                    split.forEachIndexed { index, t ->
                        system_desc.append(t)
                        // A newline is added only between pieces, so the last line has no trailing
                        // break.
                        if (index < split.size - 1) {
                            system_desc.append("\n")
                        }
                    }
                }

                val linkUrl = model.linkClientUrl
                if (linkUrl.isNullOrEmpty()) {
                    // With no link, the footer shows the sent time and the click listener is
                    // removed. This stops a recycled row from keeping an older link's handler.
                    system_link.text = dateFormat.format(model.sentTime)
                    system_nav.isVisible = false
                    itemView.setOnClickListener(null)
                } else {
                    system_link.text = "查看详情"
                    system_nav.isVisible = true
                    // linkUrl is captured as a non-empty string, and a tap passes the tapped view
                    // and that URL to IMRouter.
                    itemView.setOnClickListener {
                        IMRouter.onNavigation(it, linkUrl)
                    }
                }
            } else if (model is MessageUiModel.AtMessage2) {
                // An empty message hides the row.
                itemView.isVisible = model.message.isNotEmpty()

                // Every field is reset, because this holder may last have shown a SystemMessage
                // with an image, a link and a click handler.
                imageView.isVisible = false
                system_nav.isVisible = false
                itemView.setOnClickListener(null)
                system_desc.isVisible = true
                system_desc.text = model.message
                system_link.text = dateFormat.format(model.sentTime)
            } else {
                // 不支持的类型，直接隐藏
                itemView.isVisible = false
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates SystemNoticeViewHolder.
        val model = mMessages[position]
        (holder as SystemNoticeViewHolder).bind(model)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SystemNoticeViewHolder.create(parent)
    }
}
