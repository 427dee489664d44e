/*
 * Counts down five seconds on a skip button, rewriting its text each second, and calls a listener
 * when time runs out. It registers itself with the given lifecycle and cancels the countdown on
 * destroy, so no tick or finish reaches a destroyed screen.
 */
package com.welvidor.natives.ivp.util

import android.os.CountDownTimer
import android.widget.Button
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.welvidor.natives.ivp.R
import app.util.Logger

class SkipAdTimer constructor(lifecycle: Lifecycle, private val skipButton: Button) : LifecycleObserver {

    private val timer: CountDownTimer
    /**
     * Must be set through setListener before five seconds pass, or onFinish throws on the unset
     * lateinit field.
     */
    private lateinit var listener: FinishListener

    interface FinishListener {
        fun onCountdownFinished()
    }

    init {
        lifecycle.addObserver(this)
        timer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adds one so the label never shows zero: 4200 ms left gives 4 + 1 = 5.
                val restTime = millisUntilFinished / 1000 + 1
                skipButton.text = skipButton.context?.getString(R.string.splash_skip_ad, restTime)
            }

            override fun onFinish() {
                listener.onCountdownFinished()
            }
        }
        // The countdown starts as soon as the object is built, not when a listener is attached.
        timer.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun stopTimer() {
        Logger.i("Skip ad timer canceled")
        timer.cancel()
    }

    fun setListener(listener: FinishListener) {
        this.listener = listener
    }
}
