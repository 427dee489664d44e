/*
 * Sets up third-party SDKs in two stages around privacy consent. preInit runs only Umeng's
 * pre-initialisation. initAfterPrivacyAgreed then starts RongIM, one-key login, push, Umeng and X5
 * on one background thread in that order. prefetchNumber asks the one-key login SDK for phone info
 * when the session has no positive uid. The companion callbacks log each result, record whether
 * one-key login is enabled and post an AvailableEvent.
 */
package com.welvidor.natives.ivp.util

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.welvidor.natives.ivp.push.Push
import com.welvidor.rongim.config.RongIMGlobalManager
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import dagger.hilt.android.qualifiers.ApplicationContext
import app.login.AvailableEvent
import login.PrivacyUtils
import org.greenrobot.eventbus.EventBus
import app.im.UserSessionStore
import app.image2.ImSubscriptionManager
import app.util.Logger
import javax.inject.Inject
import kotlin.concurrent.thread

class PrivacySdkInitializer @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val sp: SharedPreferences,
) {
    /**
     * Set by field injection after the constructor runs, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mRongIMGlobalManager: RongIMGlobalManager

    companion object {
        fun onPrefetchResult(code: Int, result: String) {
            Logger.d("shanyan预取号code=" + code + "result=" + result)
            // Posted whatever the code, so listeners hear of every prefetch result, not only
            // successful ones.
            EventBus.getDefault().post(AvailableEvent())
        }

        /**
         * 闪验sdk初始化回调
         *
         * @param result 初始化结果说明
         */
        fun onInitResult(code: Int, result: String) {
            Logger.d("shanyan init code = $code, result = $result")
            // One-key login is enabled only when the code equals 1022, and any other code disables
            // it.
            PrivacyUtils.setOneKeyEnabled(code == 1022)
        }
    }

    fun prefetchNumber() {
        // Skips the prefetch when the session already holds a positive uid.
        if (UserSessionStore.getUid2() > 0) return
        OneKeyLoginManager.getInstance().getPhoneInfo { code, result -> onPrefetchResult(code, result) }
    }

    /**
     * Init push sdk after agreed the pravicy.
     */
    fun initPushSdk() {
        Push.getInstance().init(applicationContext)
        // Links IM host focus changes to the push client initialised on the line above.
        ImSubscriptionManager.setFocusListener(HostFocusListener())
    }

    /**
     * Init short number identify sdk after agreed the privacy.
     */
    @SuppressLint("ApplySharedPref")
    fun initShanyanSdk() {
        OneKeyLoginManager.getInstance().init(applicationContext, "YOUR_SHANYAN_APP_ID") { code, result -> onInitResult(code, result) }
    }

    /**
     * Init tencent sdk after agreed the privacy.
     */
    fun initX5() {
        val map: MutableMap<String, Any?> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.initX5Environment(applicationContext, null)
    }

    /**
     * Init umeng.
     */
    fun initUmeng() {
        UMConfigure.init(applicationContext, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    fun initRongIM() {
        mRongIMGlobalManager.init(applicationContext)
    }

    /**
     * Initialize the SDK which needs to get consent from the user firstly.
     */
    fun initAfterPrivacyAgreed() {
        // All five start one after another on a single new thread, so the caller returns at once.
        // A slow SDK delays only those after it, and an exception stops the rest.
        thread {
            initRongIM()
            initShanyanSdk()
            initPushSdk()
            initUmeng()
            initX5()
        }
    }

    fun preInit() {
        preInitUmeng()
    }

    fun preInitUmeng() {
        UMConfigure.preInit(applicationContext, null, null)
    }
}
