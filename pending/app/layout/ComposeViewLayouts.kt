package app.layout

import android.view.View
import androidx.compose.ui.node.LayoutNode
import k2.n_2
import xx.d_2
import y1.f_2

object ComposeViewLayouts {

    // Places the view at the node's rounded offset, keeping its measured size.
    @JvmStatic
    fun View.layoutViewForNode(node: LayoutNode) {
        val location = n_2.f(node.k())
        val x = d_2.J0(f_2.p(location))
        val y = d_2.J0(f_2.r(location))

        // Right and bottom come from the measured size, so the view must be measured before this
        // call.
        layout(x, y, x + measuredWidth, y + measuredHeight)
    }

    @JvmStatic
    fun View.layoutInto(node: LayoutNode) {
        layoutViewForNode(node)
    }

    const val MIN_INT = Int.MIN_VALUE

}
