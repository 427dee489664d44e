package user

import app.util.PreferenceStore

/**
 * Switches of the user's configuration kept in the default preferences.
 */
object ConfigStore {

    /** Written by AppSettings.fetchUserConfig from the server's switch. */
    const val KEY_CHARGE_ENABLED = "charge_enabled"

    /** Whether the call charge (price) setting is offered; off until AppSettings.fetchUserConfig stores the server's flag. */
    fun isChargeEnabled(): Boolean = PreferenceStore.getDefault().getBoolean(KEY_CHARGE_ENABLED)
}
