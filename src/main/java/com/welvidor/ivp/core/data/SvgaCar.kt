/*
 * ObjectBox entity that stores a car serial number with its tip text.
 */
package com.welvidor.ivp.core.data

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class SvgaCar(
    @Id
    var id: Long = 0,
    var carSn: Long = 0,
    var tips: String = "",
)
