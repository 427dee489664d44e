/*
 * Routes incoming IM messages whose content is a SignalMessage. The first six characters of the
 * text pick a handler, and the rest is parsed as a JSON object. Each handler reads fields with opt
 * defaults and posts an event on the default EventBus. Call notifications are posted sticky. The
 * control handler instead clears user data and refreshes the activity checker. Any exception
 * thrown while parsing or handling is caught and logged in handleSignalMessage, so a bad message
 * produces no event.
 */
package com.welvidor.rongim.message

import app.auth.AppSettings
import app.im.UserSessionStore
import app.util.ActivityChecker
import app.util.GsonUtil
import app.util.Logger
import com.welvidor.ivp.core.api.model.LimitedTaskBean
import com.welvidor.ivp.core.api.model.MessageWallModel
import com.welvidor.ivp.core.api.model.SignalPrefix
import com.welvidor.ivp.core.data.AudioCallInfo
import com.welvidor.ivp.core.data.CallUser
import com.welvidor.rongim.config.SignalMessage
import com.welvidor.rongim.message.event.CallNotificationEvent
import com.welvidor.rongim.message.event.CoupleUpdateEvent
import com.welvidor.rongim.message.event.DialogEvent
import com.welvidor.rongim.message.event.FreeVideoEvent
import com.welvidor.rongim.message.event.RefreshLimitedTaskEvent
import com.welvidor.rongim.message.event.UpdateGiftStoreEvent
import com.welvidor.rongim.message.event.UpdateTaskPointEvent
import com.welvidor.rongim.msgwall.ReceiveWallMsgEvent
import org.greenrobot.eventbus.EventBus
import io.rong.imlib.model.Message
import java.util.Date
import org.json.JSONException
import org.json.JSONObject
import com.google.gson.Gson

/**
 * Converter of [SignalMessage] which are system notify messages sent from server, and payload
 * serialized by JSON.
 */
object SignalMessageConverter {

    /**
     * 语音消息
     */
    enum class AudioType(var value: Int) {
        MATCHING(1), // 匹配成功
        CANCEL_MATCHING(2), // 取消匹配成功
        RECEIVE_CALL(11), // 收到对方的通话请求
        CANCEL_CALL(12), // 取消对方的通话请求
        HOST_REFUSE(14), // 主播拒绝通话请求
        HANG_UP(15), // 正常挂断通话
        SYSTEM_HANGUP(16), // 系统挂断(对方掉线)
        INSUFFICIENT(17), // 余额不足自动挂断
        UPDATE_BALANCE(19), // 自己通话时，更新余额
        RECEIVE_GIFT(20), // 自己通话时，更新礼物列表
        MATCH_TIMEOUT(27), // 取消匹配, 00:00 匹配超时
        CONNECT_SUCCESS(30), // 连接成功
        MATCH_SUCCESS(31), // 匹配成功,进入会话页
        MATCH_PREEMPTED(32), // 用户未成功匹配到房间，随机推荐的用户恰好被其他用户抢先匹配上
        ILLEGAL(33), // 被禁用户（无法通话）
        INVITE_CALL(40), // 邀请会话-有人邀请用户进行好聊会话
        CANCEL_INVITE_CALL(41), // 取消邀请会话-有人取消之前的会话邀请
        REFUSE_INVITE_CALL(42), // 用户拒绝进行好聊会话邀请
        OPEN_MEMBER(43), // 开通VIP
        VIDEO_INVITE_CALL(44), // 视频邀请电话
        VIDEO_MATCH_WINDOW(45), // 触发视频匹配窗
        VIDEO_MASAIC(46) // 触发视频文本通信弹框
    }

    enum class AudioIdentity {
        AUDIO_CLIENT, // 这条消息是发给用户的
        AUDIO_HOST // 这条消息是发给主播的
    }

    /**
     * Returns null only when json is null. Otherwise missing fields fall back to 0 or an empty
     * string, and a null streamUrl becomes an empty string. member is true only when "member"
     * equals 1, so a missing field or 2 gives false.
     */
    private fun generateCaller(json: JSONObject?, streamUrl: String?): CallUser? {
        if (json == null) return null
        return CallUser(
            age = json.optInt("age"),
            area = json.optString("area"),
            avatar = json.optString("avatar"),
            gender = json.optString("gender"),
            nickname = json.optString("nickName"),
            userId = json.optInt("userId"),
            streamUrl = streamUrl ?: "",
            member = json.optInt("member") == 1,
            weiXinUser = json.optInt("weiXinUser"),
            auth = json.optInt("auth"),
            geoState = json.optInt("geoState"),
            vipType = json.optInt("vipType")
        )
    }

    /**
     * This is the single entry point. Messages whose content is not a SignalMessage are ignored
     * silently.
     */
    fun handleSignalMessage(message: Message) {
        val content = message.content
        if (content !is SignalMessage) {
            return
        }

        val msgText = content.content
        Logger.i(msgText)

        // Six characters or fewer leaves no payload after the prefix. This check also keeps
        // substring(0, 6) from throwing on shorter text.
        if (msgText == null || msgText.length <= 6) {
            return
        }

        // The prefix is cut from the text itself, so removePrefix always strips exactly these six
        // characters. For example, "XXXXXX{\"a\":1}" gives the prefix "XXXXXX" and the payload
        // "{\"a\":1}".
        val prefix = msgText.substring(0, 6)
        val text = msgText.removePrefix(prefix)

        try {
            // The payload is parsed before dispatch, so every branch, including the message wall
            // one that reparses text with Gson, needs text that is a valid JSON object. A parse
            // error jumps to the catch. Unknown prefixes fall to the empty else branch.
            val jsonObject = JSONObject(text)
            when (prefix) {
                SignalPrefix.CALL.value -> handleCallMessage(jsonObject)
                SignalPrefix.COUPLE.value -> handleCoupleMessage(jsonObject, message.senderUserId)
                SignalPrefix.CONTROL.value -> handleControlMessage(jsonObject, message.sentTime)
                SignalPrefix.MSG_WALL.value -> handleMessageWall(text)
                SignalPrefix.FREE_VIDEO_CALL.value -> handleFreeVideoCallMessage(jsonObject)
                SignalPrefix.DIALOG.value -> handleAlertMessage(jsonObject)
                SignalPrefix.NOTIFICATION.value -> handleNotification(jsonObject)
                else -> {}
            }
        } catch (ex: Exception) {
            // Exceptions from the handlers end here too, such as a non-string impress element.
            // They are only logged.
            Logger.e(ex.toString())
        }
    }

    private fun handleNotification(jsonObject: JSONObject) {
        // A missing key reads as an empty string, and an unknown key matches no branch, so both
        // post nothing.
        when (jsonObject.optString("key")) {
            "taskFinish" -> {
                // hasNoReceive equal to 1 gives true, and a missing value gives false.
                EventBus.getDefault()
                    .post(UpdateTaskPointEvent(jsonObject.optInt("hasNoReceive") == 1))
            }
            "timingTask" -> {
                // The event is posted only when the taskInfo string parses to a non-null
                // LimitedTaskBean.
                GsonUtil.fromJson(
                    jsonObject.optString("taskInfo"),
                    LimitedTaskBean::class.java
                )?.run {
                    EventBus.getDefault().post(RefreshLimitedTaskEvent(this))
                }
            }
            "storageUpdate" -> {
                // 好友仓库数据有更新
                EventBus.getDefault().post(UpdateGiftStoreEvent())
            }
        }
    }

    /**
     * Missing title or msg become empty strings. The "time" field is passed as notificationMode,
     * defaulting to 0.
     */
    private fun handleAlertMessage(jsonObject: JSONObject) {
        EventBus.getDefault().post(
            DialogEvent(
                title = jsonObject.optString("title"),
                message = jsonObject.optString("msg"),
                notificationMode = jsonObject.optInt("time")
            )
        )
    }

    @Throws(JSONException::class)
    private fun handleCallMessage(jsonObject: JSONObject) {
        // Both "from" and "to" may be absent. to is reassigned below when the current user is not
        // the sender.
        val from = jsonObject.optJSONObject("from")
        var to = jsonObject.optJSONObject("to")
        var myStream: String
        var friendStream: String
        var friendCdnStream: String
        val uid = UserSessionStore.getUid2()

        // A missing "from" gives sender id 0 and an empty nickname.
        val fromUserId = from?.optInt("userId") ?: 0
        val nickName = from?.optString("nickName") ?: ""
        // Decides which side is the peer. For example, with uid 7 and from.userId 7, the peer is
        // "to", the peer stream is toUrl, and this user publishes fromUrl. With from.userId 9, the
        // peer becomes "from", the peer stream is fromUrl, and this user publishes toUrl. The CDN
        // URL comes from the current user's own side.
        if (fromUserId == uid) {
            friendStream = jsonObject.optString("toUrl")
            myStream = jsonObject.optString("fromUrl")
            friendCdnStream = jsonObject.optString("fromCdnUrl")
        } else {
            friendStream = jsonObject.optString("fromUrl")
            myStream = jsonObject.optString("toUrl")
            friendCdnStream = jsonObject.optString("toCdnUrl")
            to = from
        }
        val impressList = mutableListOf<String>()
        // Tags are always read from "from", whichever side is the peer. Each element is cast to
        // String, so a non-string element throws.
        val impressArray = from?.optJSONArray("impress")
        if (impressArray != null && impressArray.length() > 0) {
            for (i in 0 until impressArray.length()) {
                impressList.add(impressArray[i] as String)
            }
        }
        // An empty list yields an empty string rather than "[]". The tags a and b give the JSON
        // text ["a","b"].
        val impress =
            if (impressList.isEmpty()) "" else Gson().toJson(impressList)

        // Fields equal to 1 become true. The "money" field is read twice, as the double cost and
        // as the string balance. price comes from "minuMoney".
        val audioCallInfo = AudioCallInfo(
            inviteId = jsonObject.optString("inviteId"),
            actionType = jsonObject.optInt("actionType"),
            price = jsonObject.optString("minuMoney"),
            callTime = jsonObject.optLong("startTime"),
            expireTime = jsonObject.optLong("expireTime"),
            callerUserId = fromUserId.toString(),
            nickname = nickName,
            signature = from?.optString("sign") ?: "",
            tagList = impress,
            anonymous = from?.optInt("anonymity") == 1,
            cost = jsonObject.optDouble("money"),
            duration = jsonObject.optString("talkTime"),
            publishingStream = myStream,
            publishCdnUrl = friendCdnStream,
            giftSn = jsonObject.optString("giftSn"),
            insufficientDuration = jsonObject.optInt("lessTime"),
            balance = jsonObject.optString("money"),
            coupleLevel = jsonObject.optInt("cpLevel"),
            video = jsonObject.optInt("mediaType") == 1,
            peer = generateCaller(to, friendStream),
            message = jsonObject.optString("msg"),
            inviteCall = jsonObject.optInt("isSimulate") == 1,
            popup = jsonObject.optInt("priority") == 1,
            inviteVideo = jsonObject.optString("url")
        )

        // The event is sticky, so a subscriber that registers after it arrives still receives the
        // latest call notification.
        EventBus.getDefault().postSticky(CallNotificationEvent(audioCallInfo))
    }

    private fun handleControlMessage(jsonObject: JSONObject, sentTime: Long) {
        Logger.i("${Date(sentTime)}, ${Date(AppSettings.lastUpdateTime)}")
        // Only type 1 acts, and only if the message was sent after AppSettings.lastUpdateTime. A
        // control message sent at or before that time changes nothing.
        if (jsonObject.optInt("type") == 1 && sentTime > AppSettings.lastUpdateTime) {
            AppSettings.clearUserData()
            ActivityChecker.getInstance().refresh()
        }
    }

    /**
     * {"cpLevel":5,"cpNum":100.6,"cpType":1}
     */
    private fun handleCoupleMessage(jsonObject: JSONObject, senderUserId: String) {
        // cpType equal to 1 marks an upgrade. The IM sender id is passed as the peer.
        val updateEvent = CoupleUpdateEvent(
            level = jsonObject.optInt("cpLevel"),
            value = jsonObject.optDouble("cpNum"),
            upgrade = jsonObject.optInt("cpType") == 1,
            peerIMUserId = senderUserId
        )

        EventBus.getDefault().post(updateEvent)
    }

    /**
     * {"status":1,"nums":3}
     */
    private fun handleFreeVideoCallMessage(jsonObject: JSONObject) {
        // A status of 1 becomes true, and nums defaults to 0 when missing.
        val status = jsonObject.optInt("status")
        val nums = jsonObject.optInt("nums") // 剩余次数
        EventBus.getDefault().post(FreeVideoEvent(status == 1, nums))
    }

    private fun handleMessageWall(text: String) {
        // The wall model is parsed from the raw payload text rather than the JSONObject. A null
        // result posts nothing.
        GsonUtil.fromJson(text, MessageWallModel::class.java)?.run {
            EventBus.getDefault().post(ReceiveWallMsgEvent(this))
        }
    }
}
