package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.annotation.ExperimentalCoilApi
import app.placeholder.b_2

/**
 * Extends b_2, so every transition target also offers b_2's members.
 */
@ExperimentalCoilApi
interface TransitionTarget : b_2 {

    /** The view that holds the drawable. */
    val view: View

    /** The drawable currently on the view. */
    val drawable: Drawable?
}
