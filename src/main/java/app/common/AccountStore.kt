/*
 * Keeps saved login accounts as AccountInfo rows in an ObjectBox box, and fetches the box from
 * ObjectBoxStore on every call. Rows are found by userId, by account name, or by account plus
 * openId. saveAccount creates or overwrites the row for a uid, while the update methods change one
 * field and put the row back. Passwords are stored only in the form PasswordCipher.encrypt
 * returns. A row counts as a remembered account while hasSavedCredentials holds, and
 * clearLoginToken keeps or deletes a row on the same basis.
 */
package app.common

import com.welvidor.ivp.core.data.AccountInfo
import com.welvidor.ivp.core.data.AccountInfo_
import app.util.Logger
import app.util.ObjectBoxStore
import io.objectbox.query.QueryBuilder
import org.json.JSONObject

object AccountStore {
    /**
     * 从账户列表中获取userId对应的账户
     *
     * @param userId
     * @return
     */
    @JvmStatic
    fun getAccountByUserId(userId: Int): AccountInfo? {
        val box = ObjectBoxStore.getBoxStore().boxFor(
            AccountInfo::class.java
        )
        return box.query()
            .equal(AccountInfo_.userId, userId.toLong())
            .build()
            .findFirst()
    }

    /**
     * 获取记住密码或者三方登录的账号列表
     *
     * @return 账号List
     */
    @JvmStatic
    val loggedInAccounts: List<AccountInfo>
        get() = ObjectBoxStore.getBoxStore()
            .boxFor(AccountInfo::class.java)
            .query()
            .filter { hasSavedCredentials(it) }
            // 按登录时间倒序
            .order(AccountInfo_.loginTime, 1)
            .build()
            .find()

    /**
     * 从账户列表中删除账户
     *
     * @param accountInfo
     */
    @JvmStatic
    fun removeAccount(accountInfo: AccountInfo) {
        // Both account and openId must match case-sensitively, and the built query removes every
        // matching row, not just the first one.
        ObjectBoxStore.getBoxStore()
            .boxFor(AccountInfo::class.java)
            .query()
            .equal(AccountInfo_.account, accountInfo.account, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .equal(AccountInfo_.openId, accountInfo.openId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .remove()
    }

    @JvmStatic
    fun clearLoginToken(account: String) {
        val box = ObjectBoxStore.getBoxStore().boxFor(
            AccountInfo::class.java
        )
        val builder = box.query().equal(AccountInfo_.account, account, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val accountInfo = builder.build().findFirst()
        // Nothing happens if no row has this account name. Otherwise the row is either trimmed or
        // deleted, depending on whether the token was its only credential.
        if (accountInfo != null) {
            // 有密码或者是三方登录的，只删除token
            if (accountInfo.password.isNotEmpty() || !accountInfo.openId.isNullOrEmpty()) {
                // The row is kept because its password or openId still makes it a remembered
                // account after the token is blanked, so hasSavedCredentials stays true for it.
                accountInfo.loginToken = ""
                box.put(accountInfo)
            } else {
                // 既没有密码也没有openId，直接删除账户
                box.remove(accountInfo)
            }
        }
    }

    /**
     * 保存账号
     *
     */
    @JvmStatic
    fun saveAccount(
        userInfo: JSONObject?,
        account: String,
        password: String,
        mobile: Boolean,
        openId: String,
    ) {
        if (userInfo == null) return
        val box = ObjectBoxStore.getBoxStore().boxFor(
            AccountInfo::class.java
        )
        // optInt gives 0 when uid is absent, so the lookup then targets userId 0. The later getInt
        // throws in that case, and the catch leaves the box unchanged.
        val userId = userInfo.optInt("uid")
        val builder = box.query().equal(AccountInfo_.userId, userId.toLong())
        var accountInfo = builder.build().findFirst()
        // A user with no stored row gets a fresh AccountInfo. Saving the same uid again finds and
        // overwrites that row instead of adding another.
        if (accountInfo == null) {
            accountInfo = AccountInfo()
        }
        // An exception from encryption or from a missing avatarUrl or nickName key is printed and
        // swallowed before put runs, so the stored row keeps its previous values.
        try {
            val rawPsw = password.toByteArray(Charsets.UTF_8)
            val psw = PasswordCipher.encrypt(rawPsw)
            accountInfo.mobile = mobile
            accountInfo.account = account
            accountInfo.userId = userInfo.getInt("uid")
            accountInfo.avatar = userInfo.getString("avatarUrl")
            accountInfo.nickname = userInfo.getString("nickName")
            accountInfo.password = psw
            accountInfo.loginTime = System.currentTimeMillis()
            accountInfo.openId = openId
            accountInfo.loginToken = userInfo.optString("loginToken")
            box.put(accountInfo)
            Logger.i("save account: $accountInfo")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * userId对应的账号更新头像
     *
     * @param userId
     * @param avatar
     */
    @JvmStatic
    fun updateAvatar(userId: Int, avatar: String?) {
        val box = ObjectBoxStore.getBoxStore().boxFor(
            AccountInfo::class.java
        )
        val accountInfo = box.query()
            .equal(AccountInfo_.userId, userId.toLong())
            .build()
            .findFirst()
        if (accountInfo != null) {
            accountInfo.avatar = avatar
            box.put(accountInfo)
        }
    }

    /**
     * userId对应的账号更新密码
     *
     * @param userId
     * @param newPsw
     */
    @JvmStatic
    fun updatePassword(userId: Int, newPsw: String) {
        val box = ObjectBoxStore.getBoxStore().boxFor(
            AccountInfo::class.java
        )
        val accountInfo = box.query()
            .equal(AccountInfo_.userId, userId.toLong())
            .build()
            .findFirst()
        // An unknown userId is ignored. The new password goes through the same UTF-8 bytes and
        // PasswordCipher.encrypt path as saveAccount.
        if (accountInfo != null) {
            val psw = newPsw.toByteArray(Charsets.UTF_8)
            val password = PasswordCipher.encrypt(psw)
            accountInfo.password = password
            box.put(accountInfo)
        }
    }

    fun removeAccountByUserId(userId: Int) {
        // Removes every row with this userId and reports nothing, even when no row existed.
        ObjectBoxStore.getBoxStore()
            .boxFor(AccountInfo::class.java)
            .query()
            .equal(AccountInfo_.userId, userId.toLong())
            .build()
            .remove()
    }

    private fun hasSavedCredentials(accountInfo: AccountInfo): Boolean {
        // Any one of a non-empty password, login token or openId is enough for the account to
        // appear in loggedInAccounts.
        return accountInfo.password.isNotEmpty() || !accountInfo.loginToken.isNullOrEmpty() || !accountInfo.openId.isNullOrEmpty()
    }
}
