package app.request

/**
 * Addresses of the app's server pages (agreements, account pages). The server's base address is
 * a setting, the system property "ivp.server", and points at this machine unless it is set.
 */
object AgreementUrls {

    private val serverUrl: String
        get() = System.getProperty("ivp.server") ?: "http://localhost:8080/"

    /**
     * The page that tells what deleting the account means, shown before the user confirms it.
     */
    @JvmStatic
    fun deleteAccountUrl(): String = serverUrl + "agreement/deleteAccount.html"
}
