package com.welvidor.ivp.core.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.welvidor.ivp.core.data.AVOrder
import kotlinx.coroutines.flow.Flow

/**
 * Room DAO for the pending call orders in the `orders` table (one row per caller, keyed by
 * `from_user_id`). Implemented by [AVOrderDao_Impl].
 */
@Dao
interface AVOrderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: AVOrder)

    @Delete
    suspend fun delete(order: AVOrder)

    @Update
    suspend fun update(order: AVOrder)

    @Query("DELETE FROM orders WHERE from_user_id = :userId")
    suspend fun deleteUserOrder(userId: String)

    /**
     * Drops the earlier order of the same caller, then stores [order], in one transaction.
     */
    @Transaction
    suspend fun deletePreOrderThenInsert(order: AVOrder) {
        deleteUserOrder(order.fromUserId)
        insert(order)
    }

    @Query("DELETE FROM orders")
    fun clear()

    @Query("SELECT * FROM orders WHERE from_user_id = :userId")
    fun getUserOrder(userId: String): AVOrder?

    @get:Query("SELECT * FROM orders")
    val allOrdersFlow: Flow<List<AVOrder>>

    @Query("SELECT * FROM orders")
    fun getAllOrders(): List<AVOrder>
}
