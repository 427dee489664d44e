package app.im

import com.welvidor.ivp.core.data.IMUser

/**
 * Tells the two sides of the app apart in IM. An account is either an ordinary user or an alias
 * account (the host side, userType 2, female). An alias account's IM id is its user id with the
 * "etp" prefix ("etp42"); an ordinary account's IM id is the plain user id ("42"). The current
 * user's side and id come from the signed-in account in [UserSessionStore].
 */
object ImIdentityHelper {

    /** Prefix of an alias account's IM id. */
    const val ALIAS_PREFIX = "etp"

    /** userType of an alias account. */
    const val ALIAS_USER_TYPE = 2

    /** userType of a host of the live-video side, whose profile is the host profile page. */
    const val IVP_HOST_USER_TYPE = 1

    /** User id (and IM id) of the system notice account. */
    const val SYSTEM_USER_ID = 100

    @JvmStatic
    fun isCurrentUserAlias(): Boolean = UserSessionStore.getCurrentUser().isAlias

    @JvmStatic
    fun isCurrentUserAuthenticated(): Boolean = UserSessionStore.getCurrentUser().isAuthenticated == 1

    /** The current user is on the host (alias) side. */
    @JvmStatic
    fun isHost(): Boolean = isCurrentUserAlias()

    /** The current user is an ordinary user. */
    @JvmStatic
    fun isUser(): Boolean = !isCurrentUserAlias()

    /** The alias side is the female side. */
    @JvmStatic
    val isFemaleSelf: Boolean
        get() = isCurrentUserAlias()

    @JvmStatic
    fun isFemale(gender: String?): Boolean = gender == "女"

    /** The identity flag of the current user: true on the alias side. */
    @JvmStatic
    fun getSelfIdentityFlag(): Boolean = isCurrentUserAlias()

    /** The identity flag of an IM id: true for an alias account's id. */
    @JvmStatic
    fun getIdentityFlag(imId: String?): Boolean = isAliasId(imId)

    @JvmStatic
    fun isAliasUserType(userType: Int): Boolean = userType == ALIAS_USER_TYPE

    @JvmStatic
    fun isIvpHost(userType: Int): Boolean = userType == IVP_HOST_USER_TYPE

    /** The auth mode of an identity (a userType): true for the host side (either host type, as BaseLoginViewModel.applyIdentity has it). */
    @JvmStatic
    fun parseAuthMode(identity: Int): Boolean = isAliasUserType(identity) || isIvpHost(identity)

    @JvmStatic
    fun isAliasId(imId: String?): Boolean = imId?.startsWith(ALIAS_PREFIX) == true

    /** The user id part of an IM id: "etp42" and "42" both give "42". */
    @JvmStatic
    fun stripAliasPrefix(imId: String): String = imId.removePrefix(ALIAS_PREFIX)

    /** The user id part of an IM id, as [stripAliasPrefix]. */
    @JvmStatic
    fun getImId(imId: String): String = stripAliasPrefix(imId)

    /** The IM id of a user of the given userType. */
    @JvmStatic
    fun getImId(userId: Int, userType: Int): String = formatImId(userId, isAliasUserType(userType))

    @JvmStatic
    fun formatImId(userId: Int, isAlias: Boolean): String =
        if (isAlias) ALIAS_PREFIX + userId else userId.toString()

    @JvmStatic
    fun toImUserId(userId: Int, isAlias: Boolean): String = formatImId(userId, isAlias)

    /**
     * The IM id of a peer of the current user, who is on the other side: an alias id when the
     * current user is an ordinary user, a plain id when the current user is an alias.
     */
    @JvmStatic
    fun formatSelfImId(userId: Int): String = formatImId(userId, !isCurrentUserAlias())

    @JvmStatic
    fun getCurrentUserImId(): String = formatImId(UserSessionStore.getUid2(), isCurrentUserAlias())

    @JvmStatic
    fun isSelfSender(senderId: String?): Boolean = senderId == getCurrentUserImId()

    @JvmStatic
    fun isNotSelfSender(senderId: String?): Boolean = !isSelfSender(senderId)

    /** A message of that sender is drawn as the peer's. */
    @JvmStatic
    fun isPeer(senderId: String?): Boolean = isNotSelfSender(senderId)

    @JvmStatic
    fun isSystemUserId(userId: Int): Boolean = userId == SYSTEM_USER_ID

    @JvmStatic
    fun isSystemUser(imId: String?): Boolean = imId == SYSTEM_USER_ID.toString()

    /** An official account that takes no chat messages or calls (the system notice account). */
    @JvmStatic
    fun isServiceId(imId: String?): Boolean = isSystemUser(imId)

    /** The peer is on the same side as the current user. */
    @JvmStatic
    fun isSameAuthType(target: IMUser): Boolean = target.alias == isCurrentUserAlias()

    @JvmStatic
    fun isAuthenticatedUser(target: IMUser): Boolean = target.authentication == 1
}
