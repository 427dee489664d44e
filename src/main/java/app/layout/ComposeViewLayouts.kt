// LayoutNode is internal to Compose UI; this file places a View at a node's position.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.layout

import android.view.View
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.layout.positionInRoot
import kotlin.math.roundToInt

object ComposeViewLayouts {

    // Places the view at the node's rounded offset, keeping its measured size.
    @JvmStatic
    fun View.layoutViewForNode(node: LayoutNode) {
        val location = node.coordinates.positionInRoot()
        val x = location.x.roundToInt()
        val y = location.y.roundToInt()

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
