/*
 * Ties the drawable callbacks to a read-only view of type T.
 */
package app.placeholder

import android.view.View

public interface ViewDrawableTarget<T : View> : DrawableHandler {

    public val view: T

}
