/*
 * Maps Int membership codes onto MemberType values for badges, labels and yes/no checks. A code
 * that matches no when branch leaves the views unchanged.
 */
package app.util

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.ivp.core.R
import com.welvidor.ivp.core.model.MemberType

fun ImageView.setMemberBadge(type: Int) {
    when (type) {
        MemberType.NONE.value -> background = null
        MemberType.VIP.value -> setBackgroundResource(R.drawable.vip_circle_tag)
        MemberType.SVIP.value -> setBackgroundResource(R.drawable.svip_circle_tag)
    }
}

fun View.bindMemberLabel(textView: TextView, type: Int) {
    when {
        // Visibility is set on the receiver, not on textView. NONE hides the receiver without
        // clearing the old text.
        type == MemberType.NONE.value -> visibility = View.GONE
        type == MemberType.VIP.value -> {
            visibility = View.VISIBLE
            textView.text = textView.context.getString(R.string.member_type_vip)
        }

        type == MemberType.SVIP.value -> {
            visibility = View.VISIBLE
            textView.text = textView.context.getString(R.string.member_type_svip)
        }
    }
}

/**
 * Enum form of the membership test; hasMembership is its Int form.
 */
fun isMemberType(type: MemberType): Boolean = type != MemberType.NONE

/**
 * Counts any code greater than NONE's value, including codes that neither view binder handles. A
 * null code gives false.
 */
fun hasMembership(type: Int?): Boolean = type != null && type > MemberType.NONE.value

fun isSvip(type: Int?): Boolean = type != null && type == MemberType.SVIP.value

/** Extension form of [hasMembership]. */
@JvmName("hasMembershipOf")
fun Int?.hasMembership(): Boolean = hasMembership(this)
