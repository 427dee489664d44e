package customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the app's compound views: a FrameLayout that the view inflates its own layout into.
 */
abstract class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
