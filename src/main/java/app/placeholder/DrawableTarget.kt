/*
 * Adds a required main-thread onReady callback to a view drawable target.
 */
package app.placeholder

import android.view.View
import androidx.annotation.MainThread

public interface DrawableTarget<T : View> : ViewDrawableTarget<T> {

    @MainThread
    public fun onReady()

}
