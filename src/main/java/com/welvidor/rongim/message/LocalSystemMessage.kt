/*
 * Supplies the localized text of locally created system messages from app string resources, and
 * recognizes block and unblock notices. It gets the application context through injection. The two
 * isBlockMessage overloads match differently. The String version needs an exact match, while the
 * model version needs a SystemMessage whose text merely contains the notice.
 */
package com.welvidor.rongim.message

import android.content.Context
import app.chat.message.MessageUiModel
import com.welvidor.rongim.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class LocalSystemMessage @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun nearbySystemMessage(): String = context.getString(R.string.nearby_system_message)

    fun shieldSystemMessage(): String = context.getString(R.string.shield_success_message)

    fun unshieldedSystemMessage(): String = context.getString(R.string.unshielded_success_message)

    fun giftSendBackSystemMessage(): String = context.getString(R.string.im_chat_send_gift_user)

    /**
     * price is inserted into the resource's format placeholder as given.
     */
    fun receiveGiftSystemMessage(price: String): String =
        context.getString(R.string.imi_im_gift_received_success, price)

    /**
     * Only an exact match with either resource string counts, so extra surrounding text makes this
     * false.
     */
    fun isBlockMessage(message: String): Boolean {
        return message == shieldSystemMessage() || message == unshieldedSystemMessage()
    }

    fun isBlockMessage(message: MessageUiModel?): Boolean {
        return isShieldMessage(message) || isUnshieldedMessage(message)
    }

    /**
     * Null or non-system messages are false. For a system message, containment is enough, so
     * surrounding text is allowed.
     */
    fun isShieldMessage(message: MessageUiModel?): Boolean {
        if (message == null) return false
        val shieldSystemMessage = shieldSystemMessage()
        return message is MessageUiModel.SystemMessage && message.message.contains(shieldSystemMessage)
    }

    fun isUnshieldedMessage(message: MessageUiModel?): Boolean {
        if (message == null) return false
        val unshieldedSystemMessage = unshieldedSystemMessage()
        return message is MessageUiModel.SystemMessage && message.message.contains(unshieldedSystemMessage)
    }
}
