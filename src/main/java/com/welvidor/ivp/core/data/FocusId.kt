package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity (FocusId_, FocusIdCursor): one followed (focused) user id. id stays 0 until the
 * first put assigns one.
 */
@Entity
data class FocusId(
    @Id var id: Long = 0,
    var userId: String = "",
)
