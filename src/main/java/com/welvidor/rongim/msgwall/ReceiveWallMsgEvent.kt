/*
 * A data class holding one received MessageWallModel, with equality based on that model.
 */
package com.welvidor.rongim.msgwall

import com.welvidor.ivp.core.api.model.MessageWallModel

data class ReceiveWallMsgEvent(val model: MessageWallModel)
