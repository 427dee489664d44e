package com.welvidor.rongim.conversation

import emotion.EmotionParser
import emotionpanel.EmotionSelectListener

class InputTextListener(private val fragment: ConversationFragment) : EmotionSelectListener {
    /**
     * requireContext throws if the fragment is detached when an emotion is picked.
     */
    override fun onEmotionSelected(sequence: CharSequence?) {
        fragment.inputViewOf().insertText(
            EmotionParser.parse(
                fragment.requireContext().resources,
                sequence.toString(),
                0
            )
        )
    }

    /**
     * The send path skips emotion parsing and passes the raw text through.
     */
    override fun onSend(sequence: CharSequence?) {
        fragment.viewModelOf().sendTextMessage(sequence.toString())
    }
}
