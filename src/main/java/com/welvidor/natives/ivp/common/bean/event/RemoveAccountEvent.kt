package com.welvidor.natives.ivp.common.bean.event

import com.welvidor.ivp.core.data.AccountInfo

/**
 * Posted when the user clears a saved account from the account history list, so the login screen
 * can drop it from its own state too.
 */
data class RemoveAccountEvent(
    val accountInfo: AccountInfo,
)
