package com.welvidor.natives.ivp.profile.remark

import com.welvidor.ivp.core.data.Remark
import com.welvidor.ivp.core.data.dao.RemarkDao
import javax.inject.Inject
import my.d1_2
import my.i_2
import app.im.UserSessionStore

/**
 * Each user's remarks live in one row keyed by the session uid, mapping target id to remark.
 */
class RemarkRepository @Inject constructor(
    private val remarkDao: RemarkDao
) {

    suspend fun insertRemark(targetId: String, remark: String) {
        i_2.h(d1_2.c()) {
            // The uid is read on every call, so a change of session switches rows.
            val uid = UserSessionStore.uid2.toString()
            val storedRemark = remarkDao.getRemark(uid)
            // The first remark creates the row; later ones overwrite that target's entry.
            if (storedRemark == null) {
                val map = hashMapOf(targetId to remark)
                remarkDao.insertRemark(Remark(uid, map))
            } else {
                storedRemark.remarks[targetId] = remark
                remarkDao.updateRemark(storedRemark)
            }
        }
    }

    suspend fun deleteRemark(targetId: String) {
        i_2.h(d1_2.c()) {
            val uid = UserSessionStore.uid2.toString()
            val storedRemark = remarkDao.getRemark(uid)
            // The row is written only when an entry was actually removed.
            if (storedRemark != null && storedRemark.remarks.containsKey(targetId)) {
                storedRemark.remarks.remove(targetId)
                remarkDao.updateRemark(storedRemark)
            }
        }
    }

    /**
     * Returns null when the user has no row or no entry for this target.
     */
    suspend fun queryRemark(targetId: String): String? {
        return i_2.h(d1_2.c()) {
            val uid = UserSessionStore.uid2.toString()
            val storedRemark = remarkDao.getRemark(uid)
            if (storedRemark != null) {
                return@h if (storedRemark.remarks.contains(targetId)) {
                    storedRemark.remarks[targetId]
                } else {
                    null
                }
            }
            null
        }
    }
}
