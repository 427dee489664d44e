package app.im

import app.util.ObjectBoxStore
import com.welvidor.ivp.core.data.UserCard
import com.welvidor.ivp.core.data.UserCard_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * The stored profile cards of chat peers (ObjectBox), one per IM id, so a conversation can show
 * a peer's card before the fresh one arrives.
 */
class UserCardRepository {

    private fun box(): Box<UserCard> = ObjectBoxStore.get().boxFor(UserCard::class.java)

    private fun find(box: Box<UserCard>, targetId: String): UserCard? =
        box.query()
            .equal(UserCard_.targetId, targetId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()

    /** The stored card of [targetId], or null. */
    fun findUserCard(targetId: String): UserCard? = find(box(), targetId)

    /** Stores [card]; a stored card of the same IM id is replaced, so each id keeps one row. */
    fun saveUserCard(card: UserCard) {
        val box = box()
        find(box, card.targetId)?.let { card.id = it.id }
        box.put(card)
    }
}
