/*
 * Draws a 3x3 grid of card bitmaps with a stroked cursor that circles the eight outer cards
 * clockwise and stops on a chosen one. startRolling sets a target step count and invalidates. Each
 * onDraw highlights the card for the current step, then schedules the next redraw with a delay
 * that grows near the target. On reaching it, the cursor holds for a second before ResetRunnable
 * clears the rolling state and notifies the FinishListener.
 */
package com.welvidor.natives.ivp.game.roller

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import util.AppLog
import util.dpToPx
import com.welvidor.natives.ivp.sdk.R
import kotlin.jvm.JvmOverloads

class RollerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var cardWidth: Float = 0f
    private var cardHeight: Float = 0f
    /**
     * One drawable id per grid cell in row-major order, filled in initCardBackgrounds during
     * construction.
     */
    lateinit var mCardBackgrounds: IntArray

    private var measuredWidth = 0
    private var measuredHeight = 0

    private var paddingLeft: Int = 0
    private var paddingTop: Int = 0

    private val cornerRadius = dpToPx(10).toFloat()
    private val strokeWidth = dpToPx(5).toFloat()
    private var bitmapPaint: Paint? = null
    private lateinit var mCursorPaint: Paint

    /**
     * finished marks the frame where progress reached target; from then on no cursor is drawn
     * until ResetRunnable clears both flags.
     */
    private var rolling = false
    private var finished = false
    private var targetLocked = false
    /**
     * progress counts cursor steps since the spin began, and progress % cycleLength gives the ring
     * slot; target is the step on which the cursor stops.
     */
    private var progress = 0
    private var target = 0

    private var finishListener: FinishListener? = null

    init {
        initPaints()
    }

    override fun onDraw(canvas: Canvas) {
        drawBackgrounds(canvas)
        drawCursorAndAnimate(canvas)
    }

    private fun drawBackgrounds(canvas: Canvas) {
        mCardBackgrounds.forEachIndexed { i, id ->
            val left = paddingLeft * (i % 3) + cardWidth * (i % 3)
            val top = paddingTop * (i / 3) + cardHeight * (i / 3)

            BitmapFactory.decodeResource(context.resources, id)?.let { bitmap ->
                canvas.drawBitmap(bitmap, left, top, bitmapPaint)
            }
        }
    }

    private fun drawCursorAndAnimate(canvas: Canvas) {
        if (rolling && !finished) {
            for (i in 0 until 9) {
                val left = paddingLeft * (i % 3) + cardWidth * (i % 3)
                val top = paddingTop * (i / 3) + cardHeight * (i / 3)

                // The stroke is inset by half its width so the whole frame stays inside the card.
                if (isHighlighted(i)) {
                    canvas.drawRoundRect(
                        left + strokeWidth / 2f,
                        top + strokeWidth / 2f,
                        left + cardWidth - strokeWidth / 2f,
                        top + cardHeight - strokeWidth / 2f,
                        cornerRadius,
                        cornerRadius,
                        mCursorPaint
                    )
                }

                // Progress advances once per frame, after all nine cells are drawn, so each frame
                // shows exactly one highlighted card.
                if (i == 8) {
                    if (progress == target) {
                        finished = true
                        // The final highlight stays on screen until this redraw, which draws no
                        // cursor because finished is set; the reset runs about 100 ms later.
                        postInvalidateDelayed(1000)
                        postDelayed(ResetRunnable(), 1100)
                    } else {
                        progress++

                        // Slows the cursor down as it approaches the target
                        val input = (progress - cycleLength).toFloat() / (target.toFloat() - cycleLength)
                        AppLog.i("input: $input")
                        when {
                            // With position 5, target is 29. At progress 16, input is 8/21 ≈ 0.38,
                            // giving 25 + 0.021 * 500 ≈ 35 ms. At progress 20, input is 12/21 ≈
                            // 0.57, giving about 110 ms. The step to 29 waits 825 ms.
                            progress <= cycleLength -> {
                                postInvalidateDelayed(25)
                            }
                            progress <= cycleLength * 2 -> {
                                postInvalidateDelayed((25 + Math.pow(input.toDouble(), 4.0) * 500).toLong())
                            }
                            else -> {
                                postInvalidateDelayed((25 + Math.pow(input.toDouble(), 4.0) * 800).toLong())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread through postDelayed; clearing target and targetLocked lets the next
     * startRolling set a fresh target.
     */
    private inner class ResetRunnable : Runnable {
        override fun run() {
            finished = false
            rolling = false
            progress = 0
            target = 0
            targetLocked = false
            finishListener?.onRollingFinished()
        }
    }

    fun startRolling(position: Int) {
        if (target == 0 || targetLocked) {
            targetLocked = true
            // Three full laps plus position, so the cursor stops on ring slot position % 8 and
            // target - cycleLength stays positive for any position of zero or more; for example,
            // position 5 ends on grid index 7.
            target = cycleLength * 3 + position
        }
        rolling = true
        invalidate()
    }

    fun setFinishListener(listener: FinishListener) {
        this.finishListener = listener
    }

    /**
     * The center cell, index 4, is never highlighted: getRingPosition gives it 0, as it does index
     * 0, but only the eight ring indices are accepted.
     */
    private fun isHighlighted(index: Int): Boolean {
        val currentProgress = progress % cycleLength
        return when {
            currentProgress == getRingPosition(index) && index == 0 -> true
            currentProgress == getRingPosition(index) && index == 1 -> true
            currentProgress == getRingPosition(index) && index == 2 -> true
            currentProgress == getRingPosition(index) && index == 5 -> true
            currentProgress == getRingPosition(index) && index == 8 -> true
            currentProgress == getRingPosition(index) && index == 7 -> true
            currentProgress == getRingPosition(index) && index == 6 -> true
            currentProgress == getRingPosition(index) && index == 3 -> true
            else -> false
        }
    }

    // Maps a grid index to its position on the outer ring, clockwise from the top-left card
    fun getRingPosition(layoutIndex: Int): Int {
        return when (layoutIndex) {
            1 -> 1
            2 -> 2
            5 -> 3
            8 -> 4
            7 -> 5
            6 -> 6
            3 -> 7
            else -> 0
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's specs; the size comes only from the dimension resources read in
        // loadDimensions.
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private fun initPaints() {
        loadDimensions()
        initCardBackgrounds()

        bitmapPaint = Paint()

        mCursorPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@RollerView.strokeWidth
            color = Color.parseColor("#FF1ED8")
        }
    }

    private fun loadDimensions() {
        context.resources.run {
            paddingLeft = getDimension(R.dimen.roller_left_padding).toInt()
            paddingTop = getDimension(R.dimen.roller_top_padding).toInt()
            cardWidth = getDimension(R.dimen.roller_card_width)
            cardHeight = getDimension(R.dimen.roller_card_height)
            measuredWidth = (cardWidth * 3 + paddingLeft * 2).toInt()
            measuredHeight = (cardHeight * 3 + paddingTop * 2).toInt()
        }
    }

    private fun initCardBackgrounds() {
        mCardBackgrounds = IntArray(9)
        for (i in mCardBackgrounds.indices) {
            mCardBackgrounds[i] = R.drawable.roller_item_bg
        }
        // The center cell gets no card background and is not part of the cursor ring.
        mCardBackgrounds[4] = 0
    }

    private val cycleLength: Int
        get() = 8

    fun interface FinishListener {
        fun onRollingFinished()
    }

    companion object {
        const val columnCount = 3
        const val rowCount = 3
    }
}
