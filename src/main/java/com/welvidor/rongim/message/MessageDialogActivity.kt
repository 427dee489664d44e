/*
 * Shows an incoming chat message as a card at the top of a full-screen window. start() packs the
 * IMUser and raw content into an intent, handleIntent fills the avatar, nickname and text, and the
 * card slides down from above. Three things dismiss the card: a 3-second timer, a tap on the root
 * view, or a horizontal swipe that slides it off screen. Tapping the card instead opens the
 * conversation. A new intent while the card is showing replaces the content and restarts the
 * timer.
 */
package com.welvidor.rongim.message

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import app.databinding.ActivityMessageBinding
import emotion.EmotionParser
import app.image2.ImageUtils
import app.util.Logger
import app.util.ScreenUtils
import com.welvidor.ivp.core.api.model.MessagePrefix
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.conversation.ConversationActivity

class MessageDialogActivity : BaseActivity() {

    private lateinit var binding: ActivityMessageBinding

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a 3000ms delay from onCreate and onNewIntent. It plays the exit animation, which
     * then finishes the activity.
     */
    private val autoDismissRunnable = Runnable { dismiss() }
    private var downX = 0.0f
    private var downY = 0.0f
    private var touchSlop = 0
    private var cardWidth = 0.0f
    private var cardHeight = 0.0f
    /**
     * shouldDismiss stays true for the rest of a gesture once a swipe is seen, while the left and
     * right flags reflect only the latest move.
     */
    private var shouldDismiss = false
    private var shouldDismissRight = false
    private var shouldDismissLeft = false
    private var enterAnimator: ObjectAnimator? = null
    private var exitAnimator: ObjectAnimator? = null

    /**
     * Tracks each gesture from its ACTION_DOWN position, using raw screen coordinates so the
     * card's own translation does not skew the deltas.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addDragListener() {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        binding.messageCard.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    shouldDismiss = false
                }

                MotionEvent.ACTION_MOVE -> {
                    val diffX = event.rawX - downX
                    val diffY = event.rawY - downY
                    val diffXPostitive = Math.abs(diffX)
                    // A swipe needs horizontal travel beyond the touch slop that also exceeds the
                    // vertical travel; with a slop of 16, dx -40 and dy 10 counts as a left swipe.
                    val swiping = diffXPostitive > touchSlop && diffXPostitive > Math.abs(diffY)
                    shouldDismiss = shouldDismiss || swiping
                    // The direction is recomputed on every move, so returning inside the slop
                    // before lifting clears both flags and no exit animation starts on ACTION_UP.
                    shouldDismissLeft = swiping && diffX < 0
                    shouldDismissRight = swiping && diffX > 0
                }

                MotionEvent.ACTION_UP -> {
                    if (shouldDismissLeft) {
                        startDragLeftAnimation()
                    }
                    if (shouldDismissRight) {
                        startDragRightAnimation()
                    }
                }
            }
            // Returning false until a swipe is seen lets the card's normal touch handling run, so
            // a plain tap can still reach its click listener.
            return@setOnTouchListener shouldDismiss
        }
    }

    private fun handleIntent(intent: Intent) {
        // A missing extra or one of another type becomes null, and setNotification then leaves the
        // card's earlier content and click listener in place.
        val target = intent.getParcelableExtra<Parcelable>(ARG_TARGET) as? IMUser
        val content = intent.getStringExtra(ARG_CONTENT)
        Logger.d(content)
        setNotification(target, content)
    }

    private fun setNotification(user: IMUser?, content: String?) {
        if (user == null) {
            return
        }
        // load avatar
        binding.avatar.let {
            ImageUtils.loadImageIfContextPresent(context, it, user.avatar)
        }
        // show nickname
        binding.nickname.text = if (user.nickname.isEmpty()) "" else user.nickname
        // show content
        binding.messageText.text = if (content.isNullOrEmpty()) {
            ""
        } else {
            // The first six characters are the message-type prefix. Content shorter than six
            // characters has no prefix and is shown as text.
            val prefix = if (content.length >= 6) content.substring(0, 6) else ""
            // With an empty prefix, substringAfter returns the whole string, so "abcdefHello"
            // yields "Hello" and "Hi" stays "Hi".
            val textMessage = content.substringAfter(prefix)
            // Video messages show a generated description instead of their text.
            if (prefix == MessagePrefix.VIDEO.value) {
                RichMessageGenerator.generateVideoMessageDesc().create()
            } else {
                EmotionParser.parse(context.resources, textMessage)
            }
        }
        // jump to ConversationActivity
        binding.messageCard.setOnClickListener {
            ConversationActivity.start(this, user)
            finish()
        }
    }

    private fun startCardEnterAnimation() {
        // Both sizes are stored here and reused later: the width as the swipe-out distance and the
        // height by the exit animation, so the exit animation depends on this method having run
        // first.
        cardWidth = ScreenUtils.getScreenWidth(context).toFloat()
        cardHeight = ScreenUtils.getViewHeight(binding.messageCard).toFloat()
        Logger.i("width: $cardWidth, height: $cardHeight")
        enterAnimator = ObjectAnimator.ofFloat(binding.messageCard, "translationY", -cardHeight, 0f)
        enterAnimator?.duration = 200
        enterAnimator?.start()
    }

    private fun startCardExitAnimation() {
        exitAnimator = ObjectAnimator.ofFloat(binding.messageCard, "translationY", 0f, -cardHeight)
        exitAnimator?.duration = 200
        exitAnimator?.interpolator = DecelerateInterpolator()
        exitAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                binding.messageCard.visibility = View.GONE
                finish()
            }
        })
        exitAnimator?.start()
    }

    private fun startDragLeftAnimation() {
        exitAnimator = ObjectAnimator.ofFloat(binding.messageCard, "translationX", 0f, -cardWidth)
        exitAnimator?.duration = 200
        exitAnimator?.interpolator = DecelerateInterpolator()
        exitAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                binding.messageCard.visibility = View.GONE
                finish()
            }
        })
        exitAnimator?.start()
    }

    private fun startDragRightAnimation() {
        // This animator is not kept in a field, so the cancel calls in onDestroy do not reach it.
        ObjectAnimator.ofFloat(binding.messageCard, "translationX", 0f, cardWidth)
            .apply {
                duration = 200
                interpolator = DecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        binding.messageCard.visibility = View.GONE
                        finish()
                    }
                })
                start()
            }
    }

    override fun finish() {
        super.finish()
        // Every exit path goes through here, so the window closes with no system transition and
        // only the card animation is seen.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window fills the screen so the root view can catch taps anywhere, while top gravity
        // keeps the card at the top.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window?.attributes?.gravity = Gravity.TOP
        intent?.let {
            handleIntent(it)
        }
        startCardEnterAnimation()
        handler.postDelayed(autoDismissRunnable, 3000)
        addDragListener()
        binding.messageRoot.setOnClickListener {
            // Disabling the root keeps a second tap from starting another exit animation.
            it.isEnabled = false
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending auto-dismiss so dismiss never runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        enterAnimator?.cancel()
        exitAnimator?.cancel()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.i(intent.toString())
        intent?.let {
            handleIntent(it)
        }
        // Removing before reposting gives the newest message a full 3 seconds; the enter animation
        // is not replayed.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(autoDismissRunnable, 3000)
    }

    override fun setContentViewByDataBinding() {
        // binding is lateinit, and onCreate reads it right after super.onCreate, so it must be set
        // by then.
        binding = ActivityMessageBinding.inflateView(layoutInflater)
        setContentView(binding.root)
    }

    private fun dismiss() {
        startCardExitAnimation()
    }

    companion object {
        const val ARG_TARGET = "notification_target"
        const val ARG_CONTENT = "notification_content"

        @JvmStatic
        fun start(context: Context, imUser: IMUser, msg: String) {
            Intent(context, MessageDialogActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra(ARG_TARGET, imUser)
                putExtra(ARG_CONTENT, msg)
                context.startActivity(this)
            }
        }
    }
}
