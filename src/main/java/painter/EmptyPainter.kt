/*
 * A Compose Painter that draws nothing and reports an unspecified intrinsic size.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

object EmptyPainter : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified

    // Draws nothing.
    override fun DrawScope.onDraw() {
    }
}
