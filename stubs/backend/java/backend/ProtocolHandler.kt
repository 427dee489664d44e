// Stand-in for the app's server: the open protocol, POST open/open.do?ACID=n with {requeststamp, data:{...}}.
package backend

import backend.Answers.PROTOCOL_OK
import backend.Answers.envelope
import backend.Answers.fail
import backend.Answers.fill
import backend.Answers.obj
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The open protocol of ProtocolApi, MainApi and OpenApi: the ACID picks the operation, the body's
 * "data" carries its fields, and success is code 200 (ResponseInfo200Mapper / JsonCodeMapper).
 * Each operation reads the keys the app's request builders (app.request.ApiRequests) put, and
 * answers the fields its callers read. The login answers are flat (the callers read "uid",
 * "token", ... next to "code"), and carry the same fields under "data" too.
 */
class ProtocolHandler(private val state: BackendState) {

    fun answer(call: Call): JsonElement {
        val acid = call.queryParam("ACID")?.toIntOrNull() ?: return fail(400, "ACID missing")
        return when (acid) {
            LOGIN -> login(call)
            REGISTER -> register(call)
            CODE_LOGIN -> codeLogin(call)
            SEND_CODE, SEND_DELETE_CODE, SEND_BIND_CODE -> sendCode(call)
            RESET_PASSWORD -> resetPassword(call)
            ONE_KEY_LOGIN -> fail(500, "本机服务不能核验运营商一键登录")
            THIRD_PARTY_LOGIN, THIRD_PARTY_BIND -> fail(500, "本机服务不能核验第三方登录")
            else -> withUser(call, acid)
        }
    }

    /** The operations of a signed-in user. */
    private fun withUser(call: Call, acid: Int): JsonElement {
        val user = caller(call)
        if (acid in REPORT_ONLY) {
            state.report(call.path, acid, call.rawBody)
            return envelope(PROTOCOL_OK, "", JsonObject())
        }
        if (user == null) {
            return when (acid) {
                VERSION_SYNC -> versionSync(call)
                USER_CONFIG -> config(null)
                CHARGE_TYPES -> ok(chargeTypes())
                STARTUP_AD -> startupAd(call)
                else -> fail(401, "会话已失效，请重新登录")
            }
        }
        return when (acid) {
            PROFILE -> ok(profile(user, call.intParam("zUserId", "uid") ?: user.uid))
            MINE_PROFILE -> ok(mine(user))
            FOLLOW -> follow(user, call, true)
            UNFOLLOW -> follow(user, call, false)
            BALANCE, BALANCE_2104 -> ok(obj("amount" to user.coins, "conchAmount" to user.conch))
            WX_ORDER -> ok(wxOrder(user, call))
            ALIPAY_ORDER -> ok(alipayOrder(user, call))
            MODIFY_PASSWORD -> modifyPassword(user, call)
            SET_PASSWORD -> setPassword(user, call)
            BIND_MOBILE -> bindMobile(user, call)
            VERIFY_DELETE -> deleteAccount(user, call)
            TEENAGER -> teenager(user, call)
            BIND_MOBILE_PRIZE -> bindMobilePrize(user)
            VERSION_SYNC -> versionSync(call)
            USER_CONFIG -> config(user)
            REQUIRED_INFO -> requiredInfo(user, call)
            RANDOM_NICK -> ok(fill(BeanShapes.forProtocolMethod("getRandomNickname"), "nickname" to "user" + user.uid, "nickName" to "user" + user.uid))
            RANDOM_AVATAR -> ok(obj("avatarUrl" to avatarUrl(call, java.util.concurrent.ThreadLocalRandom.current().nextInt(BackendState.AVATARS))))
            CHARGE_TYPES -> ok(chargeTypes())
            STARTUP_AD -> startupAd(call)
            SOCIAL_RECHARGE -> ok(socialRecharge(user))
            FIRST_RECHARGE -> ok(firstRechargePrizes())
            VIDEO_CONFIG -> ok(fill(BeanShapes.forProtocolMethod("getVideoConfig"), "list" to videoAlbum(user), "topNum" to 9, "size" to 12))
            EXCHANGE_CONCH -> exchangeConch(user, call)
            ADD_VIDEO -> addVideo(user, call)
            // ACID 2435 (VideoUploadViewModel.deleteVideo: id): removes the video from the caller's album.
            DELETE_VIDEO -> if (synchronized(state) { user.album.removeIf { it.id == call.intParam("id") } }) ok(obj("result" to 0, "message" to "删除成功"))
                else ok(obj("result" to 1, "message" to "视频不存在"))
            GALLERY -> state.find(call.intParam("emceeId") ?: -1)?.let { ok(obj("result" to 0, "message" to "", "list" to gallery(it))) }
                ?: fail(10021, "用户不存在")
            REDEEM_CODE -> {
                // The stand-in issues no redeem codes: every code is unknown (ExchangeCodeActivity: 502 "兑换失败").
                state.report(call.path, acid, call.rawBody)
                fail(502, "兑换失败")
            }
            FOUND_GIFT -> envelope(PROTOCOL_OK, "", obj("result" to com.google.gson.JsonArray()))
            else -> {
                state.report(call.path, acid, call.rawBody)
                envelope(PROTOCOL_OK, "", JsonObject())
            }
        }
    }

    private fun ok(data: JsonElement) = envelope(PROTOCOL_OK, "", data)

    /**
     * ACID 2188 (OneTimeTaskManager): the published startup ad (StartupResponse: imgUrl, url,
     * beginTime, endTime), its image served by BackendServer; 201 while none is published, which
     * the app reads as "no ad" and clears the one it kept.
     */
    private fun startupAd(call: Call): JsonElement {
        val ad = state.startupAd ?: return fail(201, "暂无开屏广告")
        return ok(obj("imgUrl" to call.servedUrl(BackendState.AD_PATH), "url" to ad.url, "beginTime" to ad.beginTime, "endTime" to ad.endTime))
    }

    /**
     * ACID 1009 (buildVersionSyncRequest: oldVersion): "latest" while no release is published or
     * the caller names it; else "success" with the release, flat (the splash reads show_version,
     * version_message, file_path, is_update next to "message"), its package served by BackendServer.
     */
    private fun versionSync(call: Call): JsonElement {
        val release = state.release
        if (release == null || call.param("oldVersion") == release.version) return envelope(PROTOCOL_OK, "latest", JsonObject())
        return envelope(PROTOCOL_OK, "success", JsonObject()).apply {
            addProperty("show_version", release.version)
            addProperty("version_message", release.notes)
            addProperty("file_path", call.servedUrl(BackendState.RELEASE_PATH + release.version + ".apk"))
            addProperty("is_update", if (release.forced) 1 else 0)
        }
    }

    /**
     * The signed-in caller: by the uid/token headers where the app sends them (OpenApi), else by
     * the user id in the body (ProtocolApi / MainApi send no headers), which must have a session.
     */
    private fun caller(call: Call): BackendState.Account? {
        call.token?.let { return state.session(call.callerUid, it) }
        val uid = call.intParam("uid", "userId", "uId") ?: return null
        return state.find(uid)?.takeIf { it.token != null }
    }

    // ---- accounts ----

    /** The flat login answer: the fields UserJsonParser / UserSessionStore.saveLoginUser read. */
    private fun loginAnswer(account: BackendState.Account, isNewer: Boolean): JsonObject {
        val token = state.startSession(account)
        val fields = obj(
            "uid" to account.uid,
            "token" to token,
            "sessionId" to token,
            "nickName" to account.nickName,
            "avatarUrl" to account.avatar,
            "mobileNo" to account.mobileNo,
            "level" to 0,
            "richLevel" to 0,
            "goodnum" to account.uid,
            "virtualCurrency" to account.coins,
            "hasRecharged" to 0,
            "isAuthenticated" to if (account.userType == HostHandler.HOST) 1 else 0,
            "is2WeekUser" to 0,
            "is3DayUser" to 0,
            "vip" to 0,
            "hide" to 0,
            "mRoomId" to "",
            "mediaUpUrl" to "",
            "userSecretKey" to "",
            "offlineMsgAuth" to 0,
            "authWeiMaiMJ" to 0,
            "isNewer" to if (isNewer) 1 else 0,
        )
        val answer = envelope(PROTOCOL_OK, "", fields.deepCopy())
        for ((key, value) in fields.entrySet()) answer.add(key, value)
        return answer
    }

    /** ACID 1002 (ApiRequests.buildLoginRequest): account ("email") and password. */
    private fun login(call: Call): JsonElement {
        val name = call.param("email", "account", "mobileNo").orEmpty()
        val account = state.findByAccount(name) ?: return fail(10021, "账号不存在")
        if (account.password.isEmpty() || account.password != call.param("password")) {
            return fail(10022, "密码错误")
        }
        return loginAnswer(account, false)
    }

    /** ACID 2173 (buildRegisterRequest): phone, password, nickname and the code sent to the phone. */
    private fun register(call: Call): JsonElement {
        val mobileNo = call.param("mobileNo").orEmpty()
        if (mobileNo.isEmpty()) return fail(10011, "手机号不能为空")
        if (state.findByAccount(mobileNo) != null) return fail(10011, "该手机号已注册")
        if (!state.useCode(mobileNo, call.param("code"))) return fail(500, "验证码错误")
        val account = state.register(mobileNo, call.param("password").orEmpty(), call.param("nickname"))
        account.mobileNo = mobileNo
        return loginAnswer(account, true)
    }

    /** ACID 2174 (buildMobileCodeRequest): phone and code; an unknown phone gets a new account. */
    private fun codeLogin(call: Call): JsonElement {
        val mobileNo = call.param("mobileNo").orEmpty()
        if (!state.useCode(mobileNo, call.param("mobileCode", "code"))) return fail(500, "验证码错误")
        val existing = state.findByAccount(mobileNo)
        val account = existing ?: state.register(mobileNo, "", null).also { it.mobileNo = mobileNo }
        return loginAnswer(account, existing == null)
    }

    /** ACID 2307 / 2437 / 2170: sends (here: records and prints) a code to the phone. */
    private fun sendCode(call: Call): JsonElement {
        val mobileNo = call.param("mobileNo", "phoneno").orEmpty()
        if (mobileNo.isEmpty()) return fail(500, "手机号不能为空")
        state.issueCode(mobileNo)
        return ok(JsonObject())
    }

    /** ACID 2402 (buildResetPasswordRequest): phoneno, newpwd and code; 10021 asks for a new code. */
    private fun resetPassword(call: Call): JsonElement {
        val mobileNo = call.param("phoneno", "mobileNo").orEmpty()
        val account = state.findByAccount(mobileNo) ?: return fail(10021, "账号不存在")
        if (!state.useCode(mobileNo, call.param("code"))) return fail(10021, "验证码错误，请重新获取")
        account.password = call.param("newpwd").orEmpty()
        return ok(JsonObject())
    }

    /** ACID 1063 (uid, oldpwd, newpwd): a wrong old password answers 201, as ACID 2176 does. */
    private fun modifyPassword(user: BackendState.Account, call: Call): JsonElement {
        if (user.password != call.param("oldpwd", "oldPassword").orEmpty()) return fail(201, "原密码错误")
        user.password = call.param("newpwd", "newPassword").orEmpty()
        return ok(JsonObject())
    }

    /** ACID 2176: sets a password where none was set; 201 when one is set and the old one differs. */
    private fun setPassword(user: BackendState.Account, call: Call): JsonElement {
        if (user.password.isNotEmpty() && user.password != call.param("oldpwd", "oldPassword").orEmpty()) {
            return fail(201, "原密码错误")
        }
        user.password = call.param("newpwd", "newPassword", "password").orEmpty()
        return ok(JsonObject())
    }

    /** ACID 2171 (buildMobileVerifyRequest): binds the phone whose code matches. */
    private fun bindMobile(user: BackendState.Account, call: Call): JsonElement {
        val mobileNo = call.param("mobileNo").orEmpty()
        if (state.findByAccount(mobileNo)?.let { it.uid != user.uid } == true) return fail(500, "该手机号已绑定其他账号")
        if (!state.useCode(mobileNo, call.param("code", "cercode"))) return fail(500, "验证码错误")
        user.mobileNo = mobileNo
        return ok(obj("mobileNo" to mobileNo))
    }

    /** ACID 2414 (buildPasswordRequest): type 3 turns teenager mode on with a password, type 2 off when it matches. */
    private fun teenager(user: BackendState.Account, call: Call): JsonElement {
        val password = call.param("password").orEmpty()
        when (call.intParam("type")) {
            3 -> user.teenagerPassword = password
            2 -> {
                if (user.teenagerPassword != null && user.teenagerPassword != password) return fail(500, "密码错误")
                user.teenagerPassword = null
            }
            else -> return fail(500, "参数错误")
        }
        return ok(JsonObject())
    }

    /** ACID 2324: the prize of the bind-mobile mission, once, and only with a bound phone. */
    private fun bindMobilePrize(user: BackendState.Account): JsonElement {
        if (user.mobileNo.isEmpty()) return fail(500, "请先绑定手机号")
        if (!user.claimedTasks.add("bindMobile")) return fail(500, "奖励已领取")
        state.grant(user, BIND_MOBILE_COINS)
        return ok(obj("golds" to BIND_MOBILE_COINS, "amount" to user.coins))
    }

    /** ACID 2438: deletes the account when the code sent to its phone matches; the session ends. */
    private fun deleteAccount(user: BackendState.Account, call: Call): JsonElement {
        val mobileNo = call.param("mobileNo").orEmpty()
        if (mobileNo != user.mobileNo || !state.useCode(mobileNo, call.param("code"))) return fail(500, "验证码错误")
        state.endSession(user)
        state.delete(user.uid)
        return ok(JsonObject())
    }

    /**
     * ACID 2429 (getRequiredInfo): stores gender, age, nickname, avatar when given (an empty avatar
     * gives the account one of the stand-in's, its own by its uid), answers the bean.
     */
    private fun requiredInfo(user: BackendState.Account, call: Call): JsonElement {
        // An invite code (women's only) must name another account, as v1/invite/bind/code judges it; 601 shows the app's text.
        // That account is bound as the inviter, once, as that call binds it.
        if (!call.param("inviteCode").isNullOrEmpty()) {
            val inviter = state.inviter(user, call.intParam("inviteCode")) ?: return fail(601, "")
            if (user.inviter == null) user.inviter = inviter.uid
        }
        call.param("gender", "sex")?.let { user.gender = it }
        call.intParam("age")?.let { user.age = it }
        call.param("nickname", "nickName")?.takeIf { it.isNotEmpty() }?.let { user.nickName = it }
        call.param("avatar", "avatarUrl")?.let { user.avatar = it.ifEmpty { avatarUrl(call, user.uid % BackendState.AVATARS) } }
        return ok(fill(BeanShapes.forProtocolMethod("getRequiredInfo"), "nickname" to user.nickName, "avatar" to user.avatar))
    }

    /** The address of the stand-in's avatar [n], served by BackendServer. */
    private fun avatarUrl(call: Call, n: Int) = call.servedUrl(BackendState.AVATAR_PATH + n + ".png")

    // ---- profile and follows ----

    /** ACID 2442: the profile fields ProfileJsonParser reads, of the user zUserId; a host's level is her charm level. */
    private fun profile(viewer: BackendState.Account, targetUid: Int): JsonElement {
        val target = state.find(targetUid) ?: return fail(10021, "用户不存在")
        state.visit(viewer, target)
        return obj(
            "zUserId" to target.uid,
            "userNickname" to target.nickName,
            "userAvatarUrl" to target.avatar,
            "isAuthenticated" to if (target.userType == HostHandler.HOST) 1 else 0,
            "level" to state.hostMoney.charmLevel(target.uid),
            "richLevel" to 0,
            "vip" to 0,
            "goodnum" to target.uid,
            "isFollowingUser" to if (target.uid in viewer.follows) 1 else 0,
            "isLive" to 0,
            "badgeIds" to "",
            "followedNum" to state.fansOf(target.uid).size,
            "followingNum" to target.follows.size,
            "watchType" to 0,
            "watchList" to "",
            "roomId" to "",
            "loveOpen" to 0,
            "loveEndTime" to "",
            "loveName" to "",
            "accoutFullInfo" to obj("height" to (target.profile.get("height")?.asString ?: ""), "birth" to "", "cns" to "", "threeD" to "", "blood" to "", "videoList" to gallery(target).takeIf { it.size() > 0 }?.toString().orEmpty()),
        )
    }

    /** [account]'s album (v1/videoalbum/create) as the GalleryItem list of ACID 2436 and the profile's videoList. */
    private fun gallery(account: BackendState.Account): com.google.gson.JsonArray = com.google.gson.JsonArray().apply {
        for (media in account.album) {
            add(obj("userId" to account.uid, "url" to media.url, "time" to media.time, "addTime" to media.addTime, "faceUrl" to media.minUrl))
        }
    }

    /**
     * ACID 2433 (VideoUploadViewModel.loadConfig): the videos of the caller's album (VideoRaw:
     * auditStatus 0 until the operator has reviewed it), oldest first; the limits are
     * VideoConfigRaw's defaults (9 videos, 12 MB).
     */
    private fun videoAlbum(account: BackendState.Account): com.google.gson.JsonArray = com.google.gson.JsonArray().apply {
        for (media in account.album.filter { it.type != 1 }) {
            add(obj("id" to media.id, "userId" to account.uid, "nickname" to account.nickName, "videoUrl" to media.url, "faceUrl" to media.minUrl,
                "videoTime" to media.time, "auditStatus" to if (media.reviewed) 1 else 0, "auditId" to 0, "auditName" to "", "reason" to "", "recomNum" to 0,
                "addTime" to media.addTime.toString(), "updateTime" to media.addTime.toString()))
        }
    }

    /** ACID 2434 (VideoUploadViewModel.uploadVideo: url, face_url, time): adds the video to the caller's album, under review. */
    private fun addVideo(user: BackendState.Account, call: Call): JsonElement {
        val url = call.param("url").orEmpty()
        if (url.isEmpty()) return ok(obj("result" to 1, "message" to "文件地址不能为空"))
        state.addMedia(user, 2, url, call.param("face_url").orEmpty(), call.intParam("time") ?: 0)
        return ok(obj("result" to 0, "message" to "上传成功，等待审核"))
    }

    /**
     * ACID 2376 (buildPackageIdRequest: packageId): ExchangeConchFragment's packages 8003 and 8004,
     * of 5万 and 100万 conch as the app labels them, paid in coins one for one (the app holds no
     * price: the stand-in's own rate). Result 2 when the coins are short; else the new balances
     * (amount: coins, conchAmount), as ACID 2377 gives them.
     */
    private fun exchangeConch(user: BackendState.Account, call: Call): JsonElement {
        val conch = CONCH_PACKAGES[call.intParam("packageId")] ?: return fail(500, "套餐不存在")
        synchronized(state) {
            if (user.coins < conch) return ok(obj("result" to 2, "message" to "金豆不足"))
            user.coins -= conch
            user.conch += conch
        }
        return ok(obj("result" to 0, "message" to "兑换成功", "amount" to user.coins, "conchAmount" to user.conch))
    }

    /** ACID 1020: the "mine" page fields MineViewModel.parseProfile reads. */
    private fun mine(user: BackendState.Account): JsonElement = obj(
        "achieveLevel" to 0, "charmLevel" to 0, "gender" to (if (user.gender == "2" || user.gender == "女") 2 else 1),
        "goodnum" to user.uid, "isAuthentication" to 0, "level" to 0, "levelscore" to 0, "richLevel" to 0, "vip" to 0,
        "currCharmValue" to 0, "levelamount" to 0, "nextCharmValue" to 0, "nextVipChargeAmt" to 0,
        "nextlevelamount" to -1, "nextlevelscore" to -1, "vipChargeAmt" to 0, "badgeIds" to "", "pnotice" to "",
        "mobileNo" to user.mobileNo, "nickName" to user.nickName, "avatarUrl" to user.avatar,
        "familyId" to 0, "familyNum" to 0, "realLoveNum" to 0,
    )

    /** ACID 1025 / 1026 (buildFollowRequest: uid, followingUid). */
    private fun follow(user: BackendState.Account, call: Call, on: Boolean): JsonElement {
        val target = call.intParam("followingUid", "targetUid", "toUserId") ?: return fail(500, "参数错误")
        if (!state.follow(user, target, on)) return fail(500, "不能关注该用户")
        return ok(obj("isFollow" to if (on) 1 else 0))
    }

    // ---- payments: orders are created and stay unpaid ----

    private fun wxOrder(user: BackendState.Account, call: Call): JsonElement {
        val order = state.createOrder(user.uid, WX_ORDER, call.intParam("totalFee")?.toLong() ?: 0)
        return obj(
            "appId" to "", "partnerId" to 0, "prepayId" to order.id, "nonceStr" to order.id,
            "timestamp" to System.currentTimeMillis() / 1000, "packageValue" to "", "sign" to "",
        )
    }

    private fun alipayOrder(user: BackendState.Account, call: Call): JsonElement {
        val order = state.createOrder(user.uid, ALIPAY_ORDER, call.param("totalFee")?.toDoubleOrNull()?.toLong() ?: 0)
        return obj("orderInfo" to "out_trade_no=\"${order.id}\"", "sign" to "", "signType" to "")
    }

    /** ACID 2313 (ChargeTypeResponseBean): the pay ways offered, WeChat and Alipay. */
    private fun chargeTypes(): JsonObject =
        obj("isDisplay" to com.google.gson.JsonArray().apply { add(obj("wxPay" to "1", "zfbPay" to "1")) })

    /** ACID 2450 (SocialRechargeInfoResponse): the options; the first-recharge entry until an order is paid. */
    private fun socialRecharge(user: BackendState.Account): JsonObject {
        val list = com.google.gson.JsonArray()
        state.rechargeOptions.forEach {
            list.add(obj("coin" to it.coin, "rmb" to it.rmb, "tip" to 0, "desc" to "", "defaultOpt" to if (it.default) 1 else 0))
        }
        val paid = state.orders().any { it.uid == user.uid && it.paid }
        return obj("additionalGiveEntry" to if (paid) 0 else 1, "list" to list)
    }

    /** ACID 2451 (FirstRechargePrizeResponse): the first recharge's prize of each day, none received (no payment passes). */
    private fun firstRechargePrizes(): JsonObject = obj("banner" to "", "desc" to "首次充值任意金额，连续${state.firstRechargePrizes.size}天领取金豆",
        "list" to com.google.gson.JsonArray().apply { state.firstRechargePrizes.forEach { add(obj("status" to 0, "coin" to it)) } })

    /** ACID 1091: the user's settings, flat (the caller reads them next to "code") (AppSettings.fetchUserConfig); hosts may set their prices. */
    private fun config(user: BackendState.Account?): JsonObject = envelope(PROTOCOL_OK, "", JsonObject()).apply {
        addProperty("chargeEnabled", if ((user?.userType ?: 0) in 1..2) 1 else 0)
        addProperty("gamePayType", 1)
        addProperty("isShowBillboard", 0)
        addProperty("billboardType", 1)
        addProperty("officialDomainInfo", "")
    }

    companion object {
        const val LOGIN = 1002
        const val VERSION_SYNC = 1009
        const val MINE_PROFILE = 1020
        const val FOLLOW = 1025
        const val UNFOLLOW = 1026
        const val THIRD_PARTY_LOGIN = 1040
        const val MODIFY_PASSWORD = 1063
        const val USER_CONFIG = 1091
        const val BALANCE_2104 = 2104
        const val ALIPAY_ORDER = 2127
        const val WX_ORDER = 2166
        const val BIND_MOBILE = 2171
        /** The code for binding a phone (IvpBindMobileActivity, buildPackageVerifyRequest). */
        const val SEND_BIND_CODE = 2170
        const val THIRD_PARTY_BIND = 2172
        const val REGISTER = 2173
        const val CODE_LOGIN = 2174
        const val SET_PASSWORD = 2176
        const val STARTUP_AD = 2188
        const val REPORT = 2203
        const val SEND_CODE = 2307
        const val CHARGE_TYPES = 2313
        const val REDEEM_CODE = 2135
        const val FOUND_GIFT = 2315
        const val BIND_MOBILE_PRIZE = 2324
        const val BALANCE = 2377
        const val RESET_PASSWORD = 2402
        const val ONE_KEY_LOGIN = 2409
        const val RANDOM_NICK = 2428
        const val REQUIRED_INFO = 2429
        const val RANDOM_AVATAR = 2431
        const val PUSH_EVENT = 2432
        const val SEND_DELETE_CODE = 2437
        const val VERIFY_DELETE = 2438
        const val TEENAGER = 2414
        const val VIDEO_CONFIG = 2433
        const val EXCHANGE_CONCH = 2376
        /** ExchangeConchFragment's packages: the conch each gives. */
        val CONCH_PACKAGES = mapOf(8003 to 50_000L, 8004 to 1_000_000L)
        const val ADD_VIDEO = 2434
        const val DELETE_VIDEO = 2435
        const val GALLERY = 2436
        const val PROFILE = 2442
        const val LOG = 10000
        const val SOCIAL_RECHARGE = 2450
        const val FIRST_RECHARGE = 2451
        const val PUSH_CONFIG = 2452

        /** Operations that only report: answered at once, recorded. */
        val REPORT_ONLY = setOf(REPORT, PUSH_EVENT, PUSH_CONFIG, LOG)

        const val BIND_MOBILE_COINS = 200L
    }
}
