/*
 * Data-binding setters for nearby rows. nearbyAvatar loads the buildAvatarUrl result into an
 * ImageView. nearbyDistance writes DistanceFormatter's text, so 1500 metres shows "<2km".
 */
package app.nearby

import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.image2.ImageUtils
import app.util.buildAvatarUrl

internal object NearbyBindingAdapters {

    @JvmStatic
    @BindingAdapter("nearbyAvatar")
    fun setNearbyAvatar(view: ImageView, avatar: String) {
        ImageUtils.loadImageIfContextPresent(
            view.context,
            view,
            avatar.buildAvatarUrl()
        )
    }

    @JvmStatic
    @BindingAdapter("nearbyDistance")
    fun setNearbyDistance(view: TextView, distance: Int) {
        view.text = DistanceFormatter.formatDistance(distance)
    }
}
