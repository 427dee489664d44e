/*
 * ObjectBox entity that holds a profile card for one target user, including a list of photos.
 */
package com.welvidor.ivp.core.data

import com.welvidor.ivp.core.util.ListConverter
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class UserCard(
    @Id
    var id: Long = 0,
    var targetId: String = "",
    var age: Int = 25,
    var location: String = "",
    @Convert(converter = ListConverter::class, dbType = String::class)
    var photoList: MutableList<String> = mutableListOf(),
    var signature: String = "",
)
