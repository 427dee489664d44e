package com.welvidor.rongim.conversationlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.welvidor.natives.ivp.base.BaseActivity
import com.welvidor.rongim.R

/**
 * The conversation list as a screen of its own: hosts a [ConversationListContainerFragment] of
 * the list type it is started with (the notification helper checks whether it is open).
 */
class ConversationListActivity : BaseActivity() {

    override val layoutId: Int
        get() = R.layout.activity_conversation_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val listType = intent.getIntExtra(ConversationListViewModel.KEY_CONVERSATION_LIST_TYPE, ConversationListType.OUT_ROOM.value)
            supportFragmentManager.beginTransaction()
                .replace(R.id.conversation_list_host, ConversationListContainerFragment.newInstance(listType, false))
                .commit()
        }
    }

    companion object {
        /** Opens the list of the [ConversationListType] value [listType]. */
        @JvmStatic
        fun start(context: Context, listType: Int = ConversationListType.OUT_ROOM.value) {
            context.startActivity(
                Intent(context, ConversationListActivity::class.java)
                    .putExtra(ConversationListViewModel.KEY_CONVERSATION_LIST_TYPE, listType),
            )
        }
    }
}
