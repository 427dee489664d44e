/*
 * Chip row for a user: a gender-and-age chip, an optional location chip, and member and
 * authentication badges. The chipSize attribute picks the default or a smaller variant; the view
 * is resized once in init and the attribute is checked again on every bind. bindUserInfo fills
 * everything and remembers the raw location, so updateLocation can later toggle masking without
 * the caller passing the city again.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ScreenUtils
import app.util.formatAge
import carbon.widget.TextView
import com.welvidor.ivp.core.R
import com.welvidor.ivp.core.model.MemberType
import androidx.core.content.ContextCompat

class UserInfoChipGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because a parent is given, inflate attaches the layout and returns this view itself, so the
     * lookups below search the inflated children.
     */
    val root = LayoutInflater.from(context).inflate(R.layout.view_user_info_chip_group, this)
    private val rootLayout: ConstraintLayout = root.findViewById(R.id.root)
    private val genderAge: TextView = root.findViewById(R.id.gender_age)
    private val location: TextView = root.findViewById(R.id.location)
    private val memberBadge: MemberBadge = root.findViewById(R.id.member_badge)
    private val authBadge: AuthBadge = root.findViewById(R.id.auth_badge)

    /**
     * Holds the unmasked location from the last bind; masking is applied only when it is
     * displayed.
     */
    private var currentLocation: String = ""
    private var chipSize: Int = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserInfoChipGroup)
        // A value of 0 keeps the layout's sizes. A value of 1 shrinks the row to 10dp high, with a
        // 27dp-wide gender-age chip, 6sp text and 3dp side padding. Any other value skips this
        // resizing but still takes the scaled-drawable branch in bindUserInfo.
        chipSize = typedArray.getInt(R.styleable.UserInfoChipGroup_chipSize, 0)
        if (chipSize == 1) {
            val layoutParams = rootLayout.layoutParams
            layoutParams.height = ScreenUtils.dpToPx(context, 10f)
            rootLayout.layoutParams = layoutParams

            val genderAgeLayoutParams = genderAge.layoutParams
            genderAgeLayoutParams.width = ScreenUtils.dpToPx(context, 27f)
            genderAgeLayoutParams.height = layoutParams.height
            genderAge.layoutParams = genderAgeLayoutParams
            genderAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6f)
            ScreenUtils.dpToPx(context, 3f).let {
                genderAge.setPadding(it, 0, it, 0)
            }
        }
        typedArray.recycle()
    }

    fun bindUserInfo(
        gender: String,
        age: Int,
        location: String = "",
        marginDp: Float = 5f,
        hideLocation: Boolean = false,
        memberType: Int = MemberType.NONE.value,
        authType: Int = 0,
    ) {
        currentLocation = location
        genderAge.text = age.formatAge()
        // Only that exact string selects the male icon, background and colour; any other value,
        // including an empty one, gets the female set.
        val isMaleGender = gender == "男"
        val genderDrawable = if (isMaleGender) R.drawable.profile_male_icon else R.drawable.profile_female_icon
        val ageBackGround = if (isMaleGender) R.drawable.male_age_bg else R.drawable.female_age_bg
        val age56Color = if (isMaleGender) "#398EF7" else "#F56D9D"
        if (chipSize == 0) {
            genderAge.setCompoundDrawablesWithIntrinsicBounds(genderDrawable, 0, 0, 0)
        } else {
            // setCompoundDrawables uses the drawable's own bounds, so they are set to 9dp first;
            // if the resource cannot be loaded, no icon is drawn.
            val drawableSize = ScreenUtils.dpToPx(genderAge.context, 9f)
            val drawable = ContextCompat.getDrawable(genderAge.context, genderDrawable)
            drawable?.setBounds(0, 0, drawableSize, drawableSize)
            genderAge.setCompoundDrawables(drawable, null, null, null)
        }
        genderAge.setBackgroundResource(ageBackGround)
        genderAge.setTextColor(Color.parseColor(age56Color))
        setLocation(maskLocation(location, hideLocation))
        // The cast needs the location chip's parent to give it ConstraintLayout parameters; the
        // start margin is reapplied on every bind, 5dp by default.
        val params = this.location.layoutParams as ConstraintLayout.LayoutParams
        params.setMarginStart(ScreenUtils.dpToPx(context, marginDp))
        this.location.layoutParams = params
        memberBadge.setType(memberType)
        authBadge.setAuth(authType)
    }

    /**
     * Short form of [bindUserInfo]: [city] is the location, masked when [isHidden] is set.
     */
    fun bind(gender: String, age: Int, city: String = "", isHidden: Boolean = false) {
        // The remaining arguments take their defaults, so this also resets the member badge to
        // NONE, the auth badge to 0 and the margin to 5dp.
        bindUserInfo(gender = gender, age = age, location = city, hideLocation = isHidden)
    }

    fun updateLocation(hideLocation: Boolean) {
        setLocation(maskLocation(currentLocation, hideLocation))
    }

    fun maskLocation(location: String, hideLocation: Boolean): String {
        // An empty location stays empty, so the chip is hidden rather than showing the
        // placeholder. For example, ("", true) gives "", while a non-empty city with true gives
        // the fixed placeholder text.
        return if (hideLocation && location.isNotEmpty()) "保密" else location
    }

    /**
     * Changes only the auth badge and leaves the other chips as last bound.
     */
    fun setAuthType(authType: Int) {
        authBadge.setAuth(authType)
    }

    /**
     * An empty value clears the text and hides the location chip.
     */
    private fun setLocation(location: String) {
        if (location.isNotEmpty()) {
            this.location.text = location
            this.location.visibility = View.VISIBLE
        } else {
            this.location.text = ""
            this.location.visibility = View.GONE
        }
    }
}
