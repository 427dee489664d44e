package input

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Base of the chat input bars: a vertical container the concrete bar inflates its layout into.
 */
open class BaseInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
