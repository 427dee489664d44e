package gifteffect

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.common.SvgaHelper
import app.util.Logger
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import countdown.CountdownListener
import java.io.File
import java.io.FileInputStream

/**
 * Plays the full-screen SVGA effect of received gifts in a call screen's container, one after the
 * other. It is the screen's [CountdownListener]: the text it is told is the gift id. Effects come
 * from the downloaded gift files (see [SvgaHelper.giftResourceUrl]); a gift without a file is
 * skipped. When [hideWhenIdle] is true the container is hidden while nothing plays.
 */
class GiftEffectPlayer(
    private val activity: Activity,
    private val hideWhenIdle: Boolean,
) : CountdownListener {

    private var container: ViewGroup? = null
    private var effectView: SVGAImageView? = null
    private val queue = ArrayDeque<Int>()
    private var playing = false
    private var onGiftPlayed: ((Int) -> Unit)? = null

    /** Puts the effect view into [container], filling it. */
    fun attach(container: ViewGroup) {
        this.container = container
        val view = SVGAImageView(activity).apply {
            setLoops(1)
        }
        container.addView(
            view,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        effectView = view
        if (hideWhenIdle) container.visibility = View.GONE
    }

    /** Told the id of each gift whose effect has finished. */
    fun setOnGiftPlayedListener(listener: (Int) -> Unit) {
        onGiftPlayed = listener
    }

    override fun onCountdown(text: String) {
        val giftId = text.toIntOrNull() ?: return
        queue.addLast(giftId)
        if (!playing) playNext()
    }

    private fun playNext() {
        val view = effectView
        val giftId = queue.removeFirstOrNull()
        if (view == null || giftId == null || activity.isFinishing) {
            playing = false
            if (hideWhenIdle) container?.visibility = View.GONE
            return
        }
        playing = true
        val file = SvgaHelper.giftResourceUrl(giftId.toString(), ".svga")?.let { File(it) }
        if (file == null || !file.exists()) {
            Logger.e("gift effect file missing: $giftId")
            playNext()
            return
        }
        SVGAParser.shareParser().decodeFromInputStream(
            FileInputStream(file),
            giftId.toString(),
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    container?.visibility = View.VISIBLE
                    view.setCallback(object : SVGACallback {
                        override fun onPause() = Unit
                        override fun onRepeat() = Unit
                        override fun onStep(frame: Int, percentage: Double) = Unit
                        override fun onFinished() {
                            view.setCallback(null)
                            view.setImageDrawable(null)
                            onGiftPlayed?.invoke(giftId)
                            playNext()
                        }
                    })
                    view.setImageDrawable(SVGADrawable(videoItem))
                    view.startAnimation()
                }

                override fun onError() {
                    Logger.e("gift effect decode failed: $giftId")
                    playNext()
                }
            },
            true,
        )
    }
}
