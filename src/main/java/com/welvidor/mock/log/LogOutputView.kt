/*
 * An empty ConstraintLayout with no behaviour of its own; the overloaded constructors let it be
 * inflated from XML.
 */
package com.welvidor.mock.log

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class LogOutputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
