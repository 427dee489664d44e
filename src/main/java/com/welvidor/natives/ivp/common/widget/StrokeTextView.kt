package com.welvidor.natives.ivp.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.welvidor.natives.ivp.sdk.R

/**
 * A TextView whose text is drawn with an outline (app:strokeColor, app:strokeWidth) under the
 * normal fill, so it stays readable on pictures. A width of 0 draws plain text.
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var strokeColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0)
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (strokeWidth > 0f && textLayout != null) {
            // The outline is the same layout drawn once more with a stroking paint, placed where
            // TextView draws its text (padding, compound drawables and gravity included).
            val textPaint = paint
            val oldStyle = textPaint.style
            val oldWidth = textPaint.strokeWidth
            val oldColor = textPaint.color
            textPaint.style = Paint.Style.STROKE
            textPaint.strokeWidth = strokeWidth
            textPaint.color = strokeColor
            canvas.save()
            canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            textPaint.style = oldStyle
            textPaint.strokeWidth = oldWidth
            textPaint.color = oldColor
        }
        super.onDraw(canvas)
    }
}
