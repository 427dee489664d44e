/*
 * Parses and builds pipe-separated gift message text, and counts gift pages.
 */
package weltarix

import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.rongim.gift.WeltaRix

object GiftMessageUtils {
    /**
     * A non-numeric first field throws NumberFormatException.
     */
    fun parseGiftId(message: String): Int {
        return message
            .substringAfter(MessagePrefix.GIFT.value)
            .split("|")[0]
            .toInt()
    }

    /**
     * Rounds up: 10 gifts pad to 16, giving 2 pages; an empty list gives 0.
     */
    fun pageCount(list: List<WeltaRix>): Int {
        var size = list.size
        val modNum = list.size % GiftConstants.pageSize
        if (modNum != 0) {
            size += GiftConstants.pageSize - modNum
        }
        return size / GiftConstants.pageSize
    }

    fun buildGiftMessage(giftId: Int, giftName: String, usn: String): String {
        return "$giftId|$giftName|$usn"
    }
}
