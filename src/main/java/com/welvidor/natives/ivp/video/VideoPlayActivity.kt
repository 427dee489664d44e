/*
 * Shows a video full screen under a black status bar by hosting a VideoPlayFragment for the URL
 * from the intent. On destroy it posts a VideoPlayEvent with the watch time in milliseconds, or 0
 * when timing was not requested.
 */
package com.welvidor.natives.ivp.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.natives.ivp.common.bean.event.VideoPlayEvent
import com.welvidor.natives.ivp.sdk.R
import org.greenrobot.eventbus.EventBus
import profile.VideoPlayFragment
import statusbar.StatusBarUtils

@Route(path = "/sdk/activity/video_play")
class VideoPlayActivity : BaseActivity() {

    private var videoUrl: String? = null
    private var countDuration: Boolean = false
    /**
     * Set in onCreate only when count_duration is true, and set again on every recreation, so the
     * duration counts from the latest onCreate.
     */
    private var startTimeMillis: Long = 0

    override fun beforeOnCreate() {
        unLightStatusBar()
        StatusBarUtils.setColor(this, Color.BLACK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        videoUrl = intent.getStringExtra("video_url")
        countDuration = intent.getBooleanExtra("count_duration", false)
        if (countDuration) {
            startTimeMillis = System.currentTimeMillis()
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second player in the container.
        if (savedInstanceState == null) {
            loadVideoFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val duration = if (countDuration) System.currentTimeMillis() - startTimeMillis else 0L
        EventBus.getDefault().post(VideoPlayEvent(false, duration))
    }

    override val layoutId: Int
        get() = R.layout.activity_video_play

    fun loadVideoFragment() {
        // Requires the video_url extra; if it is missing, the non-null assertion throws.
        val fragment = VideoPlayFragment.newInstance(videoUrl!!)
        supportFragmentManager.beginTransaction()
            .replace(R.id.video_container, fragment)
            .commit()
    }

    companion object {
        /**
         * Puts only video_url, so count_duration reads as false and the event posted on destroy
         * carries 0.
         */
        fun start(context: Context, videoUrl: String) {
            val intent = Intent(context, VideoPlayActivity::class.java)
            intent.putExtra("video_url", videoUrl)
            context.startActivity(intent)
        }
    }
}
