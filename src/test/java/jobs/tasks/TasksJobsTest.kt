package jobs.tasks

import android.app.Activity
import app.im.UserSessionStore
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testing.ProgramTest

/** The host's part these jobs share: the signed-in account ([mainPage] starts the app to it), and the dialogs the screens nest. */
abstract class MainPageTest : ProgramTest() {
    protected fun idle(times: Int = 10) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }

    /** The texts the screen and every dialog over it show. */
    protected fun allTexts(activity: Activity): List<String> =
        textsOf(activity.window.decorView) + dialogs(activity).flatMap { d -> d.dialog?.window?.decorView?.let { textsOf(it) }.orEmpty() }

    protected fun account() = backend.state.find(UserSessionStore.getUid2())!!

    /** The task centre, opened by [main]'s task entry, on its activity tab once the list shows the server's events. */
    protected fun activityList(main: FragmentActivity): androidx.recyclerview.widget.RecyclerView {
        touch(main.findViewById(R.id.nav_view))
        inDialog<androidx.viewpager2.widget.ViewPager2>(main, R.id.task_view_pager).currentItem = 2
        val list = inDialog<androidx.recyclerview.widget.RecyclerView>(main, R.id.activity_list)
        until { list.childCount == backend.state.events.size }
        return list
    }
}

class TasksJobsTest : MainPageTest() {
    /** The sign-in days the dialog over [main] shows, once they show side by side (not one as wide as the list): whether each is marked done ([icon] of its item). */
    private fun signInDays(main: Activity, icon: (android.widget.ImageView) -> android.graphics.drawable.Drawable?): List<Boolean> {
        val list = inDialog<androidx.recyclerview.widget.RecyclerView>(main, R.id.sign_in_list)
        until { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); list.childCount > 1 }
        return (0 until list.childCount).map { shadowOf(icon(list.getChildAt(it).findViewById(R.id.item_icon))).createdFromResId in listOf(R.drawable.sign_in_done, R.drawable.daily_task_done_icon) }
    }

    /**
     * G2 + G1: the main page pops the day's sign-in while it is not done; a streak broken three days ago shows its days side by side from
     * day 1, none done; its 签到, touched, signs the day in (the stand-in grants the first day's 200 coins) and closes it; the banner's
     * task entry opens the task centre, which shows the day done; there the task "每日签到" is claimable;
     * claiming it by finger adds its 100 coins and the task shows as done.
     */
    @Test
    fun signInPopupSignsTheDayAndTaskCentreClaimsItsPrize() {
        val main = mainPage { it.signDays = 3; it.lastSignDay = backend.state.today.minusDays(3) }
        until { dialogs(main).singleOrNull() is com.welvidor.natives.ivp.task.signin.SignInDialogFragment }
        assertEquals(listOf(false), signInDays(main) { it.background }.distinct())
        val days = inDialog<androidx.recyclerview.widget.RecyclerView>(main, R.id.sign_in_list)
        assertApart((0 until days.childCount).map(days::getChildAt))
        val signIn = inDialog<TextView>(main, R.id.sign_in_button)
        until { signIn.isEnabled && signIn.text.toString() == "签到" }
        touch(signIn)
        until { account().coins == 200L && dialogs(main).isEmpty() }

        touch(main.findViewById(R.id.nav_view))
        assertEquals(true, signInDays(main) { it.drawable }.first())
        until { inDialog<TextView>(main, R.id.sign_in_button).text.toString() == "已签到" }
        inDialog<androidx.viewpager2.widget.ViewPager2>(main, R.id.task_view_pager).currentItem = 1
        until { "每日签到（1/1）" in allTexts(main) }
        touch(inDialog(main, R.id.take_prize))
        until { account().coins == 300L }
        inDialog<View>(main, R.id.task_done)
    }
}
