/*
 * Checks when formatSendTimeLabel shows a time label between two messages, depending on the gap
 * and the conversation type.
 */
package app.chat.message

import io.rong.imlib.model.Conversation.ConversationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SendTimeLabelTest {

    @Test
    fun labelAppearsOnlyAfterThePauseOfItsConversationType() {
        val now = System.currentTimeMillis()
        val minute = 60 * 1000L
        // A PRIVATE gap of four minutes gives no label and six minutes gives one, so the threshold
        // lies between them.
        assertEquals("", formatSendTimeLabel(now, now - 4 * minute, ConversationType.PRIVATE))
        assertTrue(formatSendTimeLabel(now, now - 6 * minute, ConversationType.PRIVATE).isNotEmpty())
        // The same six-minute gap shows nothing in a CHATROOM.
        assertEquals("", formatSendTimeLabel(now, now - 6 * minute, ConversationType.CHATROOM))
        // If the first time is earlier than the second, the label is empty.
        assertEquals("", formatSendTimeLabel(now - minute, now, ConversationType.PRIVATE))
    }
}
