package com.welvidor.ivp.core.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A gift of the server's gift list as cached locally in the `social_gift` table (Room), keyed by
 * its id (giftSn): name, price in gold beans (giftSendCur), WeChat type (0 = ordinary gift) and
 * whether it is hidden from the gift panel.
 */
@Entity(tableName = "social_gift")
data class RemoteWeltaRix(
    @PrimaryKey var giftSn: Int = 0,
    var giftName: String = "",
    var giftSendCur: Int = 0,
    var weiXinType: Int = 0,
    // The default is what the 4 to 5 auto-migration gives the rows that were there before it.
    @ColumnInfo(defaultValue = "0") var hide: Boolean = false,
)
