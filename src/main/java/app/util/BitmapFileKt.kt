package app.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Writes [bitmap] as a JPEG named [fileName] into the app's cache directory and returns the file,
 * or null when it could not be written.
 */
fun saveBitmapToFile(context: Context, fileName: String, bitmap: Bitmap?): File? {
    if (bitmap == null) return null
    return try {
        val file = File(context.cacheDir, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file
    } catch (e: Exception) {
        Logger.e("save bitmap failed: $e")
        null
    }
}
