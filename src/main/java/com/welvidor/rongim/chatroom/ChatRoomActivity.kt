package com.welvidor.rongim.chatroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * The chat room (相亲广场) screen, opened with [start]. Its content goes into the container view
 * ([CONTAINER_ID]) it creates.
 */
class ChatRoomActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = CONTAINER_ID })
    }

    companion object {
        /** Id of the container that holds the chat room content. */
        const val CONTAINER_ID = 0x0c4a7001

        /** Opens the chat room; a non-activity context starts it in a new task. */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChatRoomActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
