/*
 * Event that makes a subscribed gift dialog refresh its store storage.
 */
package weltarix

import com.welvidor.rongim.gift.WeltaRix

data class UpdateGiftStoreEvent(val gift: WeltaRix) : GiftStoreEvent()
