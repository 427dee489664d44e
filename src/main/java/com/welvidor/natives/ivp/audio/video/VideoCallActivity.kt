package com.welvidor.natives.ivp.audio.video

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import app.auth.NetworkState
import app.videocall.inject.InjectableVideoCallActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.natives.ivp.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Video call screen: keeps the screen on and hosts [VideoCallFragment] for the "CALL_INFO" extra;
 * the back key does not leave the call.
 */
@AndroidEntryPoint
@Route(path = "/app/activity/video_call")
class VideoCallActivity : InjectableVideoCallActivity() {

    @Inject
    lateinit var authController: NetworkState

    override fun getLayoutId(): Int = R.layout.activity_video_call

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val callInfo = intent.getParcelableExtra<AudioCallInfo>(KEY_CALL_INFO)
        if (callInfo == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, VideoCallFragment.newInstance(callInfo))
                .commit()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The call is ended from the fragment's hang-up button, not by the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        const val KEY_CALL_INFO = "CALL_INFO"
    }
}
