/*
 * Loads PictureSelector's images through Coil's ImageView extensions and the context's shared
 * image loader. Plain loads go straight into the view, and folder covers and grid cells are
 * decoded at fixed square sizes. The preview load builds its own request, whose success callback
 * uses the bitmap's proportions to choose which of two views shows it and hides the other. create
 * hands out a single lazily built instance, so the private constructor runs once.
 */
package app.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.tools.MediaUtils
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * PictureSelector [ImageEngine] that loads the gallery's pictures with Coil. In the preview, a
 * long picture goes to the zoomable long-image view instead of the plain ImageView.
 */
class ImageLoaderEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(
        context: Context,
        url: String,
        imageView: ImageView,
        longImageView: SubsamplingScaleImageView?,
        callback: OnImageCompleteCallback?,
    ) {
        // The request uses callbacks rather than an ImageView target, so Coil does not set the
        // image itself; the success branch decides where it goes.
        val request = ImageRequest.Builder(context)
            .data(url)
            // The long-image view draws the bitmap itself, so it must be a software bitmap.
            .allowHardware(false)
            .target(
                onStart = { callback?.onShowLoading() },
                onError = { callback?.onHideLoading() },
                onSuccess = { drawable ->
                    callback?.onHideLoading()
                    val bitmap = (drawable as? BitmapDrawable)?.bitmap
                    if (longImageView != null && bitmap != null && MediaUtils.isLongImg(bitmap.width, bitmap.height)) {
                        // Reached only with a long view present and a BitmapDrawable that
                        // MediaUtils judges long; any other drawable falls to the plain branch.
                        imageView.visibility = View.GONE
                        longImageView.visibility = View.VISIBLE
                        longImageView.isQuickScaleEnabled = true
                        longImageView.isZoomEnabled = true
                        longImageView.setImage(ImageSource.cachedBitmap(bitmap))
                    } else {
                        // Both views' visibility is set on each load, so whichever view an earlier
                        // load showed is hidden now.
                        longImageView?.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                        imageView.setImageDrawable(drawable)
                    }
                },
            )
            .build()
        context.imageLoader.enqueue(request)
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            // The decode is capped at 180 by 180 pixels; grid cells use 200.
            size(FOLDER_SIZE, FOLDER_SIZE)
        }
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url) {
            size(GRID_SIZE, GRID_SIZE)
        }
    }

    companion object {
        private const val FOLDER_SIZE = 180
        private const val GRID_SIZE = 200

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls share one instance.
         */
        private val instance by lazy { ImageLoaderEngine() }

        /** The shared engine. */
        @JvmStatic
        fun create(): ImageLoaderEngine = instance
    }
}
