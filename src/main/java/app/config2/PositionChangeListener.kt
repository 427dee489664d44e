/*
 * Declares a single callback that receives the View whose position changed.
 */
package app.config2

import android.view.View

interface PositionChangeListener {
    fun onPositionChanged(view: View)
}
