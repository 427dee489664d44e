package com.welvidor.natives.ivp.audio.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.welvidor.ivp.core.data.AudioCallInfo

/**
 * The peer's card on the call invite screens: round avatar, nickname and an "age · area" line,
 * filled from the call's peer by [setCallInfo].
 */
class CallBasicInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatar = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val nickname = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
    }
    private val info = TextView(context).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = (resources.displayMetrics.density * 80).toInt()
        addView(avatar, LayoutParams(size, size))
        addView(nickname, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(info, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Shows the peer of [callInfo]; without a peer the caller's nickname and avatar are used. */
    fun setCallInfo(callInfo: AudioCallInfo) {
        val peer = callInfo.peer
        nickname.text = peer?.nickname ?: callInfo.nickname
        info.text = peer?.let { "${it.age}岁 · ${it.area}" } ?: ""
        info.visibility = if (peer != null) VISIBLE else GONE
        Glide.with(this)
            .load(peer?.avatar ?: callInfo.avatar)
            .transform(CircleCrop())
            .into(avatar)
    }
}
