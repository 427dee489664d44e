package jobs.profile

import android.app.Activity
import android.view.View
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

    /** Signs Ann in ([before] sets up the server for her) and opens the main page as the splash does. */
    protected fun mainPage(before: (BackendState.Account) -> Unit = {}): Activity {
        me = signIn()
        before(ann)
        ActivityNavigator.openMain()
        return open(nextScreen())
    }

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

    /** Ann's daily sign-in, as the sign-in dialog sends it (the only way coins come in here). */
    protected fun dailySignIn() = kotlinx.coroutines.runBlocking {
        network.ServiceFactory.getAudioService().signIn(network.ServiceFactory.createRequestBody(hashMapOf<String, Any>()))
    }
}
