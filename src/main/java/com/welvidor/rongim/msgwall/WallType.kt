package com.welvidor.rongim.msgwall

/**
 * Kind of a message-wall entry ([com.welvidor.ivp.core.api.model.MessageWallModel.type]): a gift, a
 * finished recharge task or a new membership.
 */
enum class WallType(val value: Int) {
    GIFT(1),
    RECHARGE(2),
    MEMBER(3),
}
