/*
 * Runs one apk download on a plain background thread through a shared OkHttp client, streams the
 * body into the app's files directory, and updates one ongoing notification as the percentage
 * changes. Every event is posted to the main thread through dispatch, which hands it to the
 * actions of the options set with setListener. The setters must be called before start(): start
 * reads fileName and url at once, and the thread reads icon, version and content when it builds
 * notifications.
 */
package manager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import app.notification.NotificationChannelOptions
import app.notification.action.NotificationAction
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads an apk in the background (OkHttp), shows its progress in a notification and reports
 * start, progress, success, failure and cancel to every [NotificationAction] of the options given
 * to [setListener]. When the file is complete, the system installer is opened for it. Built with
 * [with]; [start] runs one download.
 */
class DownloadManager private constructor(context: Context) {

    /**
     * The application context is kept so the download thread and the installer intent hold no
     * Activity.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Callbacks and the install step all go through this one main-looper handler, so they run in
     * the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var fileName: String = "update.apk"
    private var url: String = ""
    @DrawableRes
    private var icon: Int = 0
    private var version: String = ""
    private var content: String = ""
    private var options: NotificationChannelOptions? = null
    /**
     * Set by each start(); a second start replaces it, and cancel() then reaches only the newer
     * call.
     */
    private var call: Call? = null

    fun setFileName(fileName: String): DownloadManager = apply { this.fileName = fileName }

    fun setUrl(url: String): DownloadManager = apply { this.url = url }

    fun setIcon(@DrawableRes icon: Int): DownloadManager = apply { this.icon = icon }

    fun setVersion(version: String): DownloadManager = apply { this.version = version }

    fun setContent(content: String): DownloadManager = apply { this.content = content }

    fun setListener(options: NotificationChannelOptions): DownloadManager = apply { this.options = options }

    /**
     * Starts the download on a background thread. Callbacks reach the actions on the main thread.
     */
    fun start() {
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // files directory is used instead.
        val dir = appContext.getExternalFilesDir(null) ?: appContext.filesDir
        val target = File(dir, fileName)
        // Posted before the thread starts, so start() reaches the actions ahead of any progress or
        // result.
        dispatch { it.start() }
        val request = Request.Builder().url(url).build()
        val newCall = client.newCall(request)
        call = newCall
        Thread {
            try {
                newCall.execute().use { response ->
                    if (!response.isSuccessful) {
                        throw IOException("Unexpected code ${response.code()}")
                    }
                    val body = response.body() ?: throw IOException("Empty body")
                    // contentLength is -1 when the server sends no length; lengths above
                    // Int.MAX_VALUE also become -1 so the Int progress values fit.
                    val total = body.contentLength().let { if (it > Int.MAX_VALUE) -1 else it.toInt() }
                    var done = 0
                    // Starts below any real percentage so the first chunk is always reported.
                    var lastReported = Int.MIN_VALUE
                    body.byteStream().use { input ->
                        target.outputStream().use { output ->
                            val buffer = ByteArray(8 * 1024)
                            while (true) {
                                val read = input.read(buffer)
                                if (read == -1) break
                                output.write(buffer, 0, read)
                                done += read
                                // Reports only when the whole percentage changes: for a total of
                                // 1,000,000, done up to 9,999 gives 0 and 10,000 gives 1, so there
                                // are at most 101 reports. With an unknown length, percent stays
                                // -1 and only the first chunk is reported.
                                val percent = if (total > 0) done * 100L / total else -1L
                                if (percent.toInt() != lastReported) {
                                    lastReported = percent.toInt()
                                    // done is a var the lambda would read later, so its current
                                    // value is copied into a val first.
                                    val progress = done
                                    dispatch { it.onProgress(total, progress) }
                                    notifyProgress(total, progress)
                                }
                            }
                        }
                    }
                }
                // Reached only after the whole body was written and both streams were closed.
                cancelNotification()
                dispatch { it.onSuccess(target) }
                // Posted after onSuccess on the same handler, so the actions see success before
                // the installer opens.
                mainHandler.post { install(target) }
            } catch (e: Exception) {
                cancelNotification()
                // Cancelling the call makes the blocking read throw; isCanceled tells that apart
                // from a real failure, so the actions get cancel() instead of onFailure.
                if (newCall.isCanceled) {
                    dispatch { it.cancel() }
                } else {
                    dispatch { it.onFailure(e) }
                }
            }
        }.start()
    }

    /**
     * Stops a running download; the actions are told through cancel().
     */
    fun cancel() {
        call?.cancel()
    }

    /**
     * options is read when the posted block runs, not when dispatch is called; with no options
     * set, the event is dropped.
     */
    private fun dispatch(block: (NotificationAction) -> Unit) {
        mainHandler.post {
            // A copy, so an action may clear the live list from its callback.
            options?.getActions()?.toList()?.forEach(block)
        }
    }

    private fun notifyProgress(total: Int, progress: Int) {
        val manager = NotificationManagerCompat.from(appContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val system = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // From Android 8, notifications need a channel; it is created only when missing, and
            // low importance keeps the updates silent.
            if (system.getNotificationChannel(CHANNEL_ID) == null) {
                system.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "应用更新", NotificationManager.IMPORTANCE_LOW)
                )
            }
        }
        val builder = NotificationCompat.Builder(appContext, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle("正在下载 V$version")
            .setContentText(content)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
        // A known length gives a determinate bar counted in bytes; otherwise the bar is
        // indeterminate.
        if (total > 0) {
            builder.setProgress(total, progress, false)
        } else {
            builder.setProgress(0, 0, true)
        }
        manager.notify(NOTIFICATION_ID, builder.build())
    }

    private fun cancelNotification() {
        NotificationManagerCompat.from(appContext).cancel(NOTIFICATION_ID)
    }

    private fun install(file: File) {
        // From Android 7 a file uri cannot be handed to another app, so a FileProvider content uri
        // is used; its authority must match a declared provider whose paths cover the download
        // directory.
        val uri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(appContext, appContext.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        appContext.startActivity(intent)
    }

    companion object {
        private const val CHANNEL_ID = "app_update"
        private const val NOTIFICATION_ID = 1011

        /**
         * One client is shared by all instances and built on first use.
         */
        private val client: OkHttpClient by lazy { OkHttpClient() }

        @JvmStatic
        fun with(context: Context?): DownloadManager {
            // A null context throws IllegalArgumentException here, before the constructor runs.
            return DownloadManager(requireNotNull(context))
        }
    }
}
