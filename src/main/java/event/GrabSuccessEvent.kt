package event

import com.welvidor.rongim.redpacket.RedPacketInfo

/**
 * Posted when the grab-result screen of a red packet the user has just grabbed closes; the chat
 * room then shows the packet among its side entries.
 */
class GrabSuccessEvent(val redPacketInfo: RedPacketInfo)
