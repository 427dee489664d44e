/*
 * Adds a Boolean visibility property to three Carbon widget types. Reading it is true only for
 * VISIBLE, and setting it to false uses GONE, so the view also gives up its layout space.
 */
package app.util

import android.view.View
import carbon.widget.ConstraintLayout
import carbon.widget.FrameLayout
import carbon.widget.TextView

/**
 * INVISIBLE reads as false, so writing back the value that was read turns INVISIBLE into GONE.
 */
var ConstraintLayout.carbonIsVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

var FrameLayout.carbonIsVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

var TextView.carbonIsVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
