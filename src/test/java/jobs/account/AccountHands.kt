package jobs.account

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.common.ActivityNavigator
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest
import java.time.Duration

/** The user's hands on the account screens: taps, typing, dialogs, toasts. */
abstract class AccountHands : ProgramTest() {

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private var lastTap = 0

    /** Taps [id] as a finger does: a repeated tap comes a second later, so the app's double-tap guard lets it through. */
    protected fun tap(activity: Activity, id: Int) {
        if (id == lastTap) Thread.sleep(1100)
        lastTap = id
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        activity.findViewById<View>(id).performClick()
        idle()
    }

    protected fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        idle()
    }

    protected fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The plain dialog shown last (not a fragment), once it is showing. */
    protected fun shownDialog(): Dialog {
        var dialog: Dialog? = null
        until { dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; dialog != null }
        return dialog!!
    }

    /** The login hub, as the app's navigator opens it. */
    protected fun loginHub(): Activity {
        ActivityNavigator.openLogin()
        return open(nextScreen())
    }

    /** Asserts that the app asked for [className] next. */
    protected fun nextIs(className: String) {
        var next: android.content.Intent? = null
        patiently { next = shadowOf(app).nextStartedActivity; next != null }
        org.junit.Assert.assertEquals(className, next!!.component!!.className)
    }

    /** [until] with more time, for answers of the server on a loaded machine. */
    protected fun patiently(done: () -> Boolean) {
        repeat(4) { try { until(done); return } catch (e: AssertionError) { } }
        until(done)
    }
}
