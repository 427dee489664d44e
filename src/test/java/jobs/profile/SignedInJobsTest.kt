package jobs.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import app.common.ActivityNavigator
import backend.BackendState
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.natives.ivp.R
import testing.ProgramTest

/** The host's steps the area E and F tests share: Ann signed in, the app started to its main page. */
abstract class SignedInJobsTest : ProgramTest() {
    /** Ann's uid, once [mainPage] or [signIn] ran. */
    protected var me = 0

    protected val ann get() = backend.state.find(me)!!

    /** Ann's main page as she starts the app ([ProgramTest.mainPage]; [before] sets up the server for her). */
    override fun mainPage(before: (BackendState.Account) -> Unit): androidx.fragment.app.FragmentActivity =
        super.mainPage { me = it.uid; before(it) }

    /** Taps the main page's bottom tab [index] and waits until [shown] is on screen. */
    protected fun tab(main: Activity, index: Int, shown: Int) {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        tabs.selectedItemId = tabs.menu.getItem(index).itemId
        until { main.findViewById<View>(shown)?.isShown == true }
    }

    /** The main page on its Mine tab. */
    protected fun mineTab(before: (BackendState.Account) -> Unit = {}): Activity =
        mainPage(before).also { tab(it, 3, R.id.tv_mine_attention) }

    protected fun tap(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** Ann posts [text] from the States tab; the main page is started again, as on the next launch. */
    protected fun postedAndRestarted(text: String): Activity {
        val main = mainPage()
        tab(main, 1, R.id.publish_button)
        tap(main, R.id.publish_button)
        val editor = open(nextScreen())
        editor.findViewById<EditText>(R.id.publish_text).setText(text)
        tap(editor, R.id.publish_button)
        until { editor.isFinishing }
        ActivityNavigator.openMain()
        return open(nextScreen())
    }

    /** Ann's daily sign-in, as the sign-in dialog sends it (the only way coins come in here). */
    protected fun dailySignIn() = kotlinx.coroutines.runBlocking {
        network.ServiceFactory.getAudioService().signIn(network.ServiceFactory.createRequestBody(hashMapOf<String, Any>()))
    }
}
