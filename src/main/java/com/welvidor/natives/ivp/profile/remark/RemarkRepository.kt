/*
 * Keeps remarks in one Remark record per signed-in user, found by the uid from UserSessionStore,
 * whose remarks map goes from target id to text. Each method reads that record on the IO
 * dispatcher. The write methods change the map in place and then write the whole record back.
 */
package com.welvidor.natives.ivp.profile.remark

import com.welvidor.ivp.core.data.Remark
import com.welvidor.ivp.core.data.dao.RemarkDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.im.UserSessionStore

class RemarkRepository @Inject constructor(
    private val remarkDao: RemarkDao
) {

    suspend fun insertRemark(targetId: String, remark: String) {
        withContext(Dispatchers.IO) {
            val uid = UserSessionStore.getUid2().toString()
            val storedRemark = remarkDao.getRemark(uid)
            // The first remark for a user creates the record; later calls add or replace the entry
            // for targetId, so a second save for the same id overwrites the first.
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
        withContext(Dispatchers.IO) {
            val uid = UserSessionStore.getUid2().toString()
            val storedRemark = remarkDao.getRemark(uid)
            // With no record or no such key nothing is written, so deleting an unknown id does
            // nothing.
            if (storedRemark != null && storedRemark.remarks.containsKey(targetId)) {
                storedRemark.remarks.remove(targetId)
                remarkDao.updateRemark(storedRemark)
            }
        }
    }

    suspend fun queryRemark(targetId: String): String? {
        return withContext(Dispatchers.IO) {
            val uid = UserSessionStore.getUid2().toString()
            val storedRemark = remarkDao.getRemark(uid)
            if (storedRemark != null) {
                // Gives null when the user has no record or the record has no entry for targetId.
                return@withContext if (storedRemark.remarks.contains(targetId)) {
                    storedRemark.remarks[targetId]
                } else {
                    null
                }
            }
            null
        }
    }
}
