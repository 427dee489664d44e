// Stand-in for the app's server: the seven-day task event and its prize roller (v1/task/seven/...).
package backend

import backend.Answers.REST_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.obj
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.ThreadLocalRandom

/**
 * The seven-day event starts for an account the first time it opens the board (getTaskInfo) and
 * opens one day more each day, up to seven. Each day has two tasks, read from the account's state
 * on that day: the daily sign-in and three chat-room messages (a past day's task counts as done
 * only if its reward was taken). receive/taskAward (taskId) grants a done task's coins once;
 * receive/taskDrawNum (dayNum) grants the day's roller draws once all its rewards are taken.
 * The roller: getDrawInfo answers the draws left and the prizes (coins); drawAward spends one draw
 * on a prize picked at random, credited at once; drawLog lists everyone's wins, mineLog the
 * caller's, latest first.
 */
class SevenDayHandler(private val state: BackendState) {

    private class Win(val uid: Int, val prize: Prize, val time: Long)
    private data class Prize(val key: String, val coins: Int)
    private class Task(val id: String, val title: String, val need: Int, val done: Int, val coins: Int, val received: Boolean)

    private val prizes = listOf(10, 20, 50, 88, 100, 200, 500, 1000).map { Prize("coin$it", it) }
    private val starts = HashMap<Int, LocalDate>()
    private val draws = HashMap<Int, Int>()
    private val wins = ArrayList<Win>()

    fun answer(user: BackendState.Account, call: Call): JsonElement? = synchronized(this) {
        when (call.path.trimStart('/')) {
            "v1/task/seven/getTaskInfo" -> ok(board(user))
            "v1/task/seven/receive/taskAward" -> taskAward(user, call)
            "v1/task/seven/receive/taskDrawNum" -> dayDraws(user, call)
            "v1/task/seven/getDrawInfo" -> ok(obj("remainDrawNum" to (draws[user.uid] ?: 0), "awardList" to JsonArray().apply { prizes.forEach { add(bean(it)) } }))
            "v1/task/seven/drawAward" -> draw(user)
            "v1/task/seven/drawLog" -> ok(obj("list" to JsonArray().apply {
                wins.asReversed().take(20).forEach { add(obj("nickName" to (state.find(it.uid)?.nickName ?: ""), "awardNum" to it.prize.coins, "awardName" to NAME)) }
            }))
            "v1/task/seven/mineLog" -> ok(obj("list" to JsonArray().apply {
                wins.asReversed().filter { it.uid == user.uid }.forEach { add(obj("awardName" to NAME, "awardNum" to it.prize.coins, "addTime" to java.time.Instant.ofEpochMilli(it.time).toString())) }
            }))
            else -> null
        }
    }

    private fun ok(data: JsonElement) = envelope(REST_OK, "", data)

    private fun bean(p: Prize) = obj("awardKey" to p.key, "giftSn" to 0, "awardNum" to p.coins, "awardName" to NAME, "awardType" to 0, "awardIcon" to "", "awardDesc" to "${p.coins}$NAME")

    /** The days open to [user] so far (1 to 7). */
    private fun openDays(user: BackendState.Account): Int {
        val start = starts.getOrPut(user.uid) { state.today }
        return (java.time.temporal.ChronoUnit.DAYS.between(start, state.today) + 1).toInt().coerceIn(1, 7)
    }

    private fun tasks(user: BackendState.Account, day: Int): List<Task> {
        val today = day == openDays(user)
        fun task(kind: String, title: String, need: Int, live: Int, coins: Int): Task {
            val id = "$day-$kind"
            val received = "seven:$id" in user.claimedTasks
            return Task(id, title, need, if (received) need else if (today) live.coerceAtMost(need) else 0, coins, received)
        }
        val sent = if (user.chatRoomDay == state.today) user.chatRoomSent else 0
        return listOf(
            task("sign", "每日签到", 1, if (user.lastSignDay == state.today) 1 else 0, 100),
            task("chat", "聊天室发言3条", 3, sent, 100),
        )
    }

    private fun drawNum(day: Int) = if (day == 7) 3 else 1

    private fun board(user: BackendState.Account) = obj(
        "endTime" to starts.getOrPut(user.uid) { state.today }.plusDays(7).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
        "systemTime" to System.currentTimeMillis(),
        "taskList" to JsonArray().apply {
            for (day in 1..openDays(user)) {
                val tasks = tasks(user, day)
                val received = tasks.count { it.received }
                add(obj("drawNum" to drawNum(day), "hasFinish" to if (received == tasks.size) 1 else 0,
                    "hasReceive" to if ("seven:draws:$day" in user.claimedTasks) 1 else 0, "process" to received, "needNum" to tasks.size,
                    "list" to JsonArray().apply {
                        tasks.forEach {
                            add(obj("taskId" to it.id, "title" to it.title, "desc" to it.title, "awardType" to 0, "giftSn" to 0, "awardNum" to it.coins,
                                "process" to it.done, "needNum" to it.need, "hasFinish" to if (it.done >= it.need) 1 else 0, "hasReceive" to if (it.received) 1 else 0))
                        }
                    }))
            }
        })

    private fun taskAward(user: BackendState.Account, call: Call): JsonElement {
        val id = call.param("taskId").orEmpty()
        val day = id.substringBefore('-').toIntOrNull() ?: return fail(100400, "任务不存在")
        if (day !in 1..openDays(user)) return fail(100400, "任务未开启")
        val task = tasks(user, day).firstOrNull { it.id == id } ?: return fail(100400, "任务不存在")
        if (task.received) return fail(100400, "奖励已领取")
        if (task.done < task.need) return fail(100400, "任务未完成")
        user.claimedTasks.add("seven:$id")
        state.grant(user, task.coins.toLong())
        return ok(obj("awardNum" to task.coins))
    }

    private fun dayDraws(user: BackendState.Account, call: Call): JsonElement {
        val day = call.intParam("dayNum") ?: 0
        if (day !in 1..openDays(user)) return fail(100400, "任务未开启")
        if ("seven:draws:$day" in user.claimedTasks) return fail(100400, "已领取")
        if (!tasks(user, day).all { it.received }) return fail(100400, "请先完成当日所有任务")
        user.claimedTasks.add("seven:draws:$day")
        draws[user.uid] = (draws[user.uid] ?: 0) + drawNum(day)
        return ok(obj("drawNum" to drawNum(day)))
    }

    private fun draw(user: BackendState.Account): JsonElement {
        val left = draws[user.uid] ?: 0
        if (left <= 0) return fail(100400, "暂无抽奖次数")
        draws[user.uid] = left - 1
        val prize = prizes[ThreadLocalRandom.current().nextInt(prizes.size)]
        wins.add(Win(user.uid, prize, System.currentTimeMillis()))
        state.grant(user, prize.coins.toLong())
        return ok(obj("awardInfo" to bean(prize)))
    }

    companion object {
        private const val NAME = "金豆"
    }
}
