package testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.auth.AppSettings
import app.util.ActivityChecker
import app.util.FastClickGuard
import app.util.PreferenceStore
import io.rong.imlib.RongIMClient
import io.reactivex.schedulers.Schedulers
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import app.api.BaseApiClient
import app.api.MainApi
import app.api.ProtocolApi
import app.im.UserJsonParser
import app.im.UserSessionStore
import app.request.AgreementUrls
import app.request.ApiRequests
import app.response.JsonObjectMapper
import backend.BackendServer
import com.welvidor.natives.ivp.common.http.protocol.Server
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ListView
import backend.BackendState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import app.common.ActivityNavigator
import app.common.SessionChecker
import com.welvidor.natives.ivp.R
import java.time.Duration

/**
 * The host's part for tests that run the program: the backend stand-in on this machine, the
 * application of the manifest (Robolectric creates IvpApplication), ARouter as a new process has it,
 * and the user's hands (start what the app asks for, tap, sign in an account of the stand-in).
 */
@RunWith(RobolectricTestRunner::class)
abstract class ProgramTest {
    protected lateinit var backend: BackendServer
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        backend = BackendServer.start(0)
        System.setProperty("ivp.server", backend.url)
        AgreementUrls.setServer(Server.getCurrentServer())
        MainApi.resetService()
        ProtocolApi.initService()
        UserJsonParser.resetUser()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // ARouter keeps the first application of the JVM; each test has its own, as a new process would.
        com.alibaba.android.arouter.launcher.ARouter.openDebug()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().destroy()
        router.ArouterHolder.init(app)
        // The device's id, as a phone has one (Settings.System hands it over from Secure there).
        android.provider.Settings.Secure.putString(app.contentResolver, "android_id", "9774d56d682e549c")
        android.provider.Settings.System.putString(app.contentResolver, "android_id", "9774d56d682e549c")
        freshProcess()
    }

    /**
     * A new process, as each start on a phone is: the app's static stores hold nothing of an earlier
     * test (no preferences read yet, no activities, the IM client with no conversations, no receive
     * listener and not connected), WorkManager comes up through the manifest's androidx.startup provider in the
     * process named after the package (with the process lifecycle), and the network is validated; nothing has subscribed to the
     * event bus or been tapped yet, and the device can play the app's sounds.
     */
    private fun freshProcess() {
        fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
        (field(PreferenceStore::class.java, "stores").get(null) as MutableMap<*, *>).clear()
        val client = RongIMClient.getInstance()
        for (name in listOf("conversations", "messages")) (field(RongIMClient::class.java, name).get(client) as MutableMap<*, *>).clear()
        field(RongIMClient::class.java, "receiveMessageListener").set(null, null)
        AppSettings.isConnected = false
        (field(ActivityChecker::class.java, "activities").get(ActivityChecker.getInstance()) as MutableList<*>).clear()
        field(org.greenrobot.eventbus.EventBus::class.java, "defaultInstance").set(null, null)
        field(FastClickGuard::class.java, "lastClickTime").setLong(FastClickGuard, 0L)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        Schedulers.start()
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) field(WorkManagerImpl::class.java, name).set(null, null)
        ShadowApplication.setProcessName(app.applicationInfo.processName)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // androidx.startup and the process lifecycle are one for the JVM: the manifest's initializers
        // run again for this application, and no screen of this process has started yet.
        field(AppInitializer::class.java, "sInstance").set(null, null)
        val process = ProcessLifecycleOwner.get()
        for ((name, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
            field(process.javaClass, name).set(process, value)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
    }

    /** The screens [open] started, for the end of the process. */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    /**
     * The process ends with the test: its screens are destroyed (their jobs, timers and event-bus
     * subscriptions end with them) and its background threads stop, so that nothing of this test
     * answers into the next one's.
     */
    @After
    fun stopHost() {
        for (screen in screens.asReversed()) {
            try { if (!screen.get().isDestroyed) screen.pause().stop().destroy() } catch (ignored: Throwable) { }
        }
        Schedulers.shutdown()
        backend.stop()
        System.clearProperty("ivp.server")
    }

    /** Runs the main looper until [done] holds, giving the app's background calls time to answer. */
    protected fun until(done: () -> Boolean) {
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("the app did not get there")
    }

    /** The texts [activity] shows: its own views and those of the dialogs over it. */
    protected fun texts(activity: Activity): List<String> {
        val roots = mutableListOf(activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView }?.let { roots += it }
        return roots.flatMap { textsOf(it) }
    }

    protected fun textsOf(view: View): List<String> {
        if (view.visibility != View.VISIBLE) return emptyList()
        val own = (view as? android.widget.TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val children = (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { textsOf(g.getChildAt(it)) } }
        return listOfNotNull(own) + children.orEmpty()
    }

    /** Prints the screen and the texts it shows. */
    protected fun show(activity: Activity) {
        println("== screen: " + activity.javaClass.name)
        texts(activity).forEach { println("   $it") }
    }

    /** Starts the screen the app asked for, as the system does, and shows it. */
    protected fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).also { screens += it }.setup().get().also { shadowOf(Looper.getMainLooper()).idle(); show(it) }
    }

    /** The user leaves [screen] (back): it finishes and the system destroys it. */
    protected fun leave(screen: Activity) {
        screen.finish()
        screens.first { it.get() === screen }.pause().stop().destroy()
    }

    /** Starts the activity of the manifest's MAIN/LAUNCHER intent. */
    /** A plain screen of the test's own, to start or host a part that no screen of the program starts. */
    protected fun hostScreen(): FragmentActivity = open(Intent(app, FragmentActivity::class.java)) as FragmentActivity

    protected fun launch(): Activity = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** The next screen the app asked the system for. */
    protected fun nextScreen(): Intent {
        var next: Intent? = null
        until { next = shadowOf(app).nextStartedActivity; next != null }
        return next!!
    }

    /** Every dialog fragment showing over [activity], also those its fragments show. */
    protected fun dialogs(activity: Activity): List<DialogFragment> {
        fun walk(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + walk(it.childFragmentManager) }
        return walk((activity as FragmentActivity).supportFragmentManager).filterIsInstance<DialogFragment>().filter { it.dialog?.isShowing == true }
    }

    /** The first shown view [id] in the dialogs over [activity], once there is one. */
    protected fun <T : View> inDialog(activity: Activity, id: Int): T {
        fun shown(v: View): List<View> = (if (v.id == id && v.isShown) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        var view: View? = null
        until { view = dialogs(activity).mapNotNull { it.dialog?.window?.decorView }.flatMap { shown(it) }.firstOrNull(); view != null }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }

    /** Touches [id] in the dialog over [activity] that shows it. */
    protected fun tapInDialog(activity: Activity, id: Int) {
        val button = inDialog<View>(activity, id)
        show(activity)
        touch(button)
    }

    /**
     * A finger's tap on [view] where it shows: the view is first scrolled into sight, as the user
     * swipes to it, then a down and an up land at its middle on its window, so whatever shows on top
     * there takes them.
     */
    protected fun touch(view: View) {
        view.requestRectangleOnScreen(android.graphics.Rect(0, 0, view.width, view.height), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("$view shows", view.isShown && view.width > 0 && view.height > 0)
        val x = rect(view).exactCenterX()
        val y = rect(view).exactCenterY()
        val window = view.rootView
        assertTrue("$view lies in its window", x < window.width && y < window.height)
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            val event = android.view.MotionEvent.obtain(time, time, action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Where [view] shows in its window. */
    protected fun rect(view: View) = IntArray(2).also(view::getLocationInWindow).let { android.graphics.Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    /** Asserts that each of [views] shows with a size, none over another. */
    protected fun assertApart(views: List<View>) {
        val rects = views.map(::rect)
        rects.forEachIndexed { i, a -> assertTrue("$a has no size", !a.isEmpty); rects.drop(i + 1).forEach { b -> assertTrue("$a over $b", !android.graphics.Rect.intersects(a, b)) } }
    }

    /** Answers the gallery pick [screen] asks for next with [photo], then the crop that follows with the photo as cropped. */
    protected fun pickAndCrop(screen: Activity, photo: java.io.File) {
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        until { asked = shadowOf(screen).nextStartedActivityForResult; asked != null }
        shadowOf(screen).receiveResult(asked!!.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(photo)))
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        val cropped = crop.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
        java.io.File(cropped.path!!).apply { parentFile!!.mkdirs() }.writeBytes(photo.readBytes())
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, cropped))
    }

    /** The first shown view under [root] that shows [text]. */
    protected fun viewShowing(root: View, text: String): TextView? =
        if (root is TextView && root.isShown && root.text.toString() == text) root
        else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewShowing(g.getChildAt(it), text) } }

    /** The list row (a RecyclerView's child) under [root] that shows [text]. */
    protected fun rowShowing(root: View, text: String): View? = viewShowing(root, text)?.let {
        var row: View = it
        while (row.parent !is RecyclerView) row = row.parent as View
        row
    }

    /** A private message from the IM user [from] reaching this client's IM, as the IM server delivers it. */
    protected fun messageFrom(from: Any, body: String, extra: String? = null) {
        val message = Message.obtain("$from", Conversation.ConversationType.PRIVATE, TextMessage.obtain(body).also { it.extra = extra })
        message.senderUserId = "$from"
        receive(message)
    }

    /** The Messages tab of [main] until it lists a conversation showing [text]; its row. */
    protected fun conversationItem(main: Activity, text: String): View {
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_page_message
        var item: View? = null
        until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The list's header (a new host's tasks) may push the rows below the screen: the user scrolls down.
            item = main.findViewById<RecyclerView>(R.id.conversation_list)?.let { list ->
                rowShowing(list, text) ?: null.also { list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
            }
            item != null
        }
        return item!!
    }

    /** The chat with the conversation showing [text], opened from the Messages tab of [main]. */
    protected fun openChat(main: Activity, text: String): Activity {
        conversationItem(main, text).performClick()
        val chat = open(nextScreen())
        until { chat.findViewById<View>(R.id.iv_conversation_more) != null && chat.findViewById<View>(R.id.im_input_send) != null }
        return chat
    }

    /** Another user of the backend stand-in, signed in on their own phone. */
    protected fun someone(name: String): BackendState.Account =
        backend.state.register("acc_$name", "secret1", name).also { backend.state.startSession(it) }

    /** [who]'s phone sends [path] (a REST call with the JSON [body], or an IM helper call with its query); the answer. */
    protected fun send(who: BackendState.Account, path: String, body: String = ""): JsonObject {
        val http = java.net.URL(backend.url + path).openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("uid", who.uid.toString())
        http.setRequestProperty("token", who.token)
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(body.toByteArray()) }
        val answer = JsonParser.parseString(http.inputStream.use { String(it.readBytes()) }).asJsonObject
        assertTrue(answer.toString(), answer.get("code")?.asInt == 100000 || answer.get("result")?.asInt == 0)
        return answer
    }

    /** The options picker shown last (other dialogs, such as the main page's, may come after it). */
    protected fun picker(): AlertDialog {
        var dialog: AlertDialog? = null
        until { dialog = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing && it.listView?.adapter != null }; dialog != null }
        return dialog!!
    }

    /** Picks [option] in the options picker shown last and confirms it. */
    protected fun pick(option: String) {
        val dialog = picker()
        val list: ListView = dialog.listView
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == option }
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The settings hub, opened from the Mine tab of the main page (tapped again while the tab still loads the profile). */
    protected fun settingsFromMine(): Activity {
        ActivityNavigator.openMain()
        val main = open(nextScreen())
        main.findViewById<View>(R.id.action_page_mine).performClick()
        var next: Intent? = null
        until {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
            main.findViewById<View>(R.id.item_setting)?.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == "com.welvidor.natives.ivp.IvpSettingActivity" }
            next != null
        }
        return open(next!!)
    }

    /** Registers [phone] with the backend stand-in and signs it in as the login screens do; the uid. */
    protected fun signIn(phone: String = "13800000001", password: String = "secret1", name: String = "Ann"): Int {
        ProtocolApi.getService()
            .openRequest(2307, BaseApiClient.buildRequestBody(ApiRequests.buildCodeVerifyRequest(1, phone, "", "")))
            .blockingFirst()
        ProtocolApi.getService()
            .openRaw(2173, BaseApiClient.buildRequestBody(ApiRequests.buildRegisterRequest(phone, password, name, backend.lastCode(phone)!!)))
            .map(JsonObjectMapper()).blockingFirst()
        val signedIn = ProtocolApi.getService()
            .openRaw(1002, BaseApiClient.buildRequestBody(ApiRequests.buildLoginRequest(phone, password, "")))
            .map(JsonObjectMapper()).blockingFirst()
        UserSessionStore.saveLoginUser(signedIn, phone, password, "", 1)
        return UserSessionStore.getUid2()
    }

    /**
     * The start as the user goes through it: an account signed in (as [signIn] does) unless one is,
     * [before] run on its stand-in account, the launcher with its consent dialogs where it asks for them
     * (the first start of the process only); the main page it opens, once IM is connected.
     */
    protected open fun mainPage(before: (BackendState.Account) -> Unit = {}): FragmentActivity {
        if (!SessionChecker.isSessionValid()) signIn()
        before(backend.state.find(UserSessionStore.getUid2())!!)
        val splash = launch()
        var next: Intent? = null
        for (id in listOf(R.id.agree, R.id.btn_dialog_permission_agree)) {
            var button: View? = null
            until {
                next = shadowOf(app).nextStartedActivity
                button = dialogs(splash).firstNotNullOfOrNull { it.view?.findViewById<View>(id) }
                next != null || button != null
            }
            if (next != null) break
            button!!.performClick()
        }
        val main = open(next ?: nextScreen()) as FragmentActivity
        until { AppSettings.isConnected }
        return main
    }

    /** [message] reaching the app's IM receive listener as the IM server pushes it: received, sent now. */
    protected fun receive(message: Message) {
        RongIMClient.receive(message)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Signs [account] (one the stand-in holds, by phone or account name) in with [password] as the login screen does; the uid. */
    protected fun signInAs(account: String, password: String = "secret1"): Int {
        val signedIn = ProtocolApi.getService()
            .openRaw(1002, BaseApiClient.buildRequestBody(ApiRequests.buildLoginRequest(account, password, "")))
            .map(JsonObjectMapper()).blockingFirst()
        UserSessionStore.saveLoginUser(signedIn, account, password, "", 1)
        return UserSessionStore.getUid2()
    }
}
