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
            bitmapHeight * maxWidth / bitmapWidth,
            false
        )
    )
}

fun isUidEmpty(model: MessageUiModel): Boolean {
    // True when there is no Rong message or its uId is null or empty.
    return model.rongMessage?.uId.isNullOrEmpty()
}
