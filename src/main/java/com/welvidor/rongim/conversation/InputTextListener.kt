/*
 * Handles emotion picker selections: an emoji is parsed into displayable text and inserted into
 * the input field, while a GIF is sent at once as a text message.
 */
package com.welvidor.rongim.conversation

import emotion.EmotionParser
import listener.EmotionSelectListener

class InputTextListener(private val fragment: ConversationFragment) : EmotionSelectListener {
    override fun onEmojiSelected(sequence: String?) {
        fragment.binding.imInput.insertText(
            EmotionParser.parse(
                fragment.requireContext().resources,
                sequence.toString(),
                0
            )
        )
    }

    override fun onGifSelected(sequence: String?) {
        fragment.sendTextMessage(sequence.toString())
    }
}
