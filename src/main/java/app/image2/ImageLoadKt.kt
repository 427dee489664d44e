package app.image2

import android.content.Context
import android.widget.ImageView

/**
 * Extension form of [ImageUtils.loadImageQuietly]: loads url into view with this context, and
 * a failed load only prints its error.
 */
fun Context.loadImageQuietly(view: ImageView, url: String?) = ImageUtils.loadImageQuietly(this, view, url)
