package app.chat.message

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import app.util.ScreenUtils

/**
 * Scales to displayWidth (converted to px) while keeping the aspect ratio. A 1000x500 bitmap with
 * a 200 px target becomes 200x100. A null path or an undecodable file leaves the view unchanged.
 */
fun loadLocalImage(imageView: ImageView, localPath: String?, displayWidth: Int) {
    val compressedPath = localPath ?: return
    val bitmap = BitmapFactory.decodeFile(compressedPath) ?: return
    val bitmapWidth = bitmap.width
    val bitmapHeight = bitmap.height
    val maxWidth = ScreenUtils.toPx(imageView.context, displayWidth)
    imageView.setImageBitmap(
        Bitmap.createScaledBitmap(
            bitmap,
            maxWidth,
            (bitmapHeight * maxWidth / bitmapWidth).coerceAtLeast(1),
            false
        )
    )
}

fun isUidEmpty(model: MessageUiModel): Boolean {
    // True when there is no Rong message or its uId is null or empty.
    return model.rongMessage?.uId.isNullOrEmpty()
}

/** Extension form of [isUidEmpty]. */
@JvmName("isUidEmptyOf")
fun MessageUiModel.isUidEmpty(): Boolean = isUidEmpty(this)

/**
 * Loads the local image at [url] (a file path or file:// url) scaled to fit a [side] x [side] px
 * square, keeping its aspect ratio. A missing or undecodable file leaves the view unchanged.
 */
@JvmName("loadLocalImageInSquare")
fun ImageView.loadLocalImage(url: String?, side: Int) {
    val path = url?.removePrefix("file://") ?: return
    val bitmap = BitmapFactory.decodeFile(path) ?: return
    if (side <= 0) return
    val scale = minOf(side.toFloat() / bitmap.width, side.toFloat() / bitmap.height)
    val width = (bitmap.width * scale).toInt().coerceAtLeast(1)
    val height = (bitmap.height * scale).toInt().coerceAtLeast(1)
    setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, false))
}
