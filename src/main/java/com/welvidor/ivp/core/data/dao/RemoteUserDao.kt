package com.welvidor.ivp.core.data.dao

import app.util.ObjectBoxStore
import com.welvidor.ivp.core.data.RemoteIMUser
import com.welvidor.ivp.core.data.RemoteIMUser_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * The local cache of IM users as the server lists them (ObjectBox), keyed by their IM id
 * ([RemoteIMUser.targetId], e.g. "etp42"). One row per IM id.
 */
object RemoteUserDao {

    private fun box(): Box<RemoteIMUser> = ObjectBoxStore.get().boxFor(RemoteIMUser::class.java)

    private fun find(box: Box<RemoteIMUser>, targetId: String): RemoteIMUser? =
        box.query()
            .equal(RemoteIMUser_.targetId, targetId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .findFirst()

    /** The cached user of this IM id, or null. */
    @JvmStatic
    fun getUser(targetId: String): RemoteIMUser? = find(box(), targetId)

    @JvmStatic
    fun containsUser(targetId: String): Boolean = getUser(targetId) != null

    /** Stores [user]; a cached row of the same IM id is overwritten, so the id keeps one row. */
    @JvmStatic
    fun saveUser(user: RemoteIMUser) {
        val box = box()
        find(box, user.targetId)?.let { user.id = it.id }
        box.put(user)
    }

    @JvmStatic
    fun saveUsers(users: List<RemoteIMUser>) {
        users.forEach { saveUser(it) }
    }

    /** Sets the couple level of a cached user; does nothing when the IM id is not cached. */
    @JvmStatic
    fun updateCoupleLevel(targetId: String, level: Int) {
        val box = box()
        val user = find(box, targetId) ?: return
        user.cpLevel = level
        box.put(user)
    }

    /** Drops every cached user (on an account change). */
    @JvmStatic
    fun clear() {
        box().removeAll()
    }
}
