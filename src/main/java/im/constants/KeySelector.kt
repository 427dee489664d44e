package im.constants

import app.util.PreferenceStore

/**
 * The IM app key of the environment the app runs against: the test one once the environment
 * switcher has stored isTest under share_data, else the release one. The keys name the IM
 * stand-in's two environments; the service's real keys are in no file.
 */
object KeySelector {
    private const val RELEASE_KEY = "ivp-im-release"
    private const val TEST_KEY = "ivp-im-test"

    @JvmStatic
    fun selectKey(): String =
        if (PreferenceStore.getStore("share_data").getBoolean("isTest")) TEST_KEY else RELEASE_KEY
}
