/*
 * Shows red packet messages as banners inside viewGroup, one at a time, and queues the others.
 * enqueue either shows a message at once or queues it. Each banner is posted to slide up after
 * 3000 ms, and when that 500 ms animation ends, the next queued message appears 300 ms later, or
 * the container is hidden if nothing is queued. An observed lifecycle pauses direct display,
 * restarts the queue on resume and clears everything on destroy.
 */
package com.welvidor.rongim.redpacket

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.chat.message.MessageUiModel
import java.util.LinkedList

class RedPacketBannerManager(private val viewGroup: ViewGroup) : LifecycleObserver {

    private val queue = LinkedList<MessageUiModel.RedPacketMessage>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * This stays true from showBanner until the queue is empty, including the 300 ms gap between
     * banners, so enqueue queues a message during that gap.
     */
    private var isShowing = false
    /**
     * This only blocks direct display from enqueue. A banner already on screen still slides out,
     * and the chain still shows the queued messages.
     */
    private var isPaused = false

    private var bannerView: RedPacketBannerView? = null
    private var animator: ObjectAnimator? = null

    fun enqueue(model: MessageUiModel.RedPacketMessage) {
        if (isShowing || isPaused) {
            queue.add(model)
        } else {
            // 直接处理新任务
            showBanner(model)
        }
    }

    private fun showBanner(model: MessageUiModel.RedPacketMessage) {
        isShowing = true
        bannerView = RedPacketBannerView(viewGroup.context).apply {
            setInfo(model)
        }
        viewGroup.addView(bannerView)
        viewGroup.visibility = View.VISIBLE

        scheduleAutoHide()
    }

    private fun scheduleAutoHide() {
        handler.postDelayed({
            slideOutBanner()
        }, 3000)
    }

    private fun slideOutBanner() {
        val view = bannerView!!
        // The banner slides from its rest position up by its own height. For example, a 120 px
        // banner ends at translationY -120.
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0f, -view.height.toFloat()).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    showNextBanner()
                }
            })
            start()
        }
    }

    private fun showNextBanner() {
        bannerView?.let {
            viewGroup.removeView(it)
            bannerView = null
        }

        if (queue.isEmpty()) {
            isShowing = false
            hideContainer()
        } else {
            queue.poll()?.let { next ->
                handler.postDelayed({ showBanner(next) }, 300)
            }
        }
    }

    private fun hideContainer() {
        viewGroup.visibility = View.GONE
    }

    fun clearBanners() {
        queue.clear()
        animator?.cancel()
        // The queue is cleared first because cancelling still fires onAnimationEnd, and
        // showNextBanner then finds nothing to show. It only drops the banner and hides the
        // container.
        handler.removeCallbacksAndMessages(null)
        viewGroup.removeAllViews()
        hideContainer()
        isShowing = false
    }

    // 生命周期回调实现

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        isPaused = false
        // If a banner is running, its chain drains the queue itself. Otherwise this starts the
        // oldest queued message.
        if (!isShowing) {
            queue.poll()?.let { showBanner(it) }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        isPaused = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        clearBanners()
    }
}
