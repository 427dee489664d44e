/*
 * Supports SVGA playback. One method builds a dynamic entity whose "text" slot shows a fixed-style
 * StaticLayout, and one extracts a car id from a pipe-delimited message. Two more join an
 * AppSettings directory with id/id plus a suffix to form resource paths.
 */
package app.common

import android.graphics.Color
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextPaint
import app.auth.AppSettings
import com.opensource.svgaplayer.SVGADynamicEntity
import com.welvidor.ivp.core.data.dao.SvgaCarDao

object SvgaHelper {

    /**
     * @param dynamicText 动态文本
     * @param alignment   文本对齐方式
     * @return 以 "text" 为键设置了动态文本的实体
     */
    @JvmStatic
    fun buildTextLayout(
        dynamicText: String,
        alignment: Layout.Alignment,
    ): SVGADynamicEntity? {
        val dynamicEntity = SVGADynamicEntity()

        val txt: SpannableStringBuilder = SpannableStringBuilder(dynamicText)

        val paint = TextPaint()
        paint.color = Color.parseColor("#8f08d5")
        paint.isFakeBoldText = true

        paint.textSize = 20f
        val staticLayout = StaticLayout(txt, 0, txt.length, paint, 0, alignment, 1f, 0f, true)
        dynamicEntity.setDynamicText(staticLayout, "text")

        return dynamicEntity
    }

    /**
     * @return 消息中的座驾 id，无效时返回 -1
     */
    @JvmStatic
    fun parseCarId(message: String?): Int {
        if (message == null) {
            return -1
        }
        // Kotlin's String.split treats "|" literally, not as a regex, so a 15-field message gives
        // indices 0 to 14.
        val strings = message.split("|")
        if (strings.size < 15) {
            return -1
        }
        return try {
            // A "1" in field 5 rejects the message outright. Otherwise field 14 must parse as an
            // integer and be known to SvgaCarDao, and a non-numeric value ends in the catch below
            // with -1.
            if (strings[5] == "1") {
                -1
            } else {
                val parseInt = Integer.parseInt(strings[14])
                if (SvgaCarDao.containsCar(parseInt)) {
                    parseInt
                } else -1
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * SVGA座驾资源地址：座驾目录 + carId/carId + suffix
     */
    @JvmStatic
    fun carResourceUrl(carId: String, suffix: String): String? {
        // For carId "7" and suffix ".svga" this yields svgaCarDir + "7/7.svga".
        return AppSettings.svgaCarDir + "$carId/$carId" + suffix
    }

    /**
     * SVGA礼物资源地址：礼物目录 + giftId/giftId + suffix
     */
    @JvmStatic
    fun giftResourceUrl(giftId: String, suffix: String): String? {
        return AppSettings.svgaGiftDir + "$giftId/$giftId" + suffix
    }
}
