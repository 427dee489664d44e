package shape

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
 * A bottom action sheet of rows (text, or an icon before the text) with a cancel row below them.
 * Built with [Builder]; a click on an enabled row calls the [OnItemClickListener] with the
 * dialog, the row view, its position in add order and its text, and leaves dismissing to the
 * listener. The cancel row dismisses the sheet.
 */
class PageCounter private constructor(
    context: Context,
    items: List<Item>,
    cancelText: String?,
    listener: OnItemClickListener?,
) : Dialog(context) {

    fun interface OnItemClickListener {
        fun onItemClick(dialog: PageCounter, itemView: View, position: Int, tag: String)
    }

    private class Item(val text: String, val iconRes: Int, val enabled: Boolean)

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val density = context.resources.displayMetrics.density
        val rowHeight = (50 * density).toInt()
        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        items.forEachIndexed { index, item ->
            if (index > 0) {
                container.addView(
                    View(context).apply { setBackgroundColor(Color.parseColor("#EEEEEE")) },
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, density.toInt().coerceAtLeast(1))
                )
            }
            val row = createRow(context, item.text).apply {
                if (item.iconRes != 0) {
                    setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0)
                }
                isEnabled = item.enabled
                setTextColor(Color.parseColor(if (item.enabled) "#333333" else "#BBBBBB"))
                setOnClickListener { listener?.onItemClick(this@PageCounter, it, index, item.text) }
            }
            container.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowHeight).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            })
        }
        if (cancelText != null) {
            container.addView(
                View(context).apply { setBackgroundColor(Color.parseColor("#F5F5F5")) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (8 * density).toInt())
            )
            val cancel = createRow(context, cancelText).apply {
                setTextColor(Color.parseColor("#999999"))
                setOnClickListener { dismiss() }
            }
            container.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight))
        }
        setContentView(container)
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        setCanceledOnTouchOutside(true)
    }

    private fun createRow(context: Context, text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    class Builder(private val context: Context) {
        private val items = arrayListOf<Item>()
        private var cancelText: String? = null
        private var listener: OnItemClickListener? = null

        /** Adds a text row; a row that is not [enabled] is greyed out and can't be clicked. */
        fun addItem(text: String, enabled: Boolean): Builder {
            items.add(Item(text, 0, enabled))
            return this
        }

        /** Adds a row showing the drawable [iconRes] before [text]. */
        fun addIconItem(iconRes: Int, text: String): Builder {
            items.add(Item(text, iconRes, true))
            return this
        }

        /** Adds the cancel row under the items, with [text]. */
        fun setCancelText(text: String): Builder {
            cancelText = text
            return this
        }

        fun setOnItemClickListener(listener: OnItemClickListener?): Builder {
            this.listener = listener
            return this
        }

        fun build(): PageCounter = PageCounter(context, items.toList(), cancelText, listener)
    }
}
