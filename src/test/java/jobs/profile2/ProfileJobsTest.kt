package jobs.profile2

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.widget.ListView
import app.common.ActivityNavigator
import app.im.UserSessionStore
import java.io.File
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.info.RequiredInfoActivity
import com.welvidor.natives.ivp.profile.ProfileDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.ProgramTest
import com.welvidor.ivp.login.R as LoginR
import com.welvidor.natives.ivp.R as AppR
import com.welvidor.natives.ivp.sdk.R as SdkR

/**
 * A12 (complete required info on the legacy RequiredInfoActivity) and E4 (edit my profile on
 * ProfileDetailActivity).
 */
class ProfileJobsTest : ProgramTest() {

    /** Taps the button [id] of the app's own dialog shown last (CustomAlertDialog). */
    private fun tapInLatestDialog(id: Int) {
        var button: View? = null
        until { button = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(id); button != null }
        button!!.performClick()
    }

    /**
     * A12: a new woman picks her gender, keeps the slider's age and confirms the notice; the
     * server stores gender and age, and she is sent on to fill in her profile (first-fill mode,
     * where the page keeps her until it is complete).
     */
    @Test
    fun completeRequiredInfoAsWomanGoesOnToProfileDetail() {
        val uid = signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        RequiredInfoActivity.launch(host, PreviousUserInfo())
        val page = open(nextScreen())
        assertFalse(page.findViewById<View>(LoginR.id.submit).isEnabled)

        page.findViewById<View>(LoginR.id.woman).performClick()
        page.findViewById<View>(LoginR.id.submit).performClick()
        tapInLatestDialog(SdkR.id.btn_positiveButton)

        val next = nextScreen()
        assertEquals(ProfileDetailActivity::class.java.name, next.component!!.className)
        val account = backend.state.find(uid)!!
        assertEquals("女", account.gender)
        assertEquals(25, account.age)

        // First fill: back is held, and submitting without four photos is refused.
        val detail = open(next)
        assertTrue(detail.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(detail.isFinishing)
        until { detail.findViewById<androidx.recyclerview.widget.RecyclerView>(AppR.id.photo_list).adapter != null }
        shadowOf(detail).clickMenuItem(SdkR.id.submit)
        assertEquals("照片不足4张", ShadowToast.getTextOfLatestToast())
    }

    /**
     * E4: from the mine tab the user opens "edit profile", sees her profile, picks a new
     * education (the server stores it and the page shows it), a hometown and an avatar.
     */
    @Test
    fun editMyProfileFromMineTab() {
        val uid = signIn(name = "Bea")
        ActivityNavigator.openMain()
        val main = open(nextScreen())
        main.findViewById<BottomNavigationView>(AppR.id.bottom_navigation).selectedItemId = AppR.id.action_page_mine
        until { main.findViewById<View>(AppR.id.edit_entry)?.isShown == true }
        main.findViewById<View>(AppR.id.edit_entry).performClick()

        val next = nextScreen()
        assertEquals(ProfileDetailActivity::class.java.name, next.component!!.className)
        val page = open(next)
        until { texts(page).contains("Bea") }

        page.findViewById<View>(SdkR.id.education).performClick()
        pick("研究生以上")
        until { backend.state.find(uid)!!.profile.get("education")?.asString == "研究生以上" }
        until { texts(page).contains("研究生以上") }
        assertFalse(page.isFinishing)

        // The hometown picker offers the provinces of the app's data file, then that province's cities.
        page.findViewById<View>(SdkR.id.hometown).performClick()
        pick("广东省")
        pick("深圳市")
        until { texts(page).contains("深圳市") }

        // The avatar's sheet offers the gallery; the picked photo, cropped, is uploaded and becomes the
        // avatar on the server and, once Mine is refreshed (its tab tapped again), on Mine.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        while (shadowOf(page).nextStartedActivityForResult != null) continue
        page.findViewById<View>(AppR.id.avatar_layout).performClick()
        until { ShadowDialog.getLatestDialog()?.window?.decorView?.let { rowShowing(it, "相册") }?.performClick() == true }
        pickAndCrop(page, File(app.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        })
        until { textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("头像上传成功，将在审核通过后生效") }
        val avatar = backend.state.find(uid)!!.avatar
        assertTrue(avatar, avatar.endsWith("avatar.png"))
        main.findViewById<BottomNavigationView>(AppR.id.bottom_navigation).selectedItemId = AppR.id.action_page_mine
        repeat(40) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(avatar, UserSessionStore.getCurrentUser().avatarUrl)
    }
}
