/*
 * Shows incoming call gifts one at a time as a banner that slides in from the right, stays for
 * five seconds, then slides out to the left. addGift queues each gift, and tryShowNext starts the
 * next one only while the animating flag is clear. The slide-out's end listener clears that flag
 * and calls tryShowNext again, so the queue drains in order. The gift text is filled in once Glide
 * has loaded the icon, which can happen after the slide-in has begun. destroy clears the queue and
 * cancels the coroutine job and both animators.
 */
package com.welvidor.natives.ivp.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.data.CallGift
import com.welvidor.natives.ivp.sdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.LifecycleObserver
import im.span.GiftMessageSpans
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.request.AgreementUrls
import app.util.Logger
import app.util.ScreenUtils
import java.util.LinkedList
import java.util.Queue

class AudioCallGiftMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Reassigned on every showNextGift because the layout is inflated again, and the Glide
     * callback writes into whichever instance was current.
     */
    private lateinit var tvInfo: TextView

    private var job = Job()
    /**
     * Main dispatcher keeps the delayed endAnim on the UI thread, and cancelling job in destroy
     * drops a hold still in progress.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * True from the start of the slide-in until the slide-out ends, so addGift during that span
     * only queues.
     */
    private var animating = false

    private var giftQueue: Queue<CallGift> = LinkedList()
    /**
     * A full screen width, so the banner starts just off the right edge and ends just off the
     * left.
     */
    private val slideDistance = ScreenUtils.getScreenWidth(context).toFloat()

    private var startAnimator: ObjectAnimator? = null
    private var endAnimator: ObjectAnimator? = null

    private fun startAnim(item: View) {
        startAnimator = ObjectAnimator.ofFloat(item, "translationX", slideDistance, 0f)
        startAnimator?.duration = 300
        startAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator?) {
                animating = true
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animator: Animator?) {
                scope.launch {
                    // Each gift takes about 5.6 s in total: 300 ms in, a 5000 ms hold and 300 ms
                    // out.
                    delay(5000) // 信息保留五秒
                    endAnim(item)
                }
            }
        })
        startAnimator?.start()
    }

    private fun endAnim(item: View) {
        endAnimator = ObjectAnimator.ofFloat(item, "translationX", 0f, -slideDistance)
        endAnimator?.duration = 300
        endAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animator: Animator?) {
                // Removing the inflated layout stops the next inflate from stacking on top of it.
                removeAllViews()
                visibility = GONE
                animating = false
                tryShowNext() // 消息展示结束，尝试走下一条
            }
        })
        endAnimator?.start()
    }

    private fun setContent(gift: CallGift) {
        val imageUrl = AgreementUrls.giftIconUrl(gift.giftSn)
        Glide.with(tvInfo.context)
            .load(imageUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    tvInfo.text = GiftMessageSpans
                        .buildGiftMessage(gift, resource).build()
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {
        Logger.i("destroying...")
        giftQueue.clear()
        job.cancel()
        startAnimator?.cancel()
        endAnimator?.cancel()
    }

    private fun showNextGift() {
        val nextGift = giftQueue.poll()
        // When inflate is given a root, it attaches the layout and returns that root, so item is
        // this view and the whole container slides.
        val item = LayoutInflater.from(context)
            .inflate(R.layout.view_call_gift_message, this)
        tvInfo = item.findViewById(R.id.tv_high_value_gift_info)
        // Null only when the queue is empty, which tryShowNext already rules out.
        nextGift?.let { setContent(it) }
        startAnim(item = item)
    }

    fun addGift(gift: CallGift) {
        giftQueue.offer(gift)
        tryShowNext()
    }

    private fun tryShowNext() {
        if (giftQueue.isNotEmpty() && !animating) {
            showNextGift()
        }
    }
}
