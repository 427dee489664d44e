package app.cert

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.im.UserSessionStore
import com.welvidor.natives.ivp.realperson.RealCertStatus
import com.welvidor.natives.ivp.realperson.RealLimitType
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Caches the user's real-person certification status and offers a gate check for
 * features that require real-person identity.
 */
@Singleton
class RealCertManager @Inject constructor(private val prefs: SharedPreferences) {

    /**
     * Once saveStatus has run in this process, the in-memory value wins over prefs; until then
     * each read goes to SharedPreferences.
     */
    private var cachedStatus: RealCertStatus? = null
    private val _status = MutableLiveData<RealCertStatus?>()
    val status: LiveData<RealCertStatus?> = _status

    /** Returns the cached status, falling back to the value stored in SharedPreferences. */
    fun resolveStatus(): RealCertStatus? = cachedStatus ?: when (prefs.getInt(PREF_KEY, 0)) {
        // Codes 1 and 2 map to PASSED and NOT_MATCH; 0 (nothing stored) and any other code give
        // NONE, so this never returns null.
        1 -> RealCertStatus.PASSED
        2 -> RealCertStatus.NOT_MATCH
        else -> RealCertStatus.NONE
    }

    /**
     * Checks whether a feature can proceed based on real-person certification status.
     * The gate only applies when `isPeiPei` is set; otherwise it returns false.
     *
     * @return true if the operation was blocked and a dialog was shown,
     *         so callers should return early when true.
     */
    fun checkCertGate(context: Context, fm: FragmentManager, type: RealLimitType): Boolean {
        val currentUser = UserSessionStore.getCurrentUser()
        // Only isPeiPei users are gated; PASSED, and any status for other users, returns false.
        if (currentUser.isPeiPei) {
            when {
                resolveStatus() == RealCertStatus.NONE -> {
                    context.showNotPassedDialog(fm, type)
                    return true
                }
                resolveStatus() == RealCertStatus.NOT_MATCH -> {
                    context.showCertNotMatchDialog()
                    return true
                }
            }
        }
        return false
    }

    /** Updates the cached status and persists it to SharedPreferences. */
    fun saveStatus(statusCode: Int) {
        // This must mirror the mapping in resolveStatus. The raw code is persisted, so e.g. 5 is
        // stored as 5 and read back later as NONE.
        cachedStatus = when (statusCode) {
            1 -> RealCertStatus.PASSED
            2 -> RealCertStatus.NOT_MATCH
            else -> RealCertStatus.NONE
        }
        // cachedStatus is assigned first so resolveStatus returns the new value here; the prefs
        // write through apply() is asynchronous.
        _status.postValue(resolveStatus())
        prefs.edit().putInt(PREF_KEY, statusCode).apply()
    }

    fun isNoneStatus(): Boolean = resolveStatus() == RealCertStatus.NONE

    fun isNotMatchStatus(): Boolean = resolveStatus() == RealCertStatus.NOT_MATCH

    companion object {
        const val PREF_KEY = "real_person"
    }
}
