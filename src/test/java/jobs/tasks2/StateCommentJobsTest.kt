package jobs.tasks2

import android.app.Activity
import app.common.ActivityNavigator
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.welvidor.natives.ivp.R
import java.time.Duration
import jobs.profile.SignedInJobsTest
import org.junit.Assert.assertEquals
import org.junit.Test
import network.ServiceFactory
import testing.firstAnswer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** E10: a state's detail, opened from the States tab, and its comments. */
class StateCommentJobsTest : SignedInJobsTest() {

    /** Whether [activity] shows [text] once a frame has passed (the rows of a paged list are laid out on the next frame). */
    private fun shows(activity: Activity, text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        return texts(activity).contains(text)
    }

    /**
     * Ann posts [text] from the States tab, starts the app again and taps the post in the feed once the app holds her basic
     * info (her comments' author), which the Mine page, laid out 1.2 s after the main page's first draw, reads: the detail screen it asks for.
     */
    private fun detailOfNewPost(text: String): android.content.Intent {
        val again = postedAndRestarted(text)
        tab(again, 1, R.id.publish_button)
        until { shows(again, text) && again.findViewById<TextView>(R.id.mine_id)?.text.toString() == "ID：$me" }
        rowShowing(again.window.decorView, text)!!.performClick()
        return nextScreen()
    }

    private fun comment(detail: Activity, text: String) {
        detail.findViewById<EditText>(R.id.input).setText(text)
        tap(detail, R.id.send_button)
    }

    /** The comments the server lists for the post [detail] shows, as the comment list asks for them. */
    private fun serverComments(detail: Activity): List<String> {
        val id = detail.intent.getIntExtra("state_id", 0)
        val body = ServiceFactory.createRequestBody(hashMapOf<String, Any>("id" to id, "pageSize" to 20, "pageNo" to 1))
        return ServiceFactory.getAudioService().getNewsCommentList(body).firstAnswer().data!!.list.map { it.content }
    }

    /** E10: the detail shows the post; a comment typed and sent shows under it at once, is kept by the server and shows under the post in the feed. */
    @Test
    fun commentOnState() {
        val detail = open(detailOfNewPost("Picnic at noon"))
        until { shows(detail, "Picnic at noon") }
        comment(detail, "Looks lovely")
        until { shows(detail, "Looks lovely") }
        assertEquals(listOf("Looks lovely"), serverComments(detail))

        // On the next launch the States tab shows the comment under the post.
        ActivityNavigator.openMain()
        val again = open(nextScreen())
        tab(again, 1, R.id.publish_button)
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); texts(again).any { it.contains("Looks lovely") } }
    }

    /** E10 rule: a blank comment is refused with a toast and never reaches the server, which lists only the real one sent after it. */
    @Test
    fun blankCommentRefused() {
        val detail = open(detailOfNewPost("Rainy"))
        until { shows(detail, "Rainy") }
        comment(detail, "   ")
        until { ShadowToast.getTextOfLatestToast() == "评论内容不能为空" }
        comment(detail, "Stay dry")
        until { serverComments(detail).isNotEmpty() }
        assertEquals(listOf("Stay dry"), serverComments(detail))
    }
}
