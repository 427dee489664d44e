package app.shape

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * A bottom sheet of text items (e.g. "屏蔽此人" / "取消"). Built with [Builder]; a click on an
 * item calls the [OnItemClickListener] with the dialog, the item view, its position in addItem
 * order and its tag (the item text), and leaves dismissing to the listener.
 */
class ShapeDialog private constructor(
    context: Context,
    items: List<String>,
    listener: OnItemClickListener?,
) : Dialog(context) {

    fun interface OnItemClickListener {
        fun onItemClick(dialog: ShapeDialog, itemView: View, position: Int, tag: String)
    }

    init {
        setActionSheetRows(context, items) { view, position ->
            listener?.onItemClick(this, view, position, items[position])
        }
    }

    class Builder(private val context: Context) {
        private val items = arrayListOf<String>()
        private var listener: OnItemClickListener? = null

        fun addItem(text: String): Builder {
            items.add(text)
            return this
        }

        fun setOnItemClickListener(listener: OnItemClickListener?): Builder {
            this.listener = listener
            return this
        }

        fun setItemClickListener(listener: OnItemClickListener?): Builder = setOnItemClickListener(listener)

        fun create(): ShapeDialog = ShapeDialog(context, items.toList(), listener)
    }
}
