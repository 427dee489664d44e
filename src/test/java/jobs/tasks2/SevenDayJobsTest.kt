package jobs.tasks2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendState
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.activity.zaltatra.ZaltatraActivityDialogFragment
import com.welvidor.natives.ivp.game.roller.RollerDialogFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** G5 seven-day task board and G6 its prize roller, opened from the task centre's activity tab. */
class SevenDayJobsTest : jobs.tasks.MainPageTest() {

    /** The board, from the task centre's activity list (the server lists the seven-day event); [today] sets what Ann did today. */
    private fun board(today: (BackendState.Account) -> Unit = {}): Pair<FragmentActivity, ZaltatraActivityDialogFragment> {
        backend.state.events += BackendState.Event("", 0, "apps://sevenDayTask")
        val main = mainPage(today)
        activityList(main).getChildAt(0).performClick()
        var board: ZaltatraActivityDialogFragment? = null
        until { board = dialogs(main).filterIsInstance<ZaltatraActivityDialogFragment>().firstOrNull(); board != null }
        until { taskRow(board!!, "每日签到") != null }
        return main to board!!
    }

    /** Ann signed in and posted three chat-room messages today: both of day 1's tasks are done. */
    private val dayDone: (BackendState.Account) -> Unit = {
        it.lastSignDay = backend.state.today
        it.chatRoomDay = backend.state.today
        it.chatRoomSent = 3
    }

    /** Waits for [done] while the screen draws its frames (lists rebind their rows on a frame). */
    private fun untilDrawn(done: () -> Boolean) = until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun taskRow(board: ZaltatraActivityDialogFragment, title: String): View? {
        val list = board.requireView().findViewById<RecyclerView>(R.id.task_list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.task_title).text.toString() == title }
    }

    private fun shown(board: ZaltatraActivityDialogFragment, id: Int) = board.requireView().findViewById<View>(id).isShown

    private fun text(board: ZaltatraActivityDialogFragment, id: Int) = board.requireView().findViewById<TextView>(id).text.toString()

    /** The user's pause between taps (the app skips a second tap of a button within a second). */
    private fun pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(1100)
    }

    /** Claims both of day 1's tasks, then the day's roller draws. */
    private fun claimDay(board: ZaltatraActivityDialogFragment) {
        for (title in listOf("每日签到", "聊天室发言3条")) {
            pause()
            taskRow(board, title)!!.findViewById<View>(R.id.obtain).performClick()
            untilDrawn { taskRow(board, title)!!.findViewById<TextView>(R.id.task_status).let { it.isShown && it.text.toString() == "已领取" } }
        }
        untilDrawn { shown(board, R.id.obtain_roller_count) }
        pause()
        board.requireView().findViewById<View>(R.id.obtain_roller_count).performClick()
        untilDrawn { shown(board, R.id.day_task_status) && text(board, R.id.day_task_status) == "已领取" }
    }

    /** G5: with day 1's tasks done, each task's prize is claimed (100 coins each), then the day's draw. */
    @Test
    fun claimDayPrizes() {
        val (_, board) = board(dayDone)
        assertEquals("x1", text(board, R.id.draw_num))
        claimDay(board)
        assertEquals(200L, account().coins)
        assertFalse(shown(board, R.id.obtain_roller_count))
    }

    /** G6: the draw earned on day 1 spins the roller: the prize shown is the one credited, no draw is left, and my records list it. */
    @Test
    fun spinRollerForPrize() {
        val (main, board) = board(dayDone)
        claimDay(board)
        val before = account().coins
        board.requireView().findViewById<View>(R.id.lottery).performClick()
        var roller: RollerDialogFragment? = null
        until { roller = board.childFragmentManager.fragments.filterIsInstance<RollerDialogFragment>().firstOrNull(); roller?.view != null }
        val count = roller!!.requireView().findViewById<TextView>(R.id.draw_count)
        until { count.text.toString() == "可用次数：1次" }
        roller!!.requireView().findViewById<View>(R.id.draw).performClick()
        // The wheel moves a step each frame the screen draws, until it stops on the prize.
        val wheel = roller!!.requireView().findViewById<View>(R.id.roller)
        val frame = Canvas(Bitmap.createBitmap(wheel.width.coerceAtLeast(1), wheel.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))
        var prize: TextView? = null
        until {
            wheel.draw(frame)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            prize = roller!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<TextView>(R.id.prize_num) }.firstOrNull()
            prize != null
        }
        val won = account().coins - before
        assertEquals("x$won", prize!!.text.toString())
        assertEquals("可用次数：0次", count.text.toString())
        roller!!.requireView().findViewById<View>(R.id.records).performClick()
        untilDrawn { "金豆x$won" in allTexts(main) }
    }

    /** G5/G6 rules: tasks not done show their progress and no claim; the day shows 0/2 and no draw claim; the roller without draws refuses to spin. */
    @Test
    fun unfinishedDayAndNoDraws() {
        val (_, board) = board()
        assertEquals("0/1", taskRow(board, "每日签到")!!.findViewById<TextView>(R.id.task_status).text.toString())
        assertEquals("0/3", taskRow(board, "聊天室发言3条")!!.findViewById<TextView>(R.id.task_status).text.toString())
        assertFalse(taskRow(board, "每日签到")!!.findViewById<View>(R.id.obtain).isShown)
        assertEquals("0/2", text(board, R.id.day_task_status))
        assertFalse(shown(board, R.id.obtain_roller_count))

        board.requireView().findViewById<View>(R.id.lottery).performClick()
        var roller: RollerDialogFragment? = null
        until { roller = board.childFragmentManager.fragments.filterIsInstance<RollerDialogFragment>().firstOrNull(); roller?.view != null }
        until { roller!!.requireView().findViewById<TextView>(R.id.draw_count).text.toString() == "可用次数：0次" }
        roller!!.requireView().findViewById<View>(R.id.draw).performClick()
        until { ShadowToast.getTextOfLatestToast() == "暂无抽奖次数，快去完成活动抽iPhone14吧！" }
        assertEquals(0L, account().coins)
    }
}
