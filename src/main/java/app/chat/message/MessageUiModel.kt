/*
 * Models one chat message as the chat screen shows it. The sealed base holds fields every message
 * shares: target, sender, text, the underlying Rong message, time, alias flag, sender info and
 * local id. Each data subclass adds the fields of one message kind. Subclasses call the base with
 * no arguments, so shared fields start at their defaults and must be set on the instance after
 * construction. Because the shared fields sit outside the data classes' own constructors, their
 * generated equals, hashCode and copy compare and carry only the subclass fields.
 */
package app.chat.message

import com.welvidor.rongim.message.RedPacketUserInfo
import com.welvidor.rongim.message.parse.ExtraUserInfo
import com.welvidor.rongim.redpacket.RedPacketInfo
import io.rong.imlib.model.Message

/**
 * Every shared field is a mutable var with a default, so an instance is valid before any of them
 * is filled in.
 */
sealed class MessageUiModel(
    var targetId: String = "",
    var senderId: String = "",
    var message: String = "",
    var rongMessage: Message? = null,
    var timeText: String = "",
    var sentTime: Long = 0,
    var alias: Boolean = false,
    var senderInfo: ExtraUserInfo? = null,
    var localId: Int = 0,
) {

    data class SystemMessage(
        var linkText: String? = "",
        var linkWwwUrl: String? = "",
        var linkClientUrl: String? = "",
        var imgUrl: String? = "",
        var templateId: Int = 0,
        var description: String? = "",
    ) : MessageUiModel()

    data class AtMessage2(
        var earning: Int = 0,
        var atId: String = "",
        var atNickname: String = "",
        var retryMessage: String = "",
    ) : MessageUiModel()

    /**
     * giftId and giftUsn have no defaults and must always be passed; store is fixed once built.
     */
    data class GiftMessage(
        var giftId: Int,
        var giftName: String = "",
        var giftUsn: String,
        var earning: Int = 0,
        val store: Boolean = false,
    ) : MessageUiModel()

    data class LocalGifMessage(
        var resId: Int = 0,
        var earning: Int = 0,
    ) : MessageUiModel()

    data class GifMessage(
        var vipEmotionUrl: String = "",
        var earning: Int = 0,
    ) : MessageUiModel()

    data class VideoMessage(
        var videoUrl: String,
        var cover: String = "",
        var loading: Boolean = false,
        var earning: Int = 0,
    ) : MessageUiModel()

    data class VoiceMessage(
        var url: String,
        var duration: Int,
        var earning: Int,
    ) : MessageUiModel()

    data class ImageMessage(
        var url: String = "",
        var thumbnailUrl: String? = "",
        var width: Int = 0,
        var height: Int = 0,
        var loading: Boolean = false,
        var earning: Int = 0,
    ) : MessageUiModel() {
        /**
         * Prints only the image fields under the IMAGE label, so shared base fields such as
         * senderId do not appear in logs of image messages.
         */
        override fun toString(): String {
            return "IMAGE(url=$url, thumbnailUrl=$thumbnailUrl, width=$width, height=$height, loading=$loading, earning=$earning)"
        }
    }

    /**
     * Unlike most subclasses, every field here is a val and cannot change after construction.
     */
    data class CallMessage(
        val type: Int,
        val duration: Int = 0,
        val video: Boolean,
    ) : MessageUiModel()

    data class WebMessage(
        var link: String,
        var url: String,
    ) : MessageUiModel()

    data class RoomMessage(
        var link: String,
        var roomId: String,
    ) : MessageUiModel()

    data class RecommendMessage(
        var leftUser: RecommendUser,
        var rightUser: RecommendUser,
    ) : MessageUiModel()

    data class DestroyChatRoom(
        var chatRoomId: Int,
    ) : MessageUiModel()

    data class StateMessage(
        var stateId: Int,
        var cover: String,
        var text: String,
        var type: Int,
    ) : MessageUiModel()

    /**
     * Each instance gets its own empty grabbedList, while myResult and grabUser stay null until
     * assigned.
     */
    data class RedPacketMessage(
        var id: String,
        var type: Int,
        var amount: Int = 0,
        var num: Int = 0,
        var wishes: String,
        var grabbedList: ArrayList<RedPacketUserInfo> = ArrayList(),
        var myResult: RedPacketInfo? = null,
        var grabUser: RedPacketUserInfo? = null,
    ) : MessageUiModel()

    /**
     * Lists the shared fields except localId.
     */
    override fun toString(): String {
        return "MessageUiModel(" +
                "targetId='$targetId', " +
                "senderId='$senderId', " +
                "message='$message', " +
                "rongMessage=$rongMessage, " +
                "timeText='$timeText', " +
                "sentTime=$sentTime, " +
                "alias=$alias, " +
                "senderInfo=$senderInfo)"
    }
}
