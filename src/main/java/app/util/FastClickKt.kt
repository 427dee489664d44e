/*
 * Runs a click action only when FastClickGuard accepts the view id or the given id, and drops fast
 * repeats.
 */
package app.util

import android.view.View

fun noFastClick(view: View, afterClick: () -> Unit) {
    if (FastClickGuard.isFastDoubleClick(view.id)) return
    afterClick.invoke()
}

fun noFastClick(viewId: Int, afterClick: () -> Unit) {
    if (FastClickGuard.isFastDoubleClick(viewId)) return
    afterClick.invoke()
}
