/*
 * Displays one greeting candidate row with avatar, nickname and an auth badge, plus a checkbox
 * whose changes are reported to a single callback set from outside.
 */
package com.welvidor.natives.ivp.mainpage.newusergreet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ImageUtils
import app.ui.binding.GreetingItemBinding
import app.util.TouchAreaHelper
import com.welvidor.ivp.core.api.model.GreetingItem

class GreetingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: GreetingItemBinding =
        GreetingItemBinding.inflate(LayoutInflater.from(context), this, true)

    private var listener: ((isSelected: Boolean) -> Unit)? = null

    /**
     * The box is checked while listener is still null, so the initial check reports nothing and
     * every row starts selected.
     */
    init {
        binding.checkBox.also { checkBox ->
            TouchAreaHelper.expandTouchArea(checkBox, 50)
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                listener?.invoke(isChecked)
            }
            checkBox.isChecked = true
        }
    }

    fun setUserInfo(info: GreetingItem) {
        binding.avatar.also {
            ImageUtils.loadImageIfContextPresent(context, it, info.avatar)
        }
        binding.nickname.text = info.nickname
        // INVISIBLE rather than GONE keeps the badge's space, so the nickname keeps its position
        // whether or not a badge is shown.
        binding.authIcon.visibility = if (info.auth == 1) View.VISIBLE else View.INVISIBLE
    }

    fun setListener(listener: (isSelected: Boolean) -> Unit) {
        this.listener = listener
    }

    /**
     * CompoundButton notifies only when the state actually changes, so setting the same value does
     * not call the listener.
     */
    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }
}
