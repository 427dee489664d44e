/*
 * Draws a 240 dp wide progress bar as two round-capped lines along the canvas's vertical center. A
 * full track is drawn in the background color, then a segment from zero to the given fraction in
 * the foreground color, mirrored for right-to-left layouts.
 */
package com.welvidor.ivp.core.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun LinearRoundedProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.24f),
) {
    val strokeWidth = ProgressIndicatorDefaults.StrokeWidth
    val indicatorWidth = 240.dp

    Canvas(
        modifier = modifier
            .progressSemantics(progress)
            .size(indicatorWidth, strokeWidth)
            .focusable()
    ) {
        // The canvas height was set to the default stroke width, so it serves as the stroke in
        // pixels.
        val strokeWidthPx = size.height

        drawFullTrack(backgroundColor, strokeWidthPx)
        drawRoundedSegment(0f, progress, color, strokeWidthPx)
    }
}

private fun DrawScope.drawRoundedSegment(
    startFraction: Float,
    endFraction: Float,
    color: Color,
    strokeWidthPx: Float,
) {
    val totalWidth = size.width
    // Half the height puts the line on the vertical center.
    val radius = size.height / 2

    val isLtr = layoutDirection == LayoutDirection.Ltr

    // Mirror the segment horizontally for right-to-left layouts
    val startX = if (isLtr) startFraction * totalWidth else (1f - endFraction) * totalWidth
    val endX = if (isLtr) endFraction * totalWidth else (1f - startFraction) * totalWidth

    // Example: width 240 px and fractions 0 to 0.3 give a segment from x 0 to 72 in LTR and from
    // 168 to 240 in RTL.
    drawLine(
        color = color,
        start = Offset(x = startX, y = radius),
        end = Offset(x = endX, y = radius),
        strokeWidth = strokeWidthPx,
        cap = StrokeCap.Round,
    )
}

private fun DrawScope.drawFullTrack(color: Color, strokeWidthPx: Float) {
    // The track is just a segment spanning the whole width, so it gets the same caps and mirroring
    // as the progress segment.
    drawRoundedSegment(
        startFraction = 0f,
        endFraction = 1f,
        color = color,
        strokeWidthPx = strokeWidthPx
    )
}
