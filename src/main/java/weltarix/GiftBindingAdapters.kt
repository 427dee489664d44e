/*
 * Data binding adapters that style gift grid items. Each picks a light or dark drawable or text
 * color from the mode flag, shows the selection border only for the selected gift, and fills price
 * and icon from the gift's fields.
 */
package weltarix

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import app.image2.ImageUtils
import app.util.Logger
import com.welvidor.rongim.R
import com.welvidor.rongim.gift.WeltaRix

@Suppress("unused")
object GiftBindingAdapters {

    @JvmStatic
    @BindingAdapter("giftItemBg")
    fun setGiftItemBg(view: ConstraintLayout, isLightMode: Boolean) {
        val resId =
            if (isLightMode) R.drawable.social_gift_item_bg_light else R.drawable.social_gift_item_bg_dark
        view.background = ContextCompat.getDrawable(view.context, resId)
    }

    @JvmStatic
    @BindingAdapter("giftItemName")
    fun setGiftItemName(view: TextView, gift: WeltaRix) {
        view.text = gift.name
        view.setTextColor(
            if (gift.lightMode) Color.BLACK else Color.WHITE
        )
    }

    @JvmStatic
    @BindingAdapter("giftSelector")
    fun setGiftSelector(view: ImageView, gift: WeltaRix) {
        val lightMode = gift.lightMode
        val bgId =
            if (lightMode) R.drawable.social_gift_selected_border_light else R.drawable.social_gift_selected_border_dark
        view.background = ContextCompat.getDrawable(view.context, bgId)
        // GONE rather than INVISIBLE, so unselected items reserve no space for the border.
        view.visibility = if (gift.selected) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("imGiftPrice")
    fun setGiftPrice(view: TextView, gift: WeltaRix) {
        // Store items show their owned count; others show the price through the im_gift_price
        // format string.
        view.text = if (gift.store) {
            "${gift.storeNum}个"
        } else {
            view.context.getString(R.string.im_gift_price, gift.price, "金豆")
        }
    }

    @JvmStatic
    @BindingAdapter("weltaRixIcon")
    fun setGiftIcon(view: ImageView, gift: WeltaRix) {
        // The icon path is pngPath followed directly by sn, so pngPath supplies any trailing
        // separator.
        val path = "${gift.pngPath}${gift.sn}.png"
        Logger.info(path)
        ImageUtils.loadImageQuietly(view.context, view, path)
    }
}
