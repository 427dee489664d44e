/*
 * Chooses which onboarding page to open after login from a PreviousUserInfo, and says whether that
 * info is complete enough to finish login. Both methods first check the basic profile fields
 * through hasBasicInfo.
 */
package login.util

import android.content.Context
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.info.SexSettingActivity
import com.welvidor.natives.ivp.profile.AuditingActivity
import com.welvidor.natives.ivp.profile.ProfileDetailActivity

@Deprecated(message = "login flow changed, use [LoginUserInfoManager] instead")
object LoginRouter {

    /**
     * Opens the sex setting, profile detail or auditing page depending on the
     * user's basic info and audit state.
     */
    @JvmStatic
    fun routeByUserState(context: Context, info: PreviousUserInfo) {
        if (!hasBasicInfo(info)) {
            SexSettingActivity.launch(context, info)
        } else if (info.audit == -1) {
            ProfileDetailActivity.start(context, false, info.femaleAllow == 1)
        } else if (info.audit == 0) {
            AuditingActivity.start(context, info.femaleAllow == 1)
        } else if (info.audit > 0) {
            // A positive audit value goes to profile detail while detailCompleted is 0, otherwise
            // to auditing with false. Audit values below -1 open no page.
            if (info.detailCompleted == 0) {
                ProfileDetailActivity.start(context, false, info.femaleAllow == 1)
            } else {
                AuditingActivity.start(context, false)
            }
        }
    }

    fun isLoginReady(info: PreviousUserInfo): Boolean {
        if (!hasBasicInfo(info)) {
            return false
        }
        // A gender equal to the fixed string is ready at once. Otherwise audit must be positive,
        // detailCompleted 1 and femaleAllow 1. Because && binds tighter than ||, those three form
        // one group.
        return info.gender == "\u7537" || info.audit > 0 && info.detailCompleted == 1 && info.femaleAllow == 1
    }

    fun hasBasicInfo(info: PreviousUserInfo): Boolean {
        // Requires a positive age and a non-empty gender, avatar and nickname.
        return info.age > 0 && info.gender.isNotEmpty()
                && info.avatar.isNotEmpty() && info.nickname.isNotEmpty()
    }
}
