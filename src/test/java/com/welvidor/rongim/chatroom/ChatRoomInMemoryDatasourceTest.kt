/*
 * Checks how ChatRoomInMemoryDatasource treats chat room messages. While the user is away it
 * counts them as unread text. Once it is in the room it clears the count, sets newMessage and,
 * when postUiModels is called, publishes every message newest first. Results are read after the
 * main looper has run, because the values arrive on it.
 */
package com.welvidor.rongim.chatroom

import android.os.Looper
import app.injection.ChatRoomManager
import app.util.ObjectBoxStore
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatRoomInMemoryDatasourceTest {

    /**
     * Builds a text message for room-1 from sender 42 with the given send time, after the
     * six-character [chat] prefix.
     */
    private fun roomMessage(text: String, sentTime: Long) =
        Message.obtain("room-1", Conversation.ConversationType.CHATROOM, TextMessage.obtain("[chat]$text"))
            .apply { this.sentTime = sentTime; senderUserId = "42" }

    @Test
    fun countsMessagesWhileAwayAndHandsThemOnOnceTheRoomIsOpen() {
        // ObjectBoxStore is initialised before the datasource is built.
        ObjectBoxStore.init(RuntimeEnvironment.getApplication())
        val datasource = ChatRoomInMemoryDatasource(MainScope(), ChatRoomManager())

        datasource.onMessageReceived(roomMessage("hi", 1_000))
        datasource.onMessageReceived(roomMessage("again", 2_000))
        shadowOf(Looper.getMainLooper()).idle()
        // Two messages outside the room give the count text "2".
        assertEquals("2", datasource.unreadCountText.value)

        // Entering the room clears the count, and the next message becomes newMessage.
        datasource.setInChatRoom(true)
        datasource.onMessageReceived(roomMessage("now", 3_000))
        // The list is only published by this call.
        datasource.postUiModels()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("", datasource.unreadCountText.value)
        assertEquals(3_000L, datasource.newMessage.value!!.sentTime)
        // All three messages are listed newest first, including the two that came while away.
        assertEquals(listOf(3_000L, 2_000L, 1_000L), datasource.uiModels.value!!.map { it.sentTime })
    }
}
