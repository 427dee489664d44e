/*
 * Keeps a local ObjectBox set of focus user ids, one FocusId row per id. Add and remove first look
 * up rows by exact, case-sensitive userId, so adding an id twice stores one row and removing an
 * absent id does nothing. replaceFocusIds wipes the box and refills it from a given list.
 */
package app.shield

import app.util.ObjectBoxStore
import com.welvidor.ivp.core.data.FocusId
import com.welvidor.ivp.core.data.FocusId_
import io.objectbox.query.QueryBuilder

/**
 * Stores focus list items.
 */
object FocusRepository {

    @JvmStatic
    fun addFocus(userId: String) {
        val focusDao = ObjectBoxStore.get().boxFor(FocusId::class.java)
        val existFocuses = focusDao.query()
            .equal(FocusId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        if (existFocuses.isEmpty()) {
            focusDao.put(FocusId(userId = userId))
        }
    }

    @JvmStatic
    fun removeFocus(userId: String) {
        val focusDao = ObjectBoxStore.get().boxFor(FocusId::class.java)
        val existFocuses = focusDao.query()
            .equal(FocusId_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
            .find()
        if (existFocuses.isNotEmpty()) {
            // Deletes every matching row, so duplicate rows for one id all go.
            focusDao.remove(existFocuses)
        }
    }

    fun listFocusIds(): List<String> {
        val focusDao = ObjectBoxStore.get().boxFor(FocusId::class.java)
        return focusDao.all.map { focus -> focus.userId }
    }

    fun replaceFocusIds(list: List<String>) {
        val focusDao = ObjectBoxStore.get().boxFor(FocusId::class.java)
        focusDao.removeAll()
        // No deduplication here: an id repeated in the list gives repeated rows.
        for (element in list) {
            focusDao.put(FocusId(userId = element))
        }
    }
}
