/*
 * Compound LinearLayout that shows one profile row: a label with an optional start icon, a detail
 * text with an optional trailing arrow, and an optional bottom divider. All appearance comes from
 * XML attributes read once during construction. Afterwards callers only change the detail text or
 * the visibility of the whole row.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.util.ScreenUtils
import com.welvidor.ivp.core.R
import com.welvidor.ivp.core.databinding.ItemProfileInfoBinding

class ProfileInfoItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding = ItemProfileInfoBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ProfileInfoItem)

        val type = ta.getString(R.styleable.ProfileInfoItem_profile_info_type)
        val typeColor = ta.getColor(R.styleable.ProfileInfoItem_profile_info_type_color, Color.BLACK)
        // The 14dp fallback is converted to pixels here, and the size is later applied as pixels
        // so it is not scaled a second time.
        val typeSize = ta.getDimensionPixelSize(
            R.styleable.ProfileInfoItem_profile_info_type_size, ScreenUtils.dpToPx(getContext(), 14f)
        )
        val icon = ta.getDrawable(R.styleable.ProfileInfoItem_profile_info_icon)
        val desc = ta.getString(R.styleable.ProfileInfoItem_profile_info_desc)
        val isShowBottomLine = ta.getBoolean(R.styleable.ProfileInfoItem_profile_info_bottom_line, false)
        val isShowArrow = ta.getBoolean(R.styleable.ProfileInfoItem_profile_info_nav_icon, false)

        binding.infoType.text = type
        binding.infoType.setTextSize(TypedValue.COMPLEX_UNIT_PX, typeSize.toFloat())
        binding.infoType.setTextColor(typeColor)
        icon?.let {
            binding.infoType.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        // Without a desc attribute, the detail keeps whatever text the inflated layout gives it.
        desc?.let {
            binding.infoDetail.text = it
        }

        // A resource id of 0 clears that slot, so when the flag is false any arrow is removed
        // rather than left over from the layout.
        binding.infoDetail.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (isShowArrow) R.drawable.arrow_nav else 0, 0
        )

        binding.infoBottomLine.visibility = if (isShowBottomLine) View.VISIBLE else View.GONE

        // Recycling must come after every read from ta.
        ta.recycle()
    }

    /**
     * Null or empty hides the whole row and leaves the previous detail text in place; any other
     * text shows the row and sets it.
     */
    fun setDetailAndVisibility(text: String?) {
        val isEmpty = text.isNullOrEmpty()
        if (isEmpty) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            binding.infoDetail.text = text
        }
    }

    /**
     * Null becomes an empty string and visibility is left untouched, unlike
     * setDetailAndVisibility.
     */
    fun setDetail(text: String?) {
        binding.infoDetail.text = text.orEmpty()
    }
}
