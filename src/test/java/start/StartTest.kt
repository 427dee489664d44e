package start

import com.welvidor.natives.ivp.IvpApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.ProgramTest

/**
 * The program's start, as a phone runs it: the application of the manifest, then the activity of
 * its MAIN/LAUNCHER intent, which goes on by the app's own navigation.
 */
class StartTest : ProgramTest() {
    /**
     * Signed out, the launcher asks for consent and opens the login; once the user is signed in
     * (an account of the backend stand-in), the next start opens the main page with its tabs.
     */
    @Test
    fun startsToLoginSignedOutAndToMainTabsSignedIn() {
        assertTrue(app is IvpApplication)
        val splash = launch()
        tapInDialog(splash, com.welvidor.natives.ivp.R.id.agree)
        tapInDialog(splash, com.welvidor.natives.ivp.R.id.btn_dialog_permission_agree)
        val login = nextScreen()
        assertEquals("com.welvidor.ivp.login.login.LoginActivity", login.component!!.className)
        open(login)

        signIn()
        launch()
        val main = nextScreen()
        assertEquals("com.welvidor.natives.ivp.mainpage.MainActivity", main.component!!.className)
        val mainActivity = open(main)
        val tabs = mainActivity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(com.welvidor.natives.ivp.R.id.bottom_navigation)
        val pages = mainActivity.findViewById<androidx.viewpager2.widget.ViewPager2>(com.welvidor.natives.ivp.R.id.main_pager)
        assertEquals(tabs.menu.size(), pages.adapter!!.itemCount)
        assertTrue(pages.adapter!!.itemCount >= 4)
    }
}
