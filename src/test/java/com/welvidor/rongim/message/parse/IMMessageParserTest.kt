/*
 * Checks how getContentFromRawMessage splits a text message into its prefix and body.
 */
package com.welvidor.rongim.message.parse

import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IMMessageParserTest {

    @Test
    fun splitsTheSixCharacterPrefixFromTheBody() {
        // The first six characters, "[call]", become the prefix and the rest becomes the message.
        val content = IMMessageParser.getContentFromRawMessage(TextMessage.obtain("[call]hello"))!!
        assertEquals("[call]", content.prefix)
        assertEquals("hello", content.message)
        // A prefix with no body gives null, and so does a null message.
        assertNull(IMMessageParser.getContentFromRawMessage(TextMessage.obtain("[call]")))
        assertNull(IMMessageParser.getContentFromRawMessage(null))
    }
}
