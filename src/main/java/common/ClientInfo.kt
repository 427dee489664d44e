package common

import app.common.AppConstants

/**
 * What the client says about itself when a phone number registers (BaseLoginViewModel
 * .loginByPhonePassword sends it as the new account's nickname): the device model.
 */
object ClientInfo {
    @JvmStatic
    fun get(): String = AppConstants.getDeviceModel()
}
