package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity (ShieldId_, ShieldIdCursor): one shielded user id. id stays 0 until the first
 * put assigns one.
 */
@Entity
data class ShieldId(
    @Id var id: Long = 0,
    var userId: String = "",
)
