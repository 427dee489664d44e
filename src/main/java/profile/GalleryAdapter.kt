/*
 * Binds GalleryUiModel items to tiles in item_gallery. Each tile gets a backdrop from the
 * placeholder drawable or plain gray, and a rounded image loaded from cover or url. It also gets a
 * duration label driven by showDuration and a play icon shown only for a non-empty, non-"0"
 * duration.
 */
package profile

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.credits.BaseListAdapter
import app.credits.BaseViewHolder
import app.image2.ImageUtils
import app.util.ScreenUtils
import com.welvidor.natives.ivp.profile.GalleryUiModel
import com.welvidor.natives.ivp.sdk.R

class GalleryAdapter(
    list: MutableList<GalleryUiModel> = mutableListOf()
) : BaseListAdapter<GalleryUiModel>(list) {

    override fun getItemLayout(viewType: Int): Int = R.layout.item_gallery

    override fun bindItem(holder: BaseViewHolder, position: Int, item: GalleryUiModel) {
        val ivCover = holder.findView<ImageView>(R.id.item_gallery_cover)
        // A placeholder of 0 means no drawable, so plain gray is used as the backdrop behind
        // the loading image.
        if (item.placeholder != 0) {
            ivCover.setBackgroundResource(item.placeholder)
        } else {
            ivCover.setBackgroundColor(ContextCompat.getColor(context, R.color.imi_gray))
        }
        // cover wins. url is loaded only when no cover is set.
        val url = if (item.cover.isEmpty()) item.url else item.cover
        // The 3dp corner radius is converted to pixels for the current screen density before
        // loading.
        ImageUtils
            .loadRoundedImage(context, ivCover, ScreenUtils.dpToPx(context, 3f), url)

        // 视频时长
        val tvDuration = holder.findTextView(R.id.item_gallery_duration)
        // The duration label depends only on showDuration, separately from the play icon check
        // below.
        if (item.showDuration) {
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = item.duration
        } else {
            tvDuration.visibility = View.GONE

        }
        //播放按钮
        val ivVipVideo = holder.findView<View>(R.id.item_galley_play)
        // An empty or "0" duration marks a still image, which is the same test GalleryPagerAdapter
        // uses to open a video player, so the play icon appears only on items that page as video.
        ivVipVideo.visibility = if (item.duration.isEmpty() || item.duration == "0")
            View.GONE
        else View.VISIBLE
    }
}
