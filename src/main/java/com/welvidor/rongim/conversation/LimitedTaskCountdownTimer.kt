/*
 * Counts down the limited-task award once per second. Each tick posts the formatted remaining time
 * on the default EventBus and shows it on the fragment's label. When time runs out, it hides the
 * limited tasks and reloads their info.
 */
package com.welvidor.rongim.conversation

import androidx.lifecycle.lifecycleScope
import android.os.CountDownTimer
import android.text.format.DateUtils
import app.task.SyncCountdownEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch

class LimitedTaskCountdownTimer(
    private val fragment: ConversationFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59999 ms left gives 59 seconds, which is shown as 00:59.
        val seconds = millisUntilFinished / 1000
        fragment.lifecycleScope.launch {
            val dateStr = DateUtils.formatElapsedTime(seconds)
            EventBus.getDefault().post(SyncCountdownEvent(dateStr))
            fragment.binding.limitedTaskAwardCountdown.text =
                dateStr
        }
    }

    override fun onFinish() {
        fragment.dismissLimitedTasks()
        fragment.viewModel.loadLimitedTaskInfo()
    }
}
