package app.call

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Call state shared by the calling screens: the user a call was last requested with, and the
 * navigation to a user's profile (host/alias users open the host profile, others the social one).
 */
object CallManager {

    /** The peer of a requested call: [userId] and whether the peer is female. */
    data class CallTarget(val userId: Int, val isFemale: Boolean)

    private val callTargetData = MutableLiveData<CallTarget?>(null)

    /** The last requested call target, observed by the calling screens. */
    val callTarget: LiveData<CallTarget?> = callTargetData

    /** Opens the profile of [userId]; [isAlias] selects the host profile. */
    @JvmStatic
    fun openProfile(userId: Int, isAlias: Boolean) {
        val path = if (isAlias) "/app/activity/profile" else "/app/activity/social_profile"
        ARouter.getInstance().build(path)
            .withInt("userId", userId)
            .navigation()
    }

    /** Opens the social profile of [userId]. */
    @JvmStatic
    fun openUser(userId: Int) = openProfile(userId, false)

    /**
     * Requests a call with [userId]: records the target for the calling screens and opens the
     * user's profile, where the call is placed (female users are hosts and open the host profile).
     */
    @JvmStatic
    fun call(userId: Int, isFemale: Boolean) {
        callTargetData.postValue(CallTarget(userId, isFemale))
        openProfile(userId, isFemale)
    }
}
