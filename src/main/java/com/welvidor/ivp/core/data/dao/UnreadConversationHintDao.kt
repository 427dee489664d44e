package com.welvidor.ivp.core.data.dao

import app.util.ObjectBoxStore
import com.welvidor.ivp.core.data.UnreadConversationHint
import com.welvidor.ivp.core.data.UnreadConversationHint_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * The stored "unread message" hints of conversations (ObjectBox), one per latest message.
 */
class UnreadConversationHintDao {

    private fun box(): Box<UnreadConversationHint> =
        ObjectBoxStore.get().boxFor(UnreadConversationHint::class.java)

    /** Removes the hints of the conversation with [targetId] (once it has been read). */
    fun remove(targetId: String) {
        val box = box()
        val hints = box.query()
            .equal(UnreadConversationHint_.targetId, targetId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        if (hints.isNotEmpty()) {
            box.remove(hints)
        }
    }

    /** Removes every hint. */
    fun clear() {
        box().removeAll()
    }
}
