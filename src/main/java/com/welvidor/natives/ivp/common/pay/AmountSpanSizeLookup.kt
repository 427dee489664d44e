package com.welvidor.natives.ivp.common.pay

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Span sizes for RechargeView's 3-column amount grid of [count] items: every amount takes one
 * column, and the last item (the custom-amount slot) stretches over the rest of its row.
 */
class AmountSpanSizeLookup(private val count: Int, private val spanCount: Int = 3) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (position == count - 1) spanCount - position % spanCount else 1
}
