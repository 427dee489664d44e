package jobs.tasks2

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.welvidor.natives.ivp.R
import com.welvidor.natives.ivp.profile.AudioRecordActivity
import java.io.File
import jobs.profile.SignedInJobsTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** E6: a voice introduction recorded from the profile editor (Mine -> edit profile -> voice). */
class VoiceIntroJobsTest : SignedInJobsTest() {

    /** The profile editor from the Mine tab, and the recorder it opens from its voice row (the microphone allowed). */
    private fun recorder(): Triple<Activity, Activity, android.content.Intent> {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val main = mineTab()
        until { main.findViewById<View>(R.id.edit_entry)?.isShown == true }
        tap(main, R.id.edit_entry)
        val editor = open(nextScreen())
        // The row answers once the editor has bound its profile.
        var next: android.content.Intent? = null
        until { tap(editor, R.id.audio_record); next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(AudioRecordActivity::class.java.name, next!!.component!!.className)
        return Triple(editor, open(next!!), next!!)
    }

    private fun press(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10f, 10f, 0))
    }

    /** Holds the record button for [seconds] seconds (the page counts them); the microphone's sound goes to the clip file. */
    private fun record(page: Activity, seconds: Int) {
        val button = page.findViewById<View>(R.id.record_button)
        press(button, MotionEvent.ACTION_DOWN)
        until { page.findViewById<TextView>(R.id.seconds_text).text.toString() == "$seconds\"" }
        // Robolectric's MediaRecorder captures nothing: the sound the microphone took is put in the clip file.
        File(app.externalCacheDir ?: app.cacheDir, "audio_temp_voice.m4a").writeBytes(ByteArray(2048) { it.toByte() })
        press(button, MotionEvent.ACTION_UP)
    }

    /** E6: a 5-second clip is recorded and uploaded; the server keeps its address and length, and the editor tells the upload went through. */
    @Test
    fun recordAndUploadVoiceIntro() {
        val (editor, page, asked) = recorder()
        record(page, 5)
        assertEquals("点击播放", page.findViewById<TextView>(R.id.status_text).text.toString())
        tap(page, R.id.upload_button)
        until { page.isFinishing }
        assertTrue(ann.profile.get("audioAddress").asString.startsWith("file:"))
        assertEquals(5, ann.profile.get("audioTime").asInt)
        // The result goes back to the editor, as the system hands it over.
        shadowOf(editor).receiveResult(asked, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(textsOf(ShadowDialog.getLatestDialog().window!!.decorView).contains("语音签名上传成功，将在审核通过后生效"))
    }

    /** E6 rule: a clip shorter than 5 seconds is refused and the recorder starts over. */
    @Test
    fun shortClipRefused() {
        val (_, page, _) = recorder()
        record(page, 2)
        until { ShadowToast.getTextOfLatestToast() == "录音时间不够哦" }
        assertEquals("长按录制", page.findViewById<TextView>(R.id.status_text).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.upload_button).visibility)
    }
}
