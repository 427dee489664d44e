package im

import android.content.Context
import java.io.File

/**
 * Where the app keeps its IM and call logs before they are uploaded: the "im_log" folder of the
 * app's files.
 */
object ImLogFile {

    /** The path of the log file [fileName], creating the folder when it is missing. */
    @JvmStatic
    fun getFilePath(context: Context, fileName: String): String {
        val dir = File(context.filesDir, "im_log")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, fileName).absolutePath
    }
}
