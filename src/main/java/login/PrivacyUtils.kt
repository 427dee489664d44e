/*
 * Stores two boolean flags in PreferenceStore, the privacy flag and the one-key flag. It combines
 * them with the READ_PHONE_STATE permission check to decide whether one-key login may be used.
 */
package login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.util.Logger
import app.util.PreferenceStore
import androidx.core.content.ContextCompat

object PrivacyUtils {
    const val privacyFlowKey = "privacy_flow"
    const val oneKeyFlowKey = "one_key"

    fun hasPhonePermission(context: Context): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_PHONE_STATE
        )
            .also { Logger.info("phone permission granted: $it") }
    }

    fun setPrivacyAccepted(accepted: Boolean) {
        Logger.info("privacy set $accepted")
        PreferenceStore.getInstance().putBoolean(privacyFlowKey, accepted)
    }

    /**
     * Returns false whenever the one-key flag is off. Otherwise it returns true if the privacy
     * flag is false or the permission is granted. For example, flag on, privacy true and
     * permission denied gives false.
     */
    fun canUseOneKeyLogin(context: Context): Boolean {
        if (!isOneKeyEnabled()) return false
        val privacyOpen = isPrivacyAccepted()
        val phonePermissionGranted = hasPhonePermission(context)
        Logger.info("privacyOpen $privacyOpen, phonePermissionGranted $phonePermissionGranted")
        return !privacyOpen || phonePermissionGranted
    }

    fun isOneKeyEnabled(): Boolean {
        return PreferenceStore.getInstance().getBoolean(oneKeyFlowKey)
    }

    fun isPrivacyAccepted(): Boolean {
        // The privacy flag reads as true until a value is stored.
        return PreferenceStore.getInstance().getBoolean(privacyFlowKey, true)
    }

    fun setOneKeyEnabled(enabled: Boolean) {
        PreferenceStore.getInstance().setBoolean(oneKeyFlowKey, enabled)
    }
}
