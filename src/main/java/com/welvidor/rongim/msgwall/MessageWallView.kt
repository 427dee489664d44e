/*
 * Shows wall messages one at a time in a banner. onReceiveMessage queues a message, but only while
 * the host is resumed, and starts showNextMessage when nothing is running. setMessage fills the
 * avatar and a styled text chosen by message type, then starts a per-message countdown. When that
 * countdown finishes, the next queued message is pulled. Outside a call, switching messages runs a
 * fade-out, then setMessage, then a fade-in; in a call the content is swapped directly.
 * currentMessageRunning decides whether a new arrival starts playback or only waits in the queue.
 */
package com.welvidor.rongim.msgwall

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.databinding.ViewMessageWallBinding
import app.image2.ImageUtils
import app.request.AgreementUrls
import app.util.Logger
import app.util.ScreenUtils
import util.noFastClick

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.welvidor.ivp.core.api.model.MessageWallModel
import com.welvidor.ivp.core.util.SpanUtils
import com.welvidor.rongim.R

import app.call.CallManager

import java.util.LinkedList

/**
 * As a LifecycleObserver it gets onPause and onResume only after it is added to a lifecycle. Until
 * then onResume stays false, and onReceiveMessage drops every message.
 */
class MessageWallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs),
    LifecycleObserver {

    /**
     * Passing true as the last argument attaches the inflated layout as a child of this
     * ConstraintLayout.
     */
    private val binding = ViewMessageWallBinding.inflate(LayoutInflater.from(context), this, true)

    private val pink = Color.parseColor("#F8408F")

    private val blue = Color.parseColor("#6236FF")

    /**
     * 礼物icon大小
     */
    private val giftIconSize = ScreenUtils.dp2px(context, 20F)

    /**
     * A FIFO queue: add appends at the tail and pop takes from the head. onPause empties it.
     */
    private val messageList = LinkedList<MessageWallModel>()

    /**
     * 通话中
     */
    private var inCall = false

    /**
     * True from show() until a countdown ends with an empty queue, or until hide runs. While it is
     * true, onReceiveMessage only enqueues.
     */
    private var currentMessageRunning = false

    /**
     * Set only by the lifecycle callbacks. While it is false, incoming messages are discarded
     * instead of queued.
     */
    private var onResume = false

    private var countDownTimer: CountDownTimer? = null

    /**
     * The model last passed to setMessage. The asynchronous gift icon callback compares against it
     * to drop stale results.
     */
    private var currentModel: MessageWallModel? = null

    private var fadeInAnimationSet: AnimationSet? = null

    private var fadeOutAnimationSet: AnimationSet? = null

    init {
        // Starts the view GONE with no message running.
        hide()
        // Must run before initView, because initView branches on inCall.
        initAttr(context, attrs)
        initView(context)
    }

    private fun hide() {
        visibility = View.GONE
        currentMessageRunning = false
    }

    private fun initAttr(context: Context, attrs: AttributeSet?) {
        // Reads the in_call attribute, which defaults to false, then recycles the TypedArray.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MessageWallView)
        inCall = typedArray.getBoolean(R.styleable.MessageWallView_in_call, false)
        typedArray.recycle()
    }

    private fun initView(context: Context) {
        // The in-call style never sets LinkMovementMethod, so the click spans in detail do not
        // react to taps there. Outside a call, LinkMovementMethod makes them clickable.
        if (inCall) {
            binding.rootContainer.setBackgroundColor(
                ContextCompat.getColor(context, R.color.imi_black_80)
            )
            binding.detail.setTextColor(Color.WHITE)
            binding.lockDuration.setTextColor(Color.parseColor("#6236ff"))
        } else {
            binding.rootContainer.setBackgroundResource(R.drawable.message_wall_bg)
            binding.detail.setTextColor(Color.BLACK)
            binding.detail.movementMethod = LinkMovementMethod.getInstance()
            binding.lockDuration.setTextColor(Color.parseColor("#F7B500"))
        }
    }

    /**
     * Detail text is written only in onResourceReady. Until the icon arrives, or if it never does,
     * detail keeps its previous text. Gift messages must carry giftSn, receiverNick, giftNum and
     * giftName, or the !! operators throw.
     */
    private fun setGiftDetail(model: MessageWallModel) {
        Glide.with(context)
            .load(AgreementUrls.giftImageUrl(model.giftSn!!))
            .override(giftIconSize, giftIconSize)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Checks identity: if another setMessage ran while the icon loaded, this
                    // result belongs to an older message and is ignored.
                    if (currentModel !== model) return
                    binding.detail.text = SpanUtils().append(model.senderNick)
                        .setClickSpan(pink, false) {
                            CallManager.openUser(model.senderUserId)
                        }
                        .append(" 送 ")
                        .append(model.receiverNick!!)
                        .setForegroundColor(pink)
                        .append("${model.giftNum!!}个")
                        .appendDrawable(resource)
                        .append(model.giftName!!)
                        .setForegroundColor(pink)
                        .append(" 掌声祝福!!")
                        .appendImage(R.drawable.message_wall_applause, 2)
                        .appendImage(R.drawable.message_wall_applause, 2)
                        .appendImage(R.drawable.message_wall_applause, 2)
                        .create()
                }

                // Nothing to release, because the drawable is used only inside the span already
                // built.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * Builds a congratulation line with a clickable pink sender name that opens that user, the app
     * name in blue, and three applause images.
     */
    private fun setMemberDetail(model: MessageWallModel) {
        binding.detail.text =
            SpanUtils().append("恭喜")
                .append(" ${model.senderNick} ")
                .setClickSpan(pink, false) {
                    CallManager.openUser(model.senderUserId)
                }
                .setForegroundColor(pink)
                .append("成为了")
                .append("${context.getString(R.string.app_name_ivp)}尊享会员，")
                .setForegroundColor(blue)
                .append("享受免费视频福利！ ")
                .setForegroundColor(pink)
                .appendImage(R.drawable.message_wall_applause, 2)
                .appendImage(R.drawable.message_wall_applause, 2)
                .appendImage(R.drawable.message_wall_applause, 2)
                .create()
    }

    /**
     * Uses the same layout as setMemberDetail, but the blue and pink parts describe a completed
     * recharge task instead of membership.
     */
    private fun setRechargeDetail(model: MessageWallModel) {
        binding.detail.text =
            SpanUtils().append("恭喜")
                .append(" ${model.senderNick} ")
                .setClickSpan(pink, false) {
                    CallManager.openUser(model.senderUserId)
                }
                .setForegroundColor(pink)
                .append("完成了")
                .append("充值任务，")
                .setForegroundColor(blue)
                .append("获取奖励大礼包！ ")
                .setForegroundColor(pink)
                .appendImage(R.drawable.message_wall_applause, 2)
                .appendImage(R.drawable.message_wall_applause, 2)
                .appendImage(R.drawable.message_wall_applause, 2)
                .create()
    }

    private fun show() {
        visibility = View.VISIBLE
        currentMessageRunning = true
    }

    /**
     * An empty queue returns without touching currentMessageRunning. Outside a call, the popped
     * model is handed to the fade-out, which shows it when the fade ends.
     */
    private fun showNextMessage() {
        Logger.i("showNextMessage size: ${messageList.size}")
        if (messageList.isEmpty()) {
            return
        }

        val nextMessage = messageList.pop()
        if (inCall) {
            setMessage(nextMessage)
        } else {
            startFadeOutAnimator(nextMessage)
        }
    }

    /**
     * For example, second = 5 gives a 5000 ms timer that ticks every 1000 ms. The label starts at
     * 5 and counts down, because time is read before it is decremented.
     */
    private fun startCountDown(second: Int) {
        var time = second.toLong()
        binding.lockDuration.visibility = View.VISIBLE
        countDownTimer = object : CountDownTimer(time * 1000, 1000) {
            override fun onFinish() {
                Logger.i("size: ${messageList.size}")
                binding.lockDuration.visibility = View.INVISIBLE
                // With nothing queued, a call hides the whole banner. Outside a call, the last
                // message stays visible but is marked not running, so the next arrival starts at
                // once.
                if (messageList.isEmpty()) {
                    if (inCall) {
                        hide()
                    } else {
                        currentMessageRunning = false
                    }
                    return
                }
                // currentMessageRunning stays true here, because setMessage will call show() again.
                showNextMessage()
            }

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Post-decrement shows the current value and then lowers it for the next tick.
                binding.lockDuration.text = "锁定\n${time--}秒"
            }
        }.start()
    }

    /**
     * Avatar and detail share one set. Over 600 ms they slide up from 30% of their own height
     * below their place while alpha goes from 0 to 1, and the motion decelerates.
     */
    private fun startFadeInAnimator() {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0.3f,
            Animation.RELATIVE_TO_SELF,
            0f
        )

        val alphaAnimation = AlphaAnimation(0f, 1f)

        fadeInAnimationSet = AnimationSet(true)
        fadeInAnimationSet?.duration = 600
        fadeInAnimationSet?.interpolator = DecelerateInterpolator()
        fadeInAnimationSet?.addAnimation(translateAnimation)
        fadeInAnimationSet?.addAnimation(alphaAnimation)
        fadeInAnimationSet?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // nothing to do
            }

            override fun onAnimationEnd(p0: Animation?) {
                // nothing to do
            }

            override fun onAnimationRepeat(p0: Animation?) {
                // nothing to do
            }
        })
        binding.avatar.startAnimation(fadeInAnimationSet)
        binding.detail.startAnimation(fadeInAnimationSet)
    }

    @SuppressLint("SetTextI18n")
    fun setMessage(model: MessageWallModel, countDown: Boolean = true) {
        show()
        currentModel = model
        ImageUtils.loadImageQuietly(context, binding.avatar, model.senderAvatar)
        binding.lockDuration.text = "锁定\n${model.expireTime}秒"
        if (model.type == WallType.GIFT.value) {
            setGiftDetail(model)
        } else if (model.type == WallType.RECHARGE.value) {
            setRechargeDetail(model)
        } else if (model.type == WallType.MEMBER.value) {
            setMemberDetail(model)
        }

        if (countDown) {
            startCountDown(model.expireTime)
        } else {
            binding.lockDuration.visibility = View.GONE
            currentMessageRunning = false
        }

        if (!inCall) {
            // The avatar click that opens the sender is set only outside a call.
            binding.avatar.setOnClickListener {
                it.noFastClick {
                    CallManager.openUser(model.senderUserId)
                }
            }
        }
    }

    /**
     * Moves avatar and detail up by 30% of their height while fading to transparent. The new model
     * is applied only when this animation ends.
     */
    private fun startFadeOutAnimator(model: MessageWallModel) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            0f,
            Animation.RELATIVE_TO_SELF,
            -0.3f
        )

        val alphaAnimation = AlphaAnimation(1.0f, 0f)

        fadeOutAnimationSet = AnimationSet(true)
        fadeOutAnimationSet?.duration = 600
        fadeOutAnimationSet?.interpolator = DecelerateInterpolator()
        fadeOutAnimationSet?.addAnimation(translateAnimation)
        fadeOutAnimationSet?.addAnimation(alphaAnimation)
        fadeOutAnimationSet?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // nothing to do
            }

            // The swap happens here, so clear() can stop it by removing this listener before
            // cancelling.
            override fun onAnimationEnd(p0: Animation?) {
                setMessage(model)
                startFadeInAnimator()
            }

            override fun onAnimationRepeat(p0: Animation?) {
                // nothing to do
            }
        })

        binding.avatar.startAnimation(fadeOutAnimationSet)
        binding.detail.startAnimation(fadeOutAnimationSet)
    }

    /**
     * Hides the banner, detaches the fade-out listener so a pending fade cannot show its model,
     * and cancels both animations and the timer. Then it pulls the next queued message, if any. In
     * a call that message shows at once; otherwise it enters through the fade-out path.
     */
    fun clear() {
        hide()
        fadeOutAnimationSet?.setAnimationListener(null)
        fadeOutAnimationSet?.cancel()
        fadeInAnimationSet?.cancel()
        countDownTimer?.cancel()
        showNextMessage()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        onResume = false
        // Empties the queue, but a message already shown keeps its countdown.
        messageList.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        onResume = true
    }

    /**
     * The flag is set before showNextMessage, so arrivals during that call only enqueue. If the
     * queue was empty, the flag stays true with nothing shown.
     */
    fun onReceiveMessage(model: MessageWallModel) {
        Logger.i("onReceiveMessage running: $currentMessageRunning")
        if (onResume) {
            messageList.add(model)
            if (!currentMessageRunning) {
                currentMessageRunning = true
                showNextMessage()
            }
        }
    }
}
