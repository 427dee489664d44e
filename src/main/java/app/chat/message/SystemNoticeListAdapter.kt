/*
 * Fills the same system-notice rows as SystemNoticeAdapter, but through BaseListAdapter and
 * BaseViewHolder lookups. This class only names the layout and binds each item. There are two
 * differences. Rows without a link send taps to itemClickListener with the holder's layout
 * position. An item that is neither SystemMessage nor AtMessage2 is left as it was, not hidden.
 */
package app.chat.message

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.util.Logger
import com.welvidor.rongim.R
import com.welvidor.rongim.message.IMRouter
import java.text.SimpleDateFormat
import java.util.Locale

class SystemNoticeListAdapter(
    list: MutableList<MessageUiModel> = mutableListOf()
) : BaseListAdapter<MessageUiModel>(list) {

    /**
     * One formatter is shared by every row this adapter binds. It formats to minute precision.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())

    @SuppressLint("SetTextI18n")
    override fun bindItem(holder: BaseViewHolder, position: Int, item: MessageUiModel?) {
        Logger.i("$item")
        // A null item returns early and leaves the recycled row's old contents in place.
        if (item == null) {
            Logger.e("model is null")
            return
        }
        val imageView = holder.findImageView(R.id.system_image)
        val systemDesc = holder.findTextView(R.id.system_desc)
        val systemLink = holder.findTextView(R.id.system_link)
        val systemNav = holder.findTextView(R.id.system_nav)
        if (item is MessageUiModel.SystemMessage) {
            // 支持的模板-1001
            holder.itemView.isVisible = item.templateId == 1001

            // 图片
            val imgUrl = item.imgUrl
            // Visibility is set in both branches so a recycled row never keeps an older image.
            if (imgUrl.isNullOrEmpty()) {
                imageView.isVisible = false
            } else {
                imageView.isVisible = true
                ImageUtils.loadImageQuietly(imageView.context, imageView, imgUrl)
            }

            // 描述信息
            // 判断是否有换行符，以*_@_*为值有换行
            val desc = item.description
            systemDesc.isVisible = !desc.isNullOrEmpty()
            if (desc != null) {
                // The text is cleared before the append loop, or the previous row's text would
                // remain.
                systemDesc.text = ""
                // Each "_@_" becomes a line break, so "x_@_y_@_z" shows as three lines with no
                // trailing break.
                val split = desc.split("_@_")
                split.forEachIndexed { index, t ->
                    systemDesc.append(t)
                    if (index < split.size - 1) {
                        systemDesc.append("\n")
                    }
                }
            }

            val linkUrl = item.linkClientUrl
            if (linkUrl.isNullOrEmpty()) {
                systemLink.text = dateFormat.format(item.sentTime)
                systemNav.isVisible = false
                // layoutPosition is read at tap time, so it reflects moves made after binding. If
                // itemClickListener is null, the tap does nothing.
                holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.itemView, holder.layoutPosition) }
            } else {
                systemLink.text = "查看详情"
                systemNav.isVisible = true
                // A linked notice routes the tap to IMRouter and does not notify
                // itemClickListener.
                holder.itemView.setOnClickListener {
                    IMRouter.onNavigation(it, linkUrl)
                }
            }
        } else if (item is MessageUiModel.AtMessage2) {
            // An empty message hides the row.
            holder.itemView.isVisible = item.message.isNotEmpty()

            // Every field is reset, because the holder may last have shown a linked SystemMessage.
            imageView.isVisible = false
            systemNav.isVisible = false
            holder.itemView.setOnClickListener { itemClickListener?.onItemClick(holder.itemView, holder.layoutPosition) }
            systemDesc.isVisible = true
            systemDesc.text = item.message
            systemLink.text = dateFormat.format(item.sentTime)
        }
    }

    override fun getItemLayout(viewType: Int): Int {
        return R.layout.item_system_notice
    }

}
