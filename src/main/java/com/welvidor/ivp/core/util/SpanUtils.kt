package com.welvidor.ivp.core.util

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import app.util.AccountUtils

/**
 * Builds styled text piece by piece: each `append...` call adds a piece, and the `set...` calls
 * that follow style that last piece. [create] returns the finished text.
 *
 * ```
 * SpanUtils().append("金豆不足").setBold().appendLine().append("请尽快充值").create()
 * ```
 */
class SpanUtils {

    private val builder = SpannableStringBuilder()

    /** Start of the last appended piece; the set... calls style [pieceStart, end of text). */
    private var pieceStart = 0

    fun append(text: CharSequence): SpanUtils {
        pieceStart = builder.length
        builder.append(text)
        return this
    }

    /** Appends a line break as its own piece. */
    fun appendLine(): SpanUtils = append(LINE_SEPARATOR)

    /** Appends the drawable resource as an inline image, aligned to the text baseline's bottom. */
    fun image(resId: Int): SpanUtils = appendImage(resId)

    /**
     * Appends the drawable resource as an inline image. [align] is
     * [DynamicDrawableSpan.ALIGN_BOTTOM], [DynamicDrawableSpan.ALIGN_BASELINE] or
     * [DynamicDrawableSpan.ALIGN_CENTER] (2).
     */
    @JvmOverloads
    fun appendImage(resId: Int, align: Int = DynamicDrawableSpan.ALIGN_BOTTOM): SpanUtils {
        append(IMAGE_PLACEHOLDER)
        setSpan(ImageSpan(AccountUtils.getApp(), resId, align))
        return this
    }

    /** Appends the drawable as an inline image, at its bounds or, without bounds, its own size. */
    @JvmOverloads
    fun appendDrawable(drawable: Drawable, align: Int = DynamicDrawableSpan.ALIGN_BOTTOM): SpanUtils {
        if (drawable.bounds.isEmpty) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        append(IMAGE_PLACEHOLDER)
        setSpan(ImageSpan(drawable, align))
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils = setSpan(ForegroundColorSpan(color))

    /** Text size in pixels, or in sp when [isSp] is true. */
    @JvmOverloads
    fun setFontSize(size: Int, isSp: Boolean = false): SpanUtils = setSpan(AbsoluteSizeSpan(size, isSp))

    fun setBold(): SpanUtils = setSpan(StyleSpan(Typeface.BOLD))

    fun setTypeface(typeface: Typeface): SpanUtils = setSpan(TypefaceCompatSpan(typeface))

    /** Indents the first line of the piece by [first] pixels and the following lines by [rest]. */
    fun setLeadingMargin(first: Int, rest: Int): SpanUtils =
        setSpan(LeadingMarginSpan.Standard(first, rest))

    fun setAlign(alignment: Layout.Alignment): SpanUtils = setSpan(AlignmentSpan.Standard(alignment))

    /** Makes the piece tappable; the TextView needs a LinkMovementMethod for taps to arrive. */
    fun setClickSpan(clickSpan: ClickableSpan): SpanUtils = setSpan(clickSpan)

    /**
     * Makes the piece tappable, drawn in [color] and underlined only when [underline] is true.
     * A tap runs [listener] with the TextView.
     */
    fun setClickSpan(color: Int, underline: Boolean, listener: View.OnClickListener): SpanUtils =
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }
        })

    fun create(): SpannableStringBuilder = builder

    private fun setSpan(span: Any): SpanUtils {
        builder.setSpan(span, pieceStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    /** TypefaceSpan(Typeface) is API 28+; this applies any Typeface on every API level. */
    private class TypefaceCompatSpan(private val typeface: Typeface) : TypefaceSpan("") {
        override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)

        override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)

        private fun applyTypeface(paint: TextPaint) {
            paint.typeface = typeface
        }
    }

    companion object {
        private const val LINE_SEPARATOR = "\n"

        /** The character an image span draws over. */
        private const val IMAGE_PLACEHOLDER = "\u00a0"
    }
}
