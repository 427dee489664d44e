/*
 * Checks whether a user's gender, avatar and nickname are set, and opens the sex setting page for
 * that user.
 */
package login.util

import android.content.Context
import com.welvidor.ivp.core.api.model.PreviousUserInfo
import com.welvidor.ivp.login.info.SexSettingActivity

object SexSettingLauncher {

    /**
     * Unlike LoginRouter.hasBasicInfo, this does not check age.
     */
    fun hasBasicInfo(info: PreviousUserInfo): Boolean {
        return (info.gender.isNotEmpty()
                && info.avatar.isNotEmpty() && info.nickname.isNotEmpty())
    }

    @JvmStatic
    fun launchSexSetting(context: Context, info: PreviousUserInfo) {
        SexSettingActivity.launch(context, info)
    }
}
