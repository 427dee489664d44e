/*
 * Builds a UserCard for a target id from a profile response, returning null for a null response.
 * Its photos are each album's minUrl.
 */
package com.welvidor.rongim.message

import com.welvidor.ivp.core.api.model.CardProfileResponse
import com.welvidor.ivp.core.data.UserCard

fun convertToUserCard(targetId: String, response: CardProfileResponse?) =
    response?.run {
        UserCard(
            age = age,
            location = area,
            photoList = albums.map { it.minUrl }.toMutableList(),
            signature = signature,
            targetId = targetId
        )
    }
