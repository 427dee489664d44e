/*
 * Application entry point that Hilt injects and that prepares global services before any screen
 * runs. attachBaseContext installs MultiDex. onCreate then sets up logging, the account and
 * ObjectBox stores, notification channels, directories, routing, crash recovery, an HTTP response
 * cache and startup tasks, in that order. Privacy-sensitive SDKs are always pre-initialised, but
 * are fully initialised only once the stored privacy flag shows the user has agreed.
 */
package com.welvidor.natives.ivp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.net.http.HttpResponseCache
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import app.auth.AppSettings
import app.im2.BaseApplication
import app.im2.ImMessageNotifier
import app.util.AccountUtils
import app.util.AppContextHolder
import app.util.GlobalSetup
import app.util.Logger
import app.util.ObjectBoxStore
import audiocall.AudioCallNotifier
import com.welvidor.natives.ivp.util.PrivacySdkInitializer
import com.zxy.recovery.core.Recovery
import dagger.hilt.android.HiltAndroidApp
import androidx.multidex.MultiDex
import java.io.File
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import router.ArouterHolder
import startup.StartupInitializer

@HiltAndroidApp
@StabilityInferred(parameters = 0)
open class IvpApplication : BaseApplication() {

    /**
     * Hilt fills these fields during super.onCreate(), so they can be read only after that call.
     */
    @Inject
    lateinit var sp: SharedPreferences

    @Inject
    lateinit var mSdkInitializer: PrivacySdkInitializer

    // 应用级协程作用域
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main + CoroutineName("AppScope"))

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Called right after super so secondary dex files are loadable before any code that needs
        // them.
        MultiDex.install(this)
    }

    /**
     * Open so a subclass can change or skip channel setup.
     */
    open fun initNotifications() {
        createNotificationChannels()
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26; older devices skip both channels, and the
        // two notifier calls below still run on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("channel_id_01", "消息推送", importance)
            channel.description = "离线消息提醒"
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
            Logger.log("OppoPush", "==> createNotificationChannel")

            // High importance makes call alerts more prominent than the default-importance push
            // channel.
            val foregroundChannel = NotificationChannel("foreground_channel_id", "通话提示", NotificationManager.IMPORTANCE_HIGH)
            foregroundChannel.description = "语音通话提醒"
            notificationManager.createNotificationChannel(foregroundChannel)
        }

        AudioCallNotifier(this).createNotificationChannel2()
        ImMessageNotifier(this).createChannel()
    }

    private fun initRecovery() {
        // Crash recovery: restart silently after a crash.
        val builder = Recovery.getInstance()
            .debug(true)
            .recoverInBackground(false)
            .recoverStack(false)
            .recoverEnabled(true)
            .silent(true, Recovery.SilentMode.RESTART)
        builder.init(this)
    }

    private fun initHttpCache() {
        // 缓存Http数据
        try {
            val httpCacheDir = File(cacheDir, "SvgaHttp")
            // 128 * 1024 * 1024 = 134,217,728 bytes, which still fits in an Int before toLong.
            val httpCacheSize = 128 * 1024 * 1024 // 128MiB

            HttpResponseCache.install(httpCacheDir, httpCacheSize.toLong())
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs first so every later Logger call already uses the debug setting.
        setupLogger()
        Logger.i("START_UP application create: " + System.currentTimeMillis())
        AccountUtils.init(this)
        ObjectBoxStore.init(this)
        initNotifications()
        AppSettings.initDirs(this)
        initThirdParty()
        initRecovery()
        initHttpCache()
        GlobalSetup.init()
        StartupInitializer.init(this)

        // 初始化隐私合规相关 SDK
        val hasAgreed = sp.getBoolean("show_privacy", false)
        mSdkInitializer.preInit()
        if (hasAgreed) {
            mSdkInitializer.initAfterPrivacyAgreed()
        }
        AppContextHolder.init(this)
    }

    /**
     * 初始化三方库
     */
    fun initThirdParty() {
        ArouterHolder.init(this)
    }

    /*
     * 配置 Logger
     */
    private fun setupLogger() {
        // Turns Logger debug mode off for the whole process.
        Logger.setDebug(false)
    }
}
