/*
 * Checks that quitRoom calls back only after joinRoom has recorded a room.
 */
package app.injection

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatRoomManagerTest {

    @Test
    fun quitsOnlyARoomThatWasJoined() {
        val manager = ChatRoomManager()
        val results = mutableListOf<String>()
        // With no room joined, neither the success callback nor the failure callback runs.
        manager.quitRoom({ results += "quit" }, { results += "failed" })
        // Runs the tasks waiting on the main looper, so any callback that quitRoom posted has
        // fired before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), results)

        // Once a room is joined, the same quit calls back with success.
        manager.joinRoom("room-1")
        manager.quitRoom({ results += "quit" }, { results += "failed" })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("quit"), results)
    }
}
