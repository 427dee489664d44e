package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welvidor.ivp.core.data.AliasGreeting

/**
 * Room DAO for the greetings sent under an alias, table `alias_greet` (one row per userId).
 * Implemented by [AliasGreetDao_Impl].
 */
@Dao
interface AliasGreetDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(aliasGreeting: AliasGreeting)

    @Delete
    suspend fun delete(aliasGreeting: AliasGreeting)

    @Query("SELECT * FROM alias_greet WHERE userId = :userId")
    suspend fun getAllGreetings(userId: String): List<AliasGreeting>
}
