/*
 * Frame view that inflates its badge layout as its own child and shows it only for value 1; any
 * other value hides it with GONE, so it takes no space.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.welvidor.ivp.core.databinding.ViewAuthBadgeBinding

class AuthBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val binding = ViewAuthBadgeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setAuth(value: Int) {
        binding.root.visibility = if (value == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
