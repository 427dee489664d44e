package app.privilege

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.util.AppContextHolder
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.member.privilege.MemberPrivilegeItem

/**
 * The membership privilege lists. Their texts and icons are in no file of the app, so the rows
 * are plain placeholders; the SVIP list starts with the bonus the SVIP card carries.
 */
object PrivilegeItems {

    private val placeholderTitles = intArrayOf(
        R.string.member_privilege_placeholder_1,
        R.string.member_privilege_placeholder_2,
        R.string.member_privilege_placeholder_3,
    )

    @JvmStatic
    fun buildVipPrivileges(): List<MemberPrivilegeItem> =
        placeholders(R.drawable.member_privilege_vip_icon)

    @JvmStatic
    fun buildSvipPrivileges(
        awardTitle: String,
        awardDetail: String,
        awardDetailHighlight: String,
    ): List<MemberPrivilegeItem> {
        val award = MemberPrivilegeItem(
            0,
            R.drawable.member_privilege_svip_icon,
            R.drawable.member_privilege_svip_icon,
            awardTitle,
            awardDetail,
        )
        // The highlighted part of the detail stands out in the row.
        val start = if (awardDetailHighlight.isEmpty()) -1 else awardDetail.indexOf(awardDetailHighlight)
        if (start >= 0) {
            award.descText = SpannableString(awardDetail).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF7A45")),
                    start,
                    start + awardDetailHighlight.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
        return listOf(award) + placeholders(R.drawable.member_privilege_svip_icon)
    }

    private fun placeholders(icon: Int): List<MemberPrivilegeItem> {
        val context = AppContextHolder.application
        return placeholderTitles.mapIndexed { index, title ->
            MemberPrivilegeItem(
                index + 1,
                icon,
                icon,
                context.getString(title),
                context.getString(R.string.member_privilege_placeholder_desc),
            )
        }
    }
}
