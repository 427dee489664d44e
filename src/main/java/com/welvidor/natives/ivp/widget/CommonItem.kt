/*
 * A list row view that inflates item_common into itself and fills its icon, name, introduction,
 * description, status, arrow, divider line and check box from CommonItem XML attributes during
 * construction. The optional text views are only ever switched to visible when their attribute has
 * text; otherwise they keep the visibility the layout gives them. setDescText can later change the
 * description text after construction.
 */
package com.welvidor.natives.ivp.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welvidor.natives.ivp.R

class CommonItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With this as the root, inflate attaches the layout and returns this CommonItem, so every
     * lookup through view searches the inflated children.
     */
    private val view = inflate(context, R.layout.item_common, this)
    private val descText: TextView = view.findViewById(R.id.tv_common_item_desc)
    private val nameText: TextView = view.findViewById(R.id.tv_common_item_name)
    private val iconImage: ImageView = view.findViewById(R.id.iv_common_item_icon)

    /**
     * Runs after the property initializers above, because Kotlin runs them in declaration order,
     * so the views already exist when attributes are applied.
     */
    init {
        applyAttributes(context, attrs, defStyleAttr)
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.CommonItem, defStyleAttr, 0
        )
        val nameTextStr = ta.getString(R.styleable.CommonItem_nameText)
        val introductionTextStr = ta.getString(R.styleable.CommonItem_introductionText)
        val descTextStr = ta.getString(R.styleable.CommonItem_descText)
        val statusTextStr = ta.getString(R.styleable.CommonItem_statusText)
        // A resource id of 0 means the attribute is absent; for iconSrc that hides the icon
        // instead of setting an image.
        val descIcon = ta.getResourceId(R.styleable.CommonItem_descIcon, 0)
        val iconSrc = ta.getResourceId(R.styleable.CommonItem_iconSrc, 0)
        // Defaults when the attribute is absent: the line and arrow are shown and the check box is
        // hidden.
        val showLine = ta.getBoolean(R.styleable.CommonItem_showImageViewLine, true)
        val showArrow = ta.getBoolean(R.styleable.CommonItem_showArrowImage, true)
        val showCheckBox = ta.getBoolean(R.styleable.CommonItem_showCheckBox, false)
        val introductionText: TextView = view.findViewById(R.id.tv_common_item_introduction)
        val descImage: ImageView = view.findViewById(R.id.iv_common_item_desc)
        val statusText: TextView = view.findViewById(R.id.tv_common_item_status)
        val arrowImage: View = view.findViewById(R.id.iv_common_item_arrow)
        val arrowLine: View = view.findViewById(R.id.line_common_item)
        val checkBox: CheckBox = view.findViewById(R.id.cb_common_item)
        if (iconSrc == 0) {
            iconImage.visibility = View.GONE
        } else {
            iconImage.setImageResource(iconSrc)
        }
        // Set unconditionally, so a missing nameText attribute leaves the label empty.
        nameText.text = nameTextStr
        // TextUtils.isEmpty treats null and "" alike, and these branches never hide a view, so an
        // absent attribute keeps the layout's visibility.
        if (!TextUtils.isEmpty(introductionTextStr)) {
            introductionText.visibility = View.VISIBLE
            introductionText.text = introductionTextStr
        }
        if (!TextUtils.isEmpty(descTextStr)) {
            descText.visibility = View.VISIBLE
            descText.text = descTextStr
        }
        if (!TextUtils.isEmpty(statusTextStr)) {
            statusText.visibility = View.VISIBLE
            statusText.text = statusTextStr
        }
        descImage.setImageResource(descIcon)
        arrowImage.visibility = if (showArrow) {
            View.VISIBLE
        } else {
            View.GONE
        }
        checkBox.visibility = if (showCheckBox) View.VISIBLE else View.GONE
        if (showLine) {
            arrowLine.visibility = View.VISIBLE
        } else {
            arrowLine.visibility = View.GONE
        }
        // Every read from ta is finished above; the TypedArray must not be used after recycle.
        ta.recycle()
    }

    /**
     * Makes the description visible even for null or empty text, unlike the attribute path, which
     * leaves it at the layout's visibility in that case.
     */
    fun setDescText(text: String?) {
        descText.visibility = View.VISIBLE
        descText.text = text
    }
}
