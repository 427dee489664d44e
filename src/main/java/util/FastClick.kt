package util

import android.view.View
import app.util.noFastClick as guardedClick

/**
 * Extension form of [app.util.noFastClick]: runs [afterClick] unless this view's id was accepted
 * under 1000 ms ago.
 */
fun View.noFastClick(afterClick: () -> Unit) = guardedClick(this, afterClick)

/** Plain form of [noFastClick] taking the clicked view as an argument. */
@JvmName("noFastClickOn")
fun noFastClick(view: View, afterClick: () -> Unit) = guardedClick(view, afterClick)
