package jobs.profile

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvidor.natives.ivp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.widget.EditText
import com.welvidor.natives.ivp.profile.EditSignatureActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Area E (profile & social), started where the app starts each screen. */
class ProfileJobsTest : SignedInJobsTest() {

    /** Opens the signature editor as the profile editor does (EditSignatureActivity.start, for a result). */
    private fun signatureEditor(old: String?): Pair<Activity, Activity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        EditSignatureActivity.start(caller, 7, old)
        return caller to open(nextScreen())
    }
    /** E5: a new signature is saved on the server and handed back to the caller. */
    @Test
    fun signatureSavedAndReturned() {
        me = signIn()
        val (_, editor) = signatureEditor("old words")
        editor.findViewById<EditText>(R.id.signature_editor).setText("  Hello there  ")
        shadowOf(editor).clickMenuItem(R.id.submit)
        until { editor.isFinishing }
        assertEquals("Hello there", backend.state.find(me)!!.signature)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals("Hello there", shadowOf(editor).resultIntent.getStringExtra("signature"))
    }
    /** E5 rule: unchanged text closes with no request and no result. */
    @Test
    fun signatureUnchangedSendsNothing() {
        me = signIn()
        val (_, editor) = signatureEditor("same")
        val field = editor.findViewById<EditText>(R.id.signature_editor)
        field.setText(" same ")
        shadowOf(editor).clickMenuItem(R.id.submit)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertEquals("", backend.state.find(me)!!.signature)
    }
}
