package com.welvidor.natives.ivp.common.bean

import com.welvidor.ivp.core.data.AccountInfo

/** One row of the account switch list: a saved account and its edit-mode state. */
class AccountManagerBean {
    lateinit var accountInfo: AccountInfo

    /** 0 none, 1 the row whose delete button is shown, 2 the row touched before it. */
    var deleteStatus = 0

    var isShowDeleteIcon = false

    var isEditable = false
}
