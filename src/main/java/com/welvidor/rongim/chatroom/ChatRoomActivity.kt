package com.welvidor.rongim.chatroom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import app.injection.Hilt_InjectableBaseRechargeActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The chat room (相亲广场) screen, opened with [start]. Its content goes into the container view
 * ([CONTAINER_ID]) it creates.
 */
@AndroidEntryPoint
class ChatRoomActivity : Hilt_InjectableBaseRechargeActivity() {

    // Hosted on the Hilt base its generated injector names (Hilt_InjectableBaseRechargeActivity),
    // with the chat room fragment in its container: it was an empty screen, ChatRoomFragment was
    // hosted nowhere.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, ChatRoomFragment.newInstance()).commit()
        }
    }

    override fun setContentViewByBinding() {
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
