/*
 * Event that makes a subscribed gift dialog remove this store gift.
 */
package weltarix

import com.welvidor.rongim.gift.WeltaRix

data class RemoveGiftStoreEvent(val gift: WeltaRix) : GiftStoreEvent()
