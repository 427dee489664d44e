package im.span

import android.graphics.Color
import android.graphics.drawable.Drawable
import app.util.AccountUtils
import app.util.ScreenUtils
import com.welvidor.ivp.core.data.CallGift
import com.welvidor.ivp.core.util.SpanUtils

/**
 * Text of a gift notice during a call: "<sender> 送给 <receiver> <gift name>" followed by the gift
 * icon inline. The two names are highlighted; [build] returns the styled text.
 */
class GiftMessageSpans private constructor(private val gift: CallGift, private val icon: Drawable) {

    fun build(): CharSequence {
        val size = ScreenUtils.dp2px(AccountUtils.getApp(), ICON_SIZE_DP)
        icon.setBounds(0, 0, size, size)
        return SpanUtils()
            .append(gift.sender).setForegroundColor(NAME_COLOR)
            .append(" 送给 ")
            .append(gift.receiver).setForegroundColor(NAME_COLOR)
            .append(" ${gift.giftName} ")
            .appendDrawable(icon)
            .create()
    }

    companion object {
        private const val ICON_SIZE_DP = 20f
        private val NAME_COLOR = Color.parseColor("#FFE45C")

        @JvmStatic
        fun buildGiftMessage(gift: CallGift, icon: Drawable): GiftMessageSpans = GiftMessageSpans(gift, icon)
    }
}
