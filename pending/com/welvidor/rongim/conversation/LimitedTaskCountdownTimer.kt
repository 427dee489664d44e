package com.welvidor.rongim.conversation

import androidx.lifecycle.lifecycleScope
import common.TimeUtils
import event.CountdownTimeEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import util.CountdownTimer

private class LimitedTaskCountdownTimer(
    private val fragment: ConversationFragment,
    millisInFuture: Long,
) : CountdownTimer(millisInFuture, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the partial second, e.g. 59999 ms shows as 59 s.
        val seconds = millisUntilFinished / 1000
        // lifecycleScope runs on the main thread, which the binding update needs.
        fragment.lifecycleScope.launch {
            val dateStr = TimeUtils.formatSeconds(seconds)
            EventBus.getDefault().post(CountdownTimeEvent(dateStr))
            fragment.binding.limitedTaskAwardCountdown.text =
                dateStr
        }
    }

    override fun onFinish() {
        // The dialog is closed before task info is reloaded.
        fragment.dismissLimitedTaskDialog()
        fragment.viewModel.loadLimitedTaskInfo()
    }
}
