package jobs.social

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendState
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welvidor.natives.ivp.R
import jobs.profile.SignedInJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import com.welvidor.natives.ivp.sdk.R as SdkR

/** Area E, the social screens: a state's likes (E11), choosing profile tags (E7), a user's photo gallery (E3). */
class SocialJobsTest : SignedInJobsTest() {

    /** Lets a frame pass (the rows of a paged list are laid out on the next frame). */
    private fun frame() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))

    /**
     * E11: Bob's post has 31 likes; Ann opens it from the States tab, taps "more likes" on its
     * detail and sees who liked it, the latest first.
     */
    @Test
    fun stateLikeListShowsWhoLiked() {
        val bob = someone("Bob")
        send(bob, "v1/person/news/create", """{"content":"Sunset over the bay"}""")
        val id = send(bob, "v1/person/news/mine/list", """{"pageNo":1,"pageSize":20}""")
            .getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject.get("id").asInt
        for (i in 1..31) send(someone("fan$i"), "v1/person/news/like", """{"id":$id}""")

        val main = mainPage()
        tab(main, 1, R.id.publish_button)
        var row: View? = null
        until { frame(); row = rowShowing(main.window.decorView, "Sunset over the bay"); row != null }
        row!!.performClick()
        val detail = open(nextScreen())
        until { frame(); detail.findViewById<View>(R.id.more_like)?.isShown == true }
        detail.findViewById<View>(R.id.more_like).performClick()

        val likes = nextScreen()
        assertEquals("com.welvidor.natives.ivp.statedetail.StateLikeListActivity", likes.component!!.className)
        val screen = open(likes)
        until { frame(); texts(screen).contains("fan31") }
        assertTrue(texts(screen).contains("Bob的点赞"))
        assertTrue(texts(screen).indexOf("fan31") < texts(screen).indexOf("fan30"))
    }

    /**
     * E7: from Mine's edit-profile page Ann opens the tag chooser, picks a hobby and a character
     * tag and goes back; the server keeps them and the profile page shows them.
     */
    @Test
    fun chooseTagsFromEditProfile() {
        val main = mineTab()
        tap(main, R.id.edit_entry)
        val detail = open(nextScreen())
        until { texts(detail).contains("已选0/10") }
        detail.findViewById<View>(SdkR.id.tag_choose).performClick()

        val asked = nextScreen()
        val chooser = open(asked)
        until { viewShowing(chooser.window.decorView, "旅行") != null }
        viewShowing(chooser.window.decorView, "旅行")!!.performClick()
        viewShowing(chooser.window.decorView, "阳光")!!.performClick()
        assertTrue(texts(chooser).contains("（已选2/10）"))
        chooser.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        until { chooser.isFinishing }
        assertEquals(setOf(1, 5), ann.tags)

        shadowOf(detail).receiveResult(asked, shadowOf(chooser).resultCode, shadowOf(chooser).resultIntent)
        until { texts(detail).containsAll(listOf("旅行", "阳光", "已选2/10")) }
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).resultCode)
    }

    /**
     * E3: Bob's album holds a photo and a video; a link to his profile opens it, "more" opens his
     * gallery (the video with its length), and tapping the photo shows it full screen.
     */
    @Test
    fun galleryShowsPhotosAndVideos() {
        val bob = someone("Bob")
        val photo = backend.url + "files/bob/lake.jpg"
        send(bob, "v1/videoalbum/create", """{"type":1,"url":"$photo","minUrl":"","width":0,"height":0,"time":0}""")
        send(bob, "v1/videoalbum/create", """{"type":2,"url":"${backend.url}files/bob/dance.mp4","minUrl":"${backend.url}files/bob/dance.jpg","width":0,"height":0,"time":75}""")
        mainPage()
        com.welvidor.rongim.message.IMRouter.onNavigation(View(app), "appss://userProfile?userId=${bob.uid}")
        val bobsPage = open(nextScreen())
        until { bobsPage.findViewById<View>(R.id.gallery_list).isShown && (bobsPage.findViewById<RecyclerView>(R.id.gallery_list).adapter?.itemCount ?: 0) == 2 }
        bobsPage.findViewById<View>(R.id.gallery_more).performClick()

        val gallery = open(nextScreen())
        val list = gallery.findViewById<RecyclerView>(R.id.recycler_view)
        until { texts(gallery).containsAll(listOf("Bob的相册", "01:15")) && list.childCount == 2 }
        list.getChildAt(0).performClick()

        val pager = open(nextScreen()) as androidx.fragment.app.FragmentActivity
        val pages = pager.findViewById<View>(R.id.view_pager)
        val page = pager.supportFragmentManager.fragments.single { it.isResumed && it.view?.parent == pages }
        assertTrue(page is profile.ImageViewerFragment)
        assertEquals(photo, page.requireArguments().getString(profile.ImageViewerFragment.ARG_IMAGE_URL))
    }
}
