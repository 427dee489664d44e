package jobs.home

import android.Manifest
import android.view.View
import app.im.UserSessionStore
import backend.BackendState
import com.welvidor.natives.ivp.R
import com.welvidor.rongim.config.SignalMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.ProgramTest

/** The host's part shared by the home and call job tests: a signed-in user on the main page, other accounts, IM signals. */
abstract class MainPageTest : ProgramTest() {

    /** The main page as the user starts it ([ProgramTest.mainPage]), the camera and microphone allowed. */
    override fun mainPage(before: (BackendState.Account) -> Unit): androidx.fragment.app.FragmentActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return super.mainPage(before)
    }

    /** As [until], letting the screens draw frames (lay out their lists) while waiting. */
    protected fun waitFor(done: () -> Boolean) {
        repeat(800) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("the app did not get there")
    }

    /** The list row under [root] that shows [text], once the screen shows one. */
    protected fun row(root: () -> View?, text: String): View {
        var row: View? = null
        waitFor { row = root()?.let { rowShowing(it, text) }; row != null }
        return row!!
    }

    protected fun row(root: View, text: String): View = row({ root }, text)

    /** The signed-in account on the backend stand-in. */
    protected fun me(): BackendState.Account = backend.state.find(UserSessionStore.getUid2())!!

    /** Another account of the backend stand-in. */
    protected fun other(name: String, gender: String): BackendState.Account =
        backend.state.register("acc_$name", "pw", name).also { it.gender = gender }

    /** The texts of the plain dialogs showing (the main page's sign-in popup may come over the one looked for). */
    protected fun dialogTexts(): List<String> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { d -> d.window?.decorView?.let { textsOf(it) }.orEmpty() }

    /** The showing dialog shown last that shows [text]. */
    protected fun dialogWith(text: String): android.app.Dialog =
        ShadowDialog.getShownDialogs().last { d -> d.isShowing && d.window?.decorView?.let { viewShowing(it, text) } != null }

    /** The message and the buttons of the showing alert (CustomAlertDialog) that shows [text] lie apart. */
    protected fun assertAlertApart(text: String) = dialogWith(text).let { d ->
        assertApart(listOf(R.id.tv_message, R.id.btn_negativeButton, R.id.btn_positiveButton).map { d.findViewById<View>(it) }.filter { it.isShown })
    }

    /** Touches [text] in the showing dialog shown last that shows it. */
    protected fun tapDialogText(text: String) {
        touch(viewShowing(dialogWith(text).window!!.decorView, text)!!)
    }

    /** An IM signal message (prefix + JSON body) as the IM server delivers it to the app's receive listener. */
    protected fun receiveSignal(text: String) {
        receive(Message.obtain("system", Conversation.ConversationType.PRIVATE, SignalMessage.obtain(text, "")))
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    protected fun now() = System.currentTimeMillis() / 1000

    /** A call signal of the IM server: [action] from [from] to the signed-in user. */
    protected fun callSignal(action: Int, from: backend.BackendState.Account, video: Boolean = false, expire: Long = now() + 60, invite: String = "inv1") {
        val to = me()
        receiveSignal("[call]" + """{"actionType":$action,"inviteId":"$invite","startTime":${now() + 1},"expireTime":$expire,
            "mediaType":${if (video) 1 else 0},"minuMoney":"3000",
            "from":{"userId":${from.uid},"nickName":"${from.nickName}"},"to":{"userId":${to.uid},"nickName":"${to.nickName}"}}""")
    }
}
