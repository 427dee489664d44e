/*
 * A GridView with a transparent selector that measures itself tall enough for all of its rows, so
 * it grows to its full content height instead of scrolling on its own.
 */
package com.welvidor.natives.ivp.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.GridView

class CustomGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GridView(context, attrs) {

    init {
        selector = ColorDrawable(Color.TRANSPARENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure with a very large AT_MOST height so every row is laid out
        val heightSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
        // The size is shifted right by 2 because the top two bits of a MeasureSpec hold the mode.
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
