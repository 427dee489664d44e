/*
 * Persists one Room row of remarks per user.
 */
package com.welvidor.ivp.core.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.HashMap

/**
 * userId must be supplied; HashMapTypeConverter stores the map.
 */
@Entity(tableName = "remark")
data class Remark(
    @PrimaryKey(autoGenerate = false)
    var userId: String,
    @TypeConverters(HashMapTypeConverter::class)
    var remarks: HashMap<String, String>
)
