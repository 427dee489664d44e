package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvidor.ivp.core.data.RemoteWeltaRix

/**
 * Room DAO for the locally cached gift list in the `social_gift` table (one row per giftSn).
 * Callers query off the main thread.
 */
@Dao
interface WeltaRixDao {

    /** The cached gift with this id, or null when it is not in the table. */
    @Query("SELECT * FROM social_gift WHERE giftSn = :giftId LIMIT 1")
    fun queryGift(giftId: Int): RemoteWeltaRix?

    /** Stores [gifts], replacing the rows with the same giftSn. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertGifts(gifts: List<RemoteWeltaRix>)
}
