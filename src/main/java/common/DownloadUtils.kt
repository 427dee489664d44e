package common

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.URLUtil

/**
 * Downloads a file that a web page offers (its download link) through the system DownloadManager
 * into the public Downloads folder, with a notification that shows progress and stays when done.
 */
object DownloadUtils {

    /** Queues [url] for download; returns the DownloadManager id, or -1 if it could not be queued. */
    @JvmStatic
    fun download(context: Context, url: String): Long {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return -1
        val fileName = URLUtil.guessFileName(url, null, null)
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        return try {
            manager.enqueue(request)
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
