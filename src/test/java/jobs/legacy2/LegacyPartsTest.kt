package jobs.legacy2

import android.app.Activity
import android.media.MediaMetadataRetriever
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.time.Duration
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.ivp.core.data.IMUser
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.greet.AudioAliasGreetingActivity
import com.welvidor.natives.ivp.common.pay.RechargeActivity
import com.welvidor.natives.ivp.video.VideoListActivity
import com.welvidor.rongim.greeting.GreetingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import recharge.ExchangeConchFragment
import testing.ProgramTest

/** Parts of the program that nothing in it starts: D13, E8, F7, each started as its own code starts it. */
class LegacyPartsTest : ProgramTest() {

    /** D13 (nothing in the program starts it): a host's greeting list shows who greeted her; a row's greet button opens the greeting chat with that user. */
    @Test
    fun hostGreetingList() {
        val uid = signIn(name = "Hana")
        backend.state.find(uid)!!.userType = 1
        val bob = someone("Bob")
        send(bob, "v1/user/sendGreeting", """{"userId":$uid}""")
        AudioAliasGreetingActivity.start(hostScreen())
        val list = open(nextScreen())
        var row: View? = null
        until { row = rowShowing(list.findViewById(R.id.recycler_view), "Bob"); row != null }
        row!!.findViewById<View>(R.id.greet_button).performClick()
        val chat = nextScreen()
        assertEquals("com.welvidor.rongim.conversation.ConversationActivity", chat.component!!.className)
        assertEquals(bob.uid.toLong(), chat.getParcelableExtra<IMUser>("target_user")!!.id)
        assertTrue(chat.getBooleanExtra("greeting", false))

        // The same list as GreetingActivity's page (GreetingFragment).
        GreetingActivity.start(hostScreen())
        val page = open(nextScreen())
        until { viewShowing(page.window.decorView, "Bob") != null }
    }

    /**
     * E8 (nothing in the program starts it): my video album lists the stand-in's videos and plays a
     * reviewed one; "+" uploads a gallery video through COS, which the server adds to the album.
     */
    @Test
    fun myVideoAlbum() {
        val uid = signIn()
        backend.state.addMedia(backend.state.find(uid)!!, 2, "http://cdn.example/v1.mp4", "http://cdn.example/v1.jpg", 15).reviewed = true
        VideoListActivity.start(hostScreen())
        val album = open(nextScreen())
        var row: View? = null
        until { row = rowShowing(album.window.decorView, "00:15"); row != null }
        row!!.performClick()
        val play = nextScreen()
        assertEquals("com.welvidor.natives.ivp.video.VideoPlayActivity", play.component!!.className)
        assertEquals("http://cdn.example/v1.mp4", play.getStringExtra("video_url"))

        val list = album.findViewById<RecyclerView>(R.id.video_recycler_view)
        var add: View? = null
        until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); add = list.findViewHolderForAdapterPosition(0)?.itemView?.takeIf { viewShowing(it, "00:15") == null }; add != null }
        add!!.performClick()
        until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { viewShowing(it, "选择本地视频") }?.performClick() != null }
        var gallery: ShadowActivity.IntentForResult? = null
        until { gallery = shadowOf(album).nextStartedActivityForResult; gallery != null }
        val video = java.io.File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000")
        val picked = LocalMedia().apply { path = video.path; realPath = video.path; mimeType = "video/mp4" }
        shadowOf(album).receiveResult(gallery!!.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        until { backend.state.find(uid)!!.album.size == 2 }
        val uploaded = backend.state.find(uid)!!.album[1]
        assertEquals(20, uploaded.time)
        assertTrue(uploaded.url, java.io.File(java.net.URI(uploaded.url)).readBytes().contentEquals(video.readBytes()))
        until { viewShowing(album.window.decorView, "审核中") != null }
    }

    /** The recharge screen (started by nothing in the program) as its start() opens it, on its conch tab with the exchange page. */
    private fun exchangeScreen(): Pair<FragmentActivity, ExchangeConchFragment> {
        RechargeActivity.start(hostScreen())
        val screen = open(nextScreen()) as FragmentActivity
        screen.findViewById<View>(R.id.tv_recharge_tab_conch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen to screen.supportFragmentManager.fragments.filterIsInstance<ExchangeConchFragment>().single().also { assertTrue(it.requireView().isShown) }
    }

    private fun figures(screen: Activity) = listOf(R.id.tv_recharge_gold_num, R.id.tv_recharge_conch_num).map { screen.findViewById<TextView>(it).text.toString() }

    /** F7: the recharge screen's conch tab shows the exchange packages; exchanging the 5万 package takes its coins and credits the conch, and the screen's figures follow at once. */
    @Test
    fun exchangeConch() {
        val uid = signIn()
        backend.state.find(uid)!!.coins = 60_000
        val (screen, fragment) = exchangeScreen()
        assertTrue(listOf("5万", "100万").all { amount -> textsOf(fragment.requireView()).any { it.endsWith(amount) } })
        until { figures(screen) == listOf("60000", "0") }
        fragment.binding.exchange5Button.performClick()
        until { figures(screen) == listOf("10000", "50000") }
        assertEquals(50_000L, backend.state.find(uid)!!.conch)
    }

    /** F7's short balance: the 100万 package is refused, nothing is taken, and the user is told the coins are short. */
    @Test
    fun exchangeConchShortBalance() {
        val uid = signIn()
        backend.state.find(uid)!!.coins = 60_000
        val (screen, fragment) = exchangeScreen()
        until { figures(screen) == listOf("60000", "0") }
        fragment.binding.exchange100Button.performClick()
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("当前余额不足"))
        assertEquals(listOf(60_000L, 0L), backend.state.find(uid)!!.let { listOf(it.coins, it.conch) })
        assertEquals(listOf("60000", "0"), figures(screen))
    }
}
