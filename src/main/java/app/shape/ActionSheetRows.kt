package app.shape

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Lays out the rows of a bottom action sheet (ShapeDialog, ActionSheetDialog) in [dialog]: one
 * full-width text row per item, separated by thin lines, with the window pinned to the bottom of
 * the screen. A click on row i calls [onClick] with the row view and i.
 */
internal fun Dialog.setActionSheetRows(
    context: Context,
    items: List<String>,
    onClick: (View, Int) -> Unit,
) {
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    val density = context.resources.displayMetrics.density
    val container = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    items.forEachIndexed { index, text ->
        if (index > 0) {
            container.addView(
                View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, density.toInt().coerceAtLeast(1))
            )
        }
        val row = TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setOnClickListener { onClick(it, index) }
        }
        container.addView(
            row,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (50 * density).toInt())
        )
    }
    setContentView(container)
    window?.apply {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    setCanceledOnTouchOutside(true)
}
