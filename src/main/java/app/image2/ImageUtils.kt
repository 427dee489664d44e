/*
 * Wraps Glide and Android bitmap APIs for the app's image work. Most methods build one Glide
 * request from a context, a source (URL, resource id or GIF) and options such as cropping,
 * placeholders, caching or rounded corners, then send the result into an ImageView. Other methods
 * work on bitmaps directly: decoding a base64 data URI, compressing to bytes, and writing JPEGs to
 * the gallery or the external cache directory. Three fetch methods block the calling thread and
 * return null on failure. The object keeps no state of its own, and the gift loaders only build a
 * URL before delegating to loadImageQuietly.
 */
package app.image2

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.widget.ImageView
import app.request.AgreementUrls
import util.AppLog
import app.util.createProgressDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.Target
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutionException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

object ImageUtils {
    @JvmStatic
    fun decodeBase64(base64String: String): Bitmap? {
        // Any failure ends in the catch and yields null. This includes a string with no comma,
        // where index 1 does not exist, and a payload that is not valid base64.
        try {
            // Data URI: the payload follows the first comma
            val base64 = base64String.split(",").toTypedArray()[1]
            val decodedString = Base64.decode(base64, Base64.DEFAULT)
            // decodeByteArray returns null when the bytes are not a decodable image, so null also
            // means "not an image".
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    @JvmOverloads
    fun compressToBytes(
        bmp: Bitmap,
        format: Bitmap.CompressFormat? =
            Bitmap.CompressFormat.PNG,
        quality: Int = 100
    ): ByteArray {
        // The whole encoded image is held in memory. With the defaults the output is lossless PNG,
        // and PNG ignores the quality value.
        val out = ByteArrayOutputStream()
        bmp.compress(format, quality, out)
        val bytes = out.toByteArray()
        // The bytes are copied out before close, so a failing close cannot change the returned
        // array.
        try {
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bytes
    }

    /**
     * Asynchronously clear Glide disk cache (the clearing itself must NOT run on main thread).
     */
    @JvmStatic
    fun clearDiskCacheAsync(context: Context) {
        // Each call starts a new unmanaged thread. The caller gets no signal when the clearing
        // finishes or fails.
        Thread { Glide.get(context).clearDiskCache() }.start()
    }

    // ---- Loading helpers ----
    @JvmStatic
    fun loadImage(ctx: Context, view: ImageView, url: String?) {
        Glide.with(ctx)
            .load(url)
            // The first transformation of this chain (an unidentified no-arg Transformation<Bitmap>) is left out.
            .transform(CircleCrop())
            .into(view)
    }

    /** Loads the animated GIF at [url] (a VIP emotion) and plays it in [view]. */
    @JvmStatic
    fun loadGif(ctx: Context, view: ImageView, url: String?) {
        // asGif forces Glide's GIF decoder so the animation plays. A source that is not a GIF
        // fails to load.
        Glide.with(ctx)
            .asGif()
            .load(url)
            .into(view)
    }

    @JvmStatic
    fun loadResourceImage(ctx: Context, view: ImageView, resId: Int) {
        Glide.with(ctx)
            .load(resId)
            .centerCrop()
            .into(view)
    }

    /** Same as [loadImageWithPlaceholder]. */
    @JvmStatic
    fun loadWithPlaceholder(ctx: Context, view: ImageView, url: String?, placeholderResId: Int) =
        loadImageWithPlaceholder(ctx, view, url, placeholderResId)

    @JvmStatic
    fun loadImageWithPlaceholder(ctx: Context, view: ImageView, url: String?, placeholderResId: Int) {
        // The catch only covers exceptions thrown while building the request, such as Glide.with
        // on a destroyed activity. Load failures show the error resource instead.
        try {
            Glide.with(ctx)
                .load(url)
                .centerCrop()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .dontAnimate()
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadImageIfContextPresent(context: Context?, view: ImageView, url: String?) {
        // A null context returns silently and leaves the view's current content in place.
        if (context == null) return
        Glide.with(context)
            .load(url)
            .centerCrop()
            .into(view)
    }

    @JvmStatic
    fun loadImageWithFallback(ctx: Context, view: ImageView, url: String?, errorResId: Int) {
        Glide.with(ctx)
            .load(url)
            .placeholder(errorResId)
            .error(errorResId)
            .centerCrop()
            .into(view)
    }

    @JvmStatic
    fun loadImageAsArgb(ctx: Context, view: ImageView, url: String?) {
        Glide.with(ctx)
            .asBitmap()
            .load(url)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(view)
    }

    @JvmStatic
    fun loadGiftById(context: Context, imageView: ImageView, giftId: Int) {
        // AgreementUrls builds the full URL from the id. Failures are swallowed by
        // loadImageQuietly.
        loadImageQuietly(context, imageView, AgreementUrls.giftImageUrl(giftId))
    }

    @JvmStatic
    fun loadGiftByFileName(context: Context, imageView: ImageView, giftFileName: String) {
        var fileName = giftFileName
        // The extension is added only when missing: "rose" becomes "rose.png", while "rose.png"
        // stays unchanged before it is appended to the base URL.
        if(!fileName.endsWith(".png")) fileName += ".png"
        loadImageQuietly(context, imageView, AgreementUrls.giftBaseUrl() + fileName)
    }

    @JvmStatic
    fun loadImageQuietly(ctx: Context, view: ImageView, url: String?) {
        try {
            Glide.with(ctx)
                .load(url)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadImageWithPlaceholderQuietly(
        ctx: Context,
        view: ImageView,
        url: String?,
        placeholderResId: Int,
    ) {
        try {
            Glide.with(ctx)
                .load(url)
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun loadCircleImage(ctx: Context, view: ImageView, url: String?) {
        try {
            // Skipping both the disk cache and the memory cache makes every call fetch and decode
            // the URL again.
            Glide.with(ctx)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Synchronous fetch of a Bitmap from the given URL. This will block until
     * the image decoding completes (or fails). Callers should not call this on
     * the main thread.
     */
    @JvmStatic
    fun fetchBitmapSync(ctx: Context, url: String?): Bitmap? {
        try {
            // SIZE_ORIGINAL decodes at the image's full size, and get() waits on the future.
            // Interruption, load failure and any other exception all collapse to null.
            return Glide.with(ctx)
                .asBitmap()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    fun fetchFileSync(ctx: Context, url: String?): File? {
        try {
            // downloadOnly returns the File in Glide's disk cache that holds the source data, not
            // a decoded bitmap.
            return Glide.with(ctx)
                .downloadOnly()
                .load(url)
                .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            return null
        } catch (e: ExecutionException) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Saves a Bitmap to the device's public Pictures directory. Creates a
     * timestamped file name and calls the provided callback on success.
     */
    fun saveBitmapToGallery(context: Context?, bitmap: Bitmap, callback: (() -> Unit)? = null) {
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        var fos: OutputStream? = null
        // From Android Q on, the image is inserted through MediaStore under Pictures. Older
        // versions write the file directly into the public Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With a null context on Q or later, fos stays null, so nothing is written and the
            // callback never runs.
            context?.contentResolver?.let {
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )

                // insert returns null when the row cannot be created. openOutputStream is then
                // skipped, and the method also writes nothing.
                val imageUri =
                    it.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = imageUri?.let { uri -> it.openOutputStream(uri) }
            }
        } else {
            val imagesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val image = File(imagesDir, fileName)
            fos = FileOutputStream(image)
        }
        // use closes the stream after writing. The callback runs only when a stream was opened and
        // compress returned without throwing, whatever compress's boolean result.
        fos?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            callback?.invoke()
        }
    }

    fun saveBitmapToCache(context: Context, bitmap: Bitmap, name: String?) {
        // The app's external cache directory is used. The file is overwritten if a file with that
        // name already exists.
        val cacheDir = context.applicationContext.externalCacheDir
        val file = File(cacheDir, name)

        val fileAbsolutePath = file.path
        AppLog.i(fileAbsolutePath)
        // byteCount is the bitmap's in-memory size, not the size of the JPEG written below.
        val originalSize = bitmap.byteCount
        AppLog.i("original size: $originalSize")
        // 压缩图片
        try {
            // The JPEG is written at quality 80. Any exception here is logged and not rethrown, so
            // callers cannot tell that the save failed.
            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.flush()
            }
        } catch (e: Exception) {
            AppLog.e(e.message)
        }
    }

    fun loadImageWithLoading(context: Context, view: ImageView, url: String?) {
        val loadingDrawable = createProgressDrawable(context)
        // The progress drawable is started before it becomes the placeholder, so it animates while
        // the URL loads.
        loadingDrawable.start()
        Glide.with(context)
            .load(url)
            .placeholder(loadingDrawable)
            .centerCrop()
            .into(view)
    }

    fun loadResourceImageArgb(context: Context?, view: ImageView, resId: Int) {
        if (context == null) return
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(view)
    }

    fun loadImageWithDrawable(
        ctx: Context,
        view: ImageView,
        url: String?,
        defaultDrawable: Drawable,
    ) {
        try {
            Glide.with(ctx)
                .load(url)
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadRoundedImage(ctx: Context, view: ImageView, radiusPx: Int, url: String?) {
        // CenterCrop runs first and the corners are rounded afterwards, so the rounding applies to
        // the cropped image. The 0 is the transformation's margin.
        Glide.with(ctx)
            .load(url)
            .transform(CenterCrop(), RoundedCornersTransformation(radiusPx, 0))
            .into(view)
    }

    fun loadRoundedImageWithPlaceholder(
        ctx: Context,
        view: ImageView,
        radiusPx: Int,
        url: String?,
        placeholderResId: Int,
    ) {
        // No crop is applied here, so the image keeps its own proportions before the corners are
        // rounded.
        Glide.with(ctx)
            .load(url)
            .placeholder(placeholderResId)
            .error(placeholderResId)
            .transform(RoundedCornersTransformation(radiusPx, 0))
            .into(view)
    }

    /**
     * Fetches a Bitmap from a URL synchronously. Must be called off the main
     * thread. Returns null on error.
     */
    fun fetchBitmapFromUrl(resource: String): Bitmap? {
        // The result stays null unless decoding succeeds. Both thrown exceptions and undecodable
        // data give null.
        var bitmap: Bitmap? = null
        try {
            val url = URL(resource)
            // This path uses a plain HttpURLConnection and bypasses Glide's caches entirely. A
            // non-HTTP URL fails the cast and is logged.
            val conn = url.openConnection() as HttpURLConnection
            try {
                conn.doInput = true
                conn.connect()
                val `is` = conn.inputStream
                // use closes the input stream even if decodeStream throws.
                bitmap = `is`.use { BitmapFactory.decodeStream(it) }
            } finally {
                // disconnect in finally releases the connection whether decoding succeeded or
                // threw.
                conn.disconnect()
            }
        } catch (e: Exception) {
            AppLog.e(e.toString())
        }
        return bitmap
    }
}
