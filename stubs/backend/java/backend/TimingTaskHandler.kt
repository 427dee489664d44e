// Stand-in for the app's server: the limited-time task offered in the chat (v1/task/timing/...).
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement

/**
 * The limited-time task (LimitedTaskBean): an account is offered the greeting task (type 3: greet
 * three users, v1/user/sendGreeting) for 24 hours from the first time its chat asks for it
 * (getTask: expireTime is the seconds left, 0 once expired; finishState 1 when done; receiveState
 * 1 once its award is taken). receiveAward (type) grants the task's coins once, if done in time.
 */
class TimingTaskHandler(private val state: BackendState) {

    private val offered = HashMap<Int, Long>()

    fun answer(user: BackendState.Account, call: Call): JsonElement? = synchronized(this) {
        when (call.path.trimStart('/')) {
            "v1/task/timing/getTask" -> envelope(REST_OK, "", obj("taskInfo" to task(user)))
            "v1/task/timing/receiveAward" -> receive(user, call)
            else -> null
        }
    }

    private fun secondsLeft(user: BackendState.Account): Long {
        val start = offered.getOrPut(user.uid) { System.currentTimeMillis() }
        return ((start + WINDOW_MS - System.currentTimeMillis()) / 1000).coerceAtLeast(0)
    }

    private fun done(user: BackendState.Account) = user.greeted.size >= GREETINGS

    private fun received(user: BackendState.Account) = "timing$TYPE" in user.claimedTasks

    private fun task(user: BackendState.Account) = obj(
        "type" to TYPE, "title" to "向${GREETINGS}位用户打招呼", "expireTime" to secondsLeft(user),
        "finishState" to if (done(user)) 1 else 0, "receiveState" to if (received(user)) 1 else 0,
        "awardList" to JsonArray().apply { add(obj("awardType" to 1, "giftSn" to 0, "awardNum" to AWARD)) },
    )

    private fun receive(user: BackendState.Account, call: Call): JsonElement {
        if (call.intParam("type") != TYPE) return fail(100400, "任务不存在")
        if (received(user)) return fail(100400, "奖励已领取")
        if (!done(user)) return fail(100400, if (secondsLeft(user) == 0L) "任务已过期" else "任务未完成")
        user.claimedTasks.add("timing$TYPE")
        state.grant(user, AWARD.toLong())
        return envelope(REST_OK, "", obj("awardNum" to AWARD))
    }

    companion object {
        private const val TYPE = 3
        private const val GREETINGS = 3
        private const val AWARD = 100
        private const val WINDOW_MS = 24 * 3600 * 1000L
    }
}
