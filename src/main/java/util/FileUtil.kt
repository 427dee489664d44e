package util

import java.io.File

/**
 * File helpers of the app, used to remove local files (such as uploaded logs) once they are no
 * longer needed.
 */
object FileUtil {

    /**
     * Deletes [file]; a directory is deleted together with everything in it. A null or missing
     * file is left alone. Returns true when the file is gone afterwards.
     */
    @JvmStatic
    fun deleteFile(file: File?): Boolean {
        if (file == null || !file.exists()) return true
        if (file.isDirectory) {
            file.listFiles()?.forEach { deleteFile(it) }
        }
        return file.delete()
    }

    /** Writes [content] to the file at [path] (UTF-8), replacing what it held. */
    @JvmStatic
    fun writeString(content: String, path: String) {
        File(path).writeText(content)
    }
}
