/*
 * Builds the roller's nine-slot prize layout and a coloured win announcement from a draw record.
 */
package app.roller

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.util.isIndexInBounds
import com.welvidor.ivp.core.api.model.RollerBean
import com.welvidor.ivp.core.api.model.RollerDrawRecord

/**
 * Names of four or fewer characters are kept whole. Longer names keep the first two characters and
 * the last one, with a single "*" between: "abcdefg" becomes "ab*g".
 */
private fun maskNickname(nickname: String): String {
    return if (nickname.length <= 4) {
        nickname
    } else {
        nickname.replaceRange(2, nickname.length - 1, "*")
    }
}

// Lays the awards out in nine slots; the center slot (index 4) stays empty.
fun buildRollerSlots(awardList: List<RollerBean>): List<RollerBean?> {
    val slots = ArrayList<RollerBean?>()

    for (i in 0..8) {
        when {
            i <= 3 -> {
                slots.add(if (awardList.isIndexInBounds(i)) awardList[i] else null)
            }
            i == 4 -> {
                slots.add(null)
            }
            else -> {
                // Slots 5 to 8 take awards 4 to 7, because the centre slot used no award. With
                // five awards, slot 5 gets award 4 and slots 6 to 8 stay null. Awards past the
                // eighth are ignored.
                val index = i - 1
                slots.add(if (awardList.isIndexInBounds(index)) awardList[index] else null)
            }
        }
    }

    return slots
}

fun buildWinMessage(record: RollerDrawRecord): CharSequence {
    // The masked nickname and the award text share this colour, and the fixed words stay in the
    // default colour.
    val giftColor = Color.parseColor("#FFD88B")
    return SpannableStringBuilder("恭喜 ")
        .append(maskNickname(record.nickname), ForegroundColorSpan(giftColor), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        .append("抽中")
        .append(
            "${record.awardName}x${record.awardNum}",
            ForegroundColorSpan(giftColor),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
}
