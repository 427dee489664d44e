/*
 * Hosts an audio call screen that keeps a calling notification in the foreground for its lifetime
 * and holds the screen on. onCreate reads the call info and audio identity from the intent and
 * builds the AudioCallingViewModel through a factory keyed by the invite id. It then places a
 * user-side or host-side calling fragment into fragment_container. The back key is swallowed while
 * this screen is shown.
 */
package com.welvidor.natives.ivp.audio.calling

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import app.call.audio.AudioCallingActivityHiltBase
import app.call.audio.AudioCallingViewModelFactory
import app.util.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.R
import com.welvidor.rongim.message.SignalMessageConverter
import dagger.hilt.android.AndroidEntryPoint
import notification2.ForegroundNotificationController
import javax.inject.Inject

@AndroidEntryPoint
@Route(path = "/app/activity/audio_calling")
class AudioCallingActivity : AudioCallingActivityHiltBase() {

    private lateinit var viewModel: AudioCallingViewModel

    private var callInfo: AudioCallInfo? = null
    private var audioIdentity: SignalMessageConverter.AudioIdentity? = null

    private var optionsMenuInvalidated = false

    @Inject
    lateinit var foregroundNotificationServiceManager: ForegroundNotificationController

    override val layoutId: Int
        get() = R.layout.activity_audio_calling

    override fun initStatusBar() {
        super.initStatusBar()
        unLightStatusBar()
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        foregroundNotificationServiceManager.showCallingNotification(this)

        callInfo = intent.getParcelableExtra("CALL_INFO")
        // A missing extra falls back to AUDIO_CLIENT, so the user-side fragment is the default.
        audioIdentity =
            intent.getSerializableExtra(AUDIO_IDENTITY_KEY) as SignalMessageConverter.AudioIdentity?
                ?: SignalMessageConverter.AudioIdentity.AUDIO_CLIENT

        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // CALL_INFO must be present: its inviteId keys the view model factory, and a null callInfo
        // throws here.
        val factory =
            AudioCallingViewModelFactory(callInfo!!.inviteId)
        viewModel = ViewModelProvider(this, factory)[AudioCallingViewModel::class.java]
        Logger.i("calling viewModel: ${viewModel}")

        showCallingFragment()
    }

    /**
     * Pairs with showCallingNotification in onCreate so the foreground notification ends with the
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        foregroundNotificationServiceManager.stopForegroundNotification(this)
    }

    private fun showCallingFragment() {
        callInfo?.let {
            // Only the two known identities produce a fragment; any other value leaves the
            // container empty.
            when (audioIdentity) {
                SignalMessageConverter.AudioIdentity.AUDIO_CLIENT -> {
                    replaceFragment(AudioUserCallingFragment.newInstance(it))
                }
                SignalMessageConverter.AudioIdentity.AUDIO_HOST -> {
                    replaceFragment(AudioHostCallingFragment.newInstance(it))
                }
                else -> {}
            }
        }
    }

    /**
     * Uses replace rather than add, so calling this again swaps out the current fragment instead
     * of stacking another.
     */
    private fun replaceFragment(fragment: BaseCallingFragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    private fun invalidateCallMenu() {
        optionsMenuInvalidated = true
        invalidateOptionsMenu()
    }

    /**
     * Returning true marks the back key as handled, so the activity is not closed by it; other
     * keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 响应手机返回键，忽略返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Key read in onCreate; callers put an AudioIdentity under it.
         */
        const val AUDIO_IDENTITY_KEY = "AUDIO_IDENTITY"
    }
}
