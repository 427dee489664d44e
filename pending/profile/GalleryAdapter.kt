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

    override fun convert(holder: BaseViewHolder, position: Int, item: GalleryUiModel) {
        val ivCover = holder.findView<ImageView>(R.id.item_gallery_cover)
        // A placeholderValue of 0 means no drawable, so plain gray is used as the backdrop behind
        // the loading image.
        if (item.placeholderValue != 0) {
            ivCover.setBackgroundResource(item.placeholderValue)
        } else {
            ivCover.setBackgroundColor(ContextCompat.getColor(mContext, R.color.imi_gray))
        }
        // coverImage wins. urlString is loaded only when no cover is set.
        val url = if (item.coverImage.isEmpty()) item.urlString else item.coverImage
        ImageUtils
            .loadRoundedImage(mContext, ivCover, ScreenUtils.dpToPx(mContext, 3f), url)

        // 视频时长
        val tvDuration = holder.findTextView(R.id.item_gallery_duration)
        // The duration label follows isDurationShown, while the play icon below follows
        // durationText.
        if (item.isDurationShown) {
            tvDuration.visibility = View.VISIBLE
            tvDuration.text = item.durationText
        } else {
            tvDuration.visibility = View.GONE

        }
        //播放按钮
        val ivVipVideo = holder.findView<View>(R.id.item_galley_play)
        // An empty or "0" duration means a still image. GalleryPagerAdapter uses the same test to
        // choose the video player.
        ivVipVideo.visibility = if (item.durationText.isEmpty() || item.durationText == "0")
            View.GONE
        else View.VISIBLE
    }
}
