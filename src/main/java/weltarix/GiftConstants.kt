/*
 * Shared key strings, plus the page size that pageCount uses to split gifts into pages.
 */
package weltarix

object GiftConstants {
    internal const val lightMode = "light_mode"
    internal const val svgaPng = "svga_png"
    internal const val svgaAni = "svga_ani"
    internal const val sGiftV = "s_gift_v"
    internal const val wxGiftId = "wx_gift_id"
    internal const val wxGiftPrice = "wx_gift_price"

    // 相当于一屏要显示的礼物总数量
    internal const val pageSize = 8
}
