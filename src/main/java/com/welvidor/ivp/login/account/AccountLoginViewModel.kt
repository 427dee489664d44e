/*
 * Chooses between logging in with an account and password and logging in through a third party,
 * based on whether an open ID is present.
 */
package com.welvidor.ivp.login.account

import android.text.TextUtils
import app.auth.NetworkState
import com.welvidor.ivp.core.data.UserInMemoryDatasource
import com.welvidor.ivp.login.login.ThirdPartyViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.request.ApiRequests
import javax.inject.Inject

@HiltViewModel
class AccountLoginViewModel @Inject constructor(
    userInMemoryDatasource: UserInMemoryDatasource,
    flavorChannelAuthController: NetworkState,
) : ThirdPartyViewModel(userInMemoryDatasource, flavorChannelAuthController) {

    fun loginWithAccount(account: String, pwd: String, openId: String, extra: String? = "") {
        // Because openId is non-null here, only "" takes this path, and a null extra is passed on
        // as an empty loginToken.
        if (TextUtils.isEmpty(openId)) {
            reqLoginByAccount(account, pwd, loginToken = extra ?: "")
        } else {
            // On this path the account, pwd and extra values are ignored.
            val params = ApiRequests.buildOpenIdRequest(openId)
            loginByThirdParty(openId, params)
        }
    }
}
