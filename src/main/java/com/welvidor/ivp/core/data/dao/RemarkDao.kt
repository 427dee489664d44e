package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.welvidor.ivp.core.data.Remark

/**
 * Room DAO for the `remark` table: one row per user (userId), holding that user's remarks on
 * other users. Callers run it off the main thread (RemarkRepository switches to the IO dispatcher).
 */
@Dao
interface RemarkDao {

    /** The row of this user, or null when the user has no remarks yet. */
    @Query("SELECT * FROM remark WHERE userId = :userId LIMIT 1")
    fun getRemark(userId: String): Remark?

    /** Adds the row of a user; a row with the same userId is replaced. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRemark(remark: Remark)

    /** Writes back a user's row after its remarks were changed. */
    @Update
    fun updateRemark(remark: Remark)
}
