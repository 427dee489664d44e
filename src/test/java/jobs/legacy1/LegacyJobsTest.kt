package jobs.legacy1

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.inject.FragmentTabAdapter
import backend.BackendState
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.CallUser
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.audio.callend.AudioImpressionActivity
import com.welvidor.natives.ivp.audio.entry.AudioCallHistoryActivity
import com.welvidor.natives.ivp.audio.entry.SocialRecommendFragment
import com.welvidor.natives.ivp.profile.SocialProfileActivity
import com.welvidor.rongim.conversation.ConversationActivity
import com.welvidor.rongim.nearby.NearbyListActivity
import jobs.home.MainPageTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Areas B and C: the legacy parts nothing in the program starts, started by their own code. */
class LegacyJobsTest : MainPageTest() {

    /** B3 (nothing in the program starts it): the recommend list, a tab of the social container, lists the others; a row opens the social profile. */
    @Test
    fun recommendListRowOpensSocialProfile() {
        val cara = other("Cara", "女")
        val main = mainPage()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        val recommend = SocialRecommendFragment.create()
        (pager.adapter as FragmentTabAdapter).addFragment(recommend)
        pager.currentItem = pager.adapter!!.itemCount - 1
        row({ recommend.view?.findViewById(R.id.recycler_view) }, "Cara").performClick()
        val profile = nextScreen()
        assertEquals(SocialProfileActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.extras.toString().contains(cara.uid.toString()))
    }

    /** B4 (nothing in the program starts it): the nearby list shows the other users (avatar, nickname and distance apart); a row opens the chat with that user. */
    @Test
    fun nearbyListRowOpensChat() {
        val bea = other("Bea", "女")
        signIn()
        NearbyListActivity.start(hostScreen())
        val nearby = open(nextScreen())
        val item = row({ nearby.findViewById(com.welvidor.rongim.R.id.recycler_view) }, "Bea") as android.view.ViewGroup
        // Its avatar, nickname and distance lie apart.
        assertApart((0 until item.childCount).map(item::getChildAt))
        item.performClick()
        val chat = nextScreen()
        assertEquals(ConversationActivity::class.java.name, chat.component!!.className)
        assertTrue(chat.extras!!.get("target_user").toString().contains(bea.uid.toString()))
    }

    /** C13 (nothing in the program starts it): the audio call history lists who called; a row opens the caller's social profile. */
    @Test
    fun audioCallHistoryRowOpensSocialProfile() {
        signIn()
        val bob = someone("Bob")
        backend.state.grant(bob, BackendState.VIDEO_PRICE)
        send(bob, "v1/invite/sent/one", """{"toUserId":${me().uid},"sendType":1}""")
        AudioCallHistoryActivity.start(hostScreen())
        val history = open(nextScreen())
        row({ history.findViewById(R.id.recycler_view) }, "Bob").performClick()
        val profile = nextScreen()
        assertEquals(SocialProfileActivity::class.java.name, profile.component!!.className)
        assertTrue(profile.extras.toString().contains(bob.uid.toString()))
    }

    /** C14 (nothing in the program starts it): after a call the appraisal shows the server's tags; the picked ones reach the server and the screen closes. */
    @Test
    fun appraisalSendsPickedTags() {
        signIn()
        val bob = someone("Bob")
        val peer = CallUser(avatar = "", nickname = "Bob", userId = bob.uid, weiXinUser = 0, auth = 0, geoState = 0)
        AudioImpressionActivity.start(hostScreen(), AudioCallInfo(inviteId = "inv1", callerUserId = "${bob.uid}", peer = peer))
        val appraise: Activity = open(nextScreen())
        assertTrue(texts(appraise).contains("Bob"))
        val chips = appraise.findViewById<ChipGroup>(R.id.chip_group)
        waitFor { chips.childCount == backend.state.impressions.size }
        (chips.getChildAt(0) as Chip).performClick()
        (chips.getChildAt(2) as Chip).performClick()
        appraise.findViewById<View>(R.id.submit).performClick()
        waitFor { appraise.isFinishing }
        val sent = backend.state.reports().last { it.path == "v1/invite/comment" }.toString()
        assertTrue(sent, sent.contains("\"toUserId\":\"${bob.uid}\"") && sent.contains("\"commentId\":\"1,3\""))
    }

    /** B4, C13: with nobody else and no calls, the nearby list shows its hint and the call history its empty view. */
    @Test
    fun emptyListsShowTheirHints() {
        signIn()
        NearbyListActivity.start(hostScreen())
        val nearby = open(nextScreen())
        waitFor { nearby.findViewById<View>(com.welvidor.rongim.R.id.nearby_hint).isShown }
        AudioCallHistoryActivity.start(hostScreen())
        val history = open(nextScreen())
        waitFor { history.findViewById<View>(R.id.empty_view).isShown }
        assertEquals(0, history.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }
}
