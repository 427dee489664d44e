package app.chat.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.util.AccountUtils
import app.util.PreferenceStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallFeeHintDialogTest {

    @Test
    fun videoCallShowsItsPriceAndConfirmKeepsTheHideChoice() {
        AccountUtils.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var confirmed = false
        val dialog = CallFeeHintDialog.newInstance(video = true, videoPrice = 3000)
        dialog.setOnConfirmListener { confirmed = true }
        dialog.show(activity.supportFragmentManager, "fee")
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(dialog.binding.feeText.text.contains("3000"))
        dialog.binding.hideFeeCheckBox.isChecked = true
        dialog.binding.confirmButton.performClick()

        assertTrue(confirmed)
        assertTrue(PreferenceStore.getInstance().getBoolean("hide_fee"))
    }
}
