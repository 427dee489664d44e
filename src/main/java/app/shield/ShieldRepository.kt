/*
 * Stores shielded user ids in ObjectBox, one ShieldId row per id, and is the local state
 * BlacklistController reads and writes. Every lookup matches userId exactly and case-sensitively,
 * so Abc and abc count as different users. Add skips an id already present, remove deletes all
 * matching rows, and clear and replace wipe the box, replace then refilling it from the given
 * list.
 */
package app.shield

import app.util.ObjectBoxStore
import com.welvidor.ivp.core.data.ShieldId
import com.welvidor.ivp.core.data.ShieldId_
import io.objectbox.query.QueryBuilder

/**
 * Stores shielded user ids.
 */
object ShieldRepository {

    @JvmStatic
    fun addShield(userId: String) {
        val shieldDao = ObjectBoxStore.get().boxFor(ShieldId::class.java)
        val existShields = shieldDao.query()
            .equal(ShieldId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        if (existShields.isEmpty()) {
            shieldDao.put(ShieldId(userId = userId))
        }
    }

    @JvmStatic
    fun removeShield(userId: String) {
        val shieldDao = ObjectBoxStore.get().boxFor(ShieldId::class.java)
        val existShields = shieldDao.query()
            .equal(ShieldId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        if (existShields.isNotEmpty()) {
            shieldDao.remove(existShields)
        }
    }

    fun clearShields() {
        ObjectBoxStore.get().boxFor(ShieldId::class.java).removeAll()
    }

    fun isShielded(userId: String): Boolean {
        val dbList = ObjectBoxStore.get().boxFor(ShieldId::class.java).query()
            .equal(ShieldId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        // True when at least one row matches; an empty store gives false for every id.
        return dbList.isNotEmpty()
    }

    fun replaceShields(list: List<String>) {
        val shieldDao = ObjectBoxStore.get().boxFor(ShieldId::class.java)
        shieldDao.removeAll()
        // Repeated ids in the list are stored as separate rows.
        for (element in list) {
            shieldDao.put(ShieldId(userId = element))
        }
    }
}
