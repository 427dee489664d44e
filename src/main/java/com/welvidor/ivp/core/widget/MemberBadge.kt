/*
 * Frame view from the carbon library that inflates its member badge layout as a child and passes
 * the root, its memberType view and the given type code to bindMemberLabel.
 */
package com.welvidor.ivp.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import carbon.widget.FrameLayout
import com.welvidor.ivp.core.databinding.ViewMemberBadgeBinding
import app.util.bindMemberLabel

class MemberBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ViewMemberBadgeBinding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    fun setType(type: Int) {
        binding.root.bindMemberLabel(binding.memberType, type)
    }
}
