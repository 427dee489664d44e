/*
 * Main-thread drawable callbacks with empty default bodies, so implementers override only the ones
 * they need.
 */
package app.placeholder

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

public interface DrawableHandler {

    @MainThread
    public fun onPlaceholder(drawable: Drawable?) {
    }

    @MainThread
    public fun onError(drawable: Drawable?) {
    }

    @MainThread
    public fun onResource(result: Drawable) {
    }

}
