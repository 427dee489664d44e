package app.transition

import android.graphics.drawable.Drawable
import android.view.View
import coil.annotation.ExperimentalCoilApi
import coil.target.Target

/**
 * Extends Target, so every transition target also offers Target's members.
 */
@ExperimentalCoilApi
interface TransitionTarget : Target {

    /** The view that holds the drawable. */
    val view: View

    /** The drawable currently on the view. */
    val drawable: Drawable?
}
